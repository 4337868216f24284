package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import core.GameCanvas;

public class SlotTaskTest extends RunningProgram {
    @After
    public void clearSyncing() {
        // Cleared after every test, including one that ended while a task was still syncing.
        ExitAction.syncing = false;
    }

    @Test
    public void batchSendSendsUseAndDropBySlotThenOffersCollecting() throws Exception {
        int mark = Program.mark();
        new BatchSendTask().execute();
        assertTrue(Program.waitFor(mark, "REQ 4 1 4 124", 3000));
        // The extra half second lets any request beyond the four show up in the log.
        Thread.sleep(500);
        String log = Program.since(mark);
        assertEquals(1, Program.count(log, "REQ 4 1 2 123"));
        assertEquals(1, Program.count(log, "REQ 4 1 3 124"));
        assertEquals(1, Program.count(log, "REQ 4 1 4 123"));
        assertEquals(1, Program.count(log, "REQ 4 1 4 124"));
        // Slots 2 and 3 get one request each and slot 4 gets two, so four in all.
        assertEquals(4, Program.count(log, "REQ 4 "));
        assertEquals(Texts.titles[1] + "|" + Texts.backLabel + "|", Program.labels());
        assertFalse(ExitAction.syncing);
    }

    @Test
    public void collectRemovesEachStatusFiveSlotThenOffersRetry() throws Exception {
        int mark = Program.mark();
        new CollectRewardTask().execute();
        assertTrue(Program.waitFor(mark, "REQ 6 1 1", 3000));
        Thread.sleep(500);
        assertEquals(2, Program.count(Program.since(mark), "REQ 6 "));
        assertEquals(Texts.titles[2] + "|" + Texts.backLabel + "|", Program.labels());
    }

    @Test
    public void applyStateClearsHeldCodesAndSetsTheItemOnEligibleSlots() throws Exception {
        int mark = Program.mark();
        new ApplyStateTask(GameData.getItemInfo(3)).execute();
        assertTrue(Program.waitFor(mark, "MESSAGE " + Texts.pageTexts[1][2], 3000));
        String log = Program.since(mark);
        // Slot 5's held code is cleared with -1 before item 3 is set.
        assertTrue(log.indexOf("REQ 5 1 5 -1") < log.indexOf("REQ 5 1 5 3"));
        assertTrue(log.contains("REQ 5 1 6 3"));
        assertEquals(3, Program.count(log, "REQ 5 "));
        ItemSlot slot = (ItemSlot) GameData.slots.elementAt(5);
        // Slot 5's tile, at row * columns + col, becomes 34 once item 3 is applied.
        assertEquals(34, GameWorld.tiles[slot.row * GameWorld.columns + slot.col]);
        assertFalse(ExitAction.syncing);
    }

    @Test
    public void noEligibleSlotSaysSo() throws Exception {
        Vector slots = GameData.slots;
        // With an empty slot list both tasks find nothing eligible and only show their messages.
        GameData.slots = new Vector();
        try {
            int mark = Program.mark();
            new BatchSendTask().execute();
            assertTrue(Program.waitFor(mark, "MESSAGE " + Texts.messages[0], 2000));
            new CollectRewardTask().execute();
            assertTrue(Program.waitFor(mark, "MESSAGE " + Texts.messages[3], 2000));
        } finally {
            // Waits for the tasks to finish before restoring the list they read.
            Thread.sleep(200);
            GameData.slots = slots;
        }
    }

    @Test(timeout = 30000)
    public void withoutAnAckTheTaskEndsInTheCancelPopupAfterTwentySeconds() throws Exception {
        // With acks held back, a task's request is never answered and the task waits for its
        // timeout.
        Program.push("noack");
        try {
            long start = System.currentTimeMillis();
            int mark = Program.mark();
            new ApplyStateTask(GameData.getItemInfo(2)).execute();
            Thread.sleep(300);
            // A second start while the first task waits sends nothing more: exactly one request.
            new ApplyStateTask(GameData.getItemInfo(2)).execute();
            while (GameCanvas.currentList == null) {
                Thread.sleep(100);
            }
            // The cancel list appears only after about 20 s; 19900 ms leaves room for timer slack.
            assertTrue(System.currentTimeMillis() - start >= 19900);
            assertEquals(1, Program.count(Program.since(mark), "REQ 5 1 6 2"));
            assertEquals(Texts.titles[2] + "|" + Texts.backLabel + "|", Program.labels());
            new CancelAction().execute();
            assertFalse(ExitAction.syncing);
        } finally {
            // Acks are turned back on even when the test fails, so later tests get replies.
            Program.push("ack");
        }
    }
}
