package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import core.GameCanvas;

public class LoginAndMessageTest extends RunningProgram {
    @Test(timeout = 30000)
    public void aLostConnectionIsReportedAndLoggedInAgain() throws Exception {
        int mark = Program.mark();
        // The line "drop" on the server side ends the connection.
        Program.push("drop");
        assertTrue(Program.waitFor(mark, "MESSAGE C\u1eadu \u00fat: M\u1ea5t k\u1ebft n\u1ed1i", 3000));
        // A login followed by entry into room 25 shows that the armed watchdog logged in again by
        // itself.
        assertTrue(Program.waitFor(mark, "REQ 2 \"tester\"", 15000));
        assertTrue(Program.waitFor(mark, "REQ 3 25 0 0", 15000));
        assertTrue(LoginAction.loggedIn);
    }

    @Test(timeout = 40000)
    public void theIdleWatchCountsDownThenDisarmsAndLogsInAgainWhenTheScreenDrops() throws Exception {
        int mark = Program.mark();
        // A fresh watcher is started here. Moving lastActivity back then forces each stage without
        // waiting.
        new Thread(new IdleTimeoutWatcher()).start();
        Thread.sleep(300);
        // At 34.5 s idle, the countdown text shows 5.
        IdleTimeoutWatcher.lastActivity = System.currentTimeMillis() - 34500;
        assertTrue(Program.waitFor(mark, "INFO " + Texts.infoTexts[3] + "5" + Texts.infoTexts[4], 3000));
        // A key press counts as activity, so no countdown text follows for 1.5 s.
        Program.press(javax.microedition.lcdui.Canvas.KEY_POUND);
        mark = Program.mark();
        assertFalse(Program.waitFor(mark, "INFO ", 1500));
        // At 41 s idle the final text appears and the watchdog is disarmed.
        IdleTimeoutWatcher.lastActivity = System.currentTimeMillis() - 41000;
        assertTrue(Program.waitFor(mark, "INFO " + Texts.infoTexts[2], 3000));
        assertFalse(WatchdogRegistry.get().armed);
        mark = Program.mark();
        // While disarmed, a drop still leads to a login, and that login arms the watchdog again.
        Program.push("drop");
        assertTrue(Program.waitFor(mark, "REQ 2 \"tester\"", 4000));
        assertTrue(WatchdogRegistry.get().armed);
        // Stops the watcher so it cannot disarm again during this test or later ones.
        IdleTimeoutWatcher.running = false;
        Program.waitFor(mark, "REQ 3 25 0 0", 15000);
        Thread.sleep(2000);
        // Exactly one login in the window: arming again must not start a second one.
        assertEquals(1, Program.count(Program.since(mark), "REQ 2 "));
    }

    @Test
    public void stateMessagesTakeTheirBranches() throws Exception {
        int mark = Program.mark();
        Program.push("state 11");
        assertTrue(Program.waitFor(mark, "REQ 3 21 0 0", 2000));
        Program.push("state 12");
        assertTrue(Program.waitFor(mark, "REQ 1", 2000));
        Thread.sleep(300);
        Program.push("state 3");
        assertFalse(Tips.instance().ready);
        GameWorld.roomId = 5;
        Program.push("state 9");
        assertEquals(-1, GameWorld.pendingIndex);
        Program.push("state 10");
        assertSame(Screen.instance, ScreenManager.instance().current);
        Program.push("state 8");
        assertTrue(Tips.instance().ready);
        // State 8 sets the tips ready and becomes the midlet's current state.
        assertEquals(8, main.GameMidlet.currentState);
    }

    @Test
    public void aQueuedMenuKeyOpensTheQueuedRoomOnStateEight() throws Exception {
        Program.push("enter");
        Program.push("queue room 7");
        Program.push("queue menu 0");
        int mark = Program.mark();
        Program.push("state 8");
        assertTrue(Program.waitFor(mark, "REQ 9 7 1", 2000));
        // Clears the queued menu so it cannot fire on a later state 8.
        Tips.pendingMenu = -1;
    }

    @Test
    public void aConfirmedServerMessageSendsOneSmsOrSaysItFailed() throws Exception {
        // The emulator's SMS connection records each message sent. It is cleared so the count
        // starts at zero.
        org.microemu.cldc.sms.Connection.sent.clear();
        Program.push("state 10");
        int mark = Program.mark();
        Program.push("confirm Tin|hello there");
        assertTrue(Program.labels().startsWith(ConfigKeys.confirmLabel + "|" + ConfigKeys.closeLabel));
        // Key 5 chooses the highlighted first entry, the confirm label.
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM5);
        assertTrue(Program.waitFor(mark, "MESSAGE " + ConfigKeys.smsSentMessage, 3000));
        assertNull(GameCanvas.currentList);
        assertEquals("sms://5550100|hello there", org.microemu.cldc.sms.Connection.sent.elementAt(0));
        String address = ConfigKeys.smsAddress;
        // An unusable address makes the send fail. Only the failure message appears, and the
        // record still holds one message.
        ConfigKeys.smsAddress = "sms://nobody";
        new MessageText("x").execute();
        assertTrue(Program.waitFor(mark, "MESSAGE " + ConfigKeys.smsFailedMessage, 3000));
        ConfigKeys.smsAddress = address;
        assertEquals(1, org.microemu.cldc.sms.Connection.sent.size());
    }

    @Test
    public void anItemListRunsItsItemsUse() throws Exception {
        int mark = Program.mark();
        Program.push("items 40 1 Ruby,Pearl");
        // The item names come from the comma list, each ended with '|' by labels().
        assertEquals("Ruby|Pearl|", Program.labels());
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM8);
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM5);
        // Pearl is second, so its use goes out as 41: the base 40 plus index 1.
        assertTrue(Program.waitFor(mark, "REQ 10 41 1", 2000));
    }
}
