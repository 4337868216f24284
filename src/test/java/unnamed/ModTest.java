package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import core.GameCanvas;
import main.GameMidlet;

public class ModTest extends RunningProgram {
    @Test
    public void botMenuLabelFollowsTheToggle() throws Exception {
        AutoTradeBot.create().execute();
        // The first label changes with the toggle, so its text shows whether the bot is on.
        assertTrue(Program.labels().startsWith("B\u1eadt Auto|"));
        new AutoKcToggle(null).execute();
        AutoTradeBot.create().execute();
        assertTrue(Program.labels().startsWith("T\u1eaft Auto|"));
        new AutoKcToggle(null).execute();
        // Toggled twice, so the bot ends off for later tests.
        assertFalse(AutoTradeBot.enabled);
    }

    private static Form openForm() throws InterruptedException {
        new SettingsForm(null).execute();
        // The form may not be current yet when execute returns, so this polls until the display
        // holds it.
        while (!(Display.getDisplay(GameMidlet.instance).getCurrent() instanceof Form)) {
            Thread.sleep(50);
        }
        return (Form) Display.getDisplay(GameMidlet.instance).getCurrent();
    }

    @Test
    public void settingsOkStoresTheFieldsAndCancelKeepsThem() throws Exception {
        Form form = openForm();
        ((ChoiceGroup) form.get(0)).setSelectedIndex(1, true);
        ((TextField) form.get(1)).setString("12");
        ((TextField) form.get(2)).setString("3");
        ((TextField) form.get(3)).setString("pw");
        // A new SettingsForm handles OK and reads the values from the form passed in.
        new SettingsForm(null).commandAction(new Command("OK", Command.OK, 1), form);
        assertEquals(1, AutoTradeBot.mode);
        assertEquals(12, AutoTradeBot.roomNumber);
        assertEquals(3, AutoTradeBot.tableNumber);
        assertEquals("pw", AutoTradeBot.password);
        form = openForm();
        ((ChoiceGroup) form.get(0)).setSelectedIndex(0, true);
        ((TextField) form.get(1)).setString("40");
        ((TextField) form.get(2)).setString("");
        // This input is refused: the stored values stay as they were and the form remains on
        // screen.
        new SettingsForm(null).commandAction(new Command("OK", Command.OK, 1), form);
        assertEquals(1, AutoTradeBot.mode);
        assertEquals(12, AutoTradeBot.roomNumber);
        assertSame(form, Display.getDisplay(GameMidlet.instance).getCurrent());
        // Cancel leaves the stored values untouched.
        new SettingsForm(null).commandAction(new Command("Cancel", Command.EXIT, 1), form);
        assertEquals(12, AutoTradeBot.roomNumber);
    }

    @Test
    public void sellNowSellsWhileTheStateIs23ThenCountsDownAndJoinsWithTheSettings() throws Exception {
        AutoTradeBot.mode = 1;
        AutoTradeBot.roomNumber = 12;
        AutoTradeBot.tableNumber = 3;
        AutoTradeBot.password = "pw";
        int mark = Program.mark();
        AutoTradeBot.create().execute();
        // 8, 8, then 5 chooses the third entry of the bot menu.
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM8);
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM8);
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM5);
        assertTrue(Program.waitFor(mark, "REQ 12 4 0 7", 20000));
        java.util.Vector v = new java.util.Vector();
        // Opens the main menu's item list to check its labels and that choosing Stone shows its
        // name.
        MenuFactory.buildMainMenu(v);
        ScrollList.getInstance().setItems(v, 0);
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM5);
        assertEquals("Wood|Stone|Gem|", Program.labels());
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM8);
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM5);
        assertTrue(Program.waitFor(mark, "MESSAGE Stone", 2000));
        // Scene 3 from the server starts the countdown that ends in joining the table.
        Program.push("scene 3");
        // The join request carries room 12, table 3 and the password set above.
        assertTrue(Program.waitFor(mark, "REQ 15 12 3 \"pw\"", 20000));
        String log = Program.since(mark);
        // Each entry must appear in the log after the one before it: the selling requests, the
        // countdown from 10 seconds down to 1, then entry and join.
        String[] order = {"REQ 13 23 -1", "REQ 13 665 60 0 0", "REQ 13 666 60 0 0", " 0 7\n",
            "Kh\u00f4ng th\u1ec3 b\u00e1n", "sau 10 gi\u00e2y", "sau 1 gi\u00e2y", "REQ 3 3 0 0", "REQ 15 12 3"};
        for (int i = 1; i < order.length; ++i) {
            assertTrue(order[i], log.indexOf(order[i - 1]) < log.indexOf(order[i]));
        }
        // Puts the mode back to 0 for later tests.
        AutoTradeBot.mode = 0;
    }

    @Test
    public void pollerSendsEveryIntervalUntilStopped() throws Exception {
        // With a 1 s interval, 2.5 s of waiting must hold at least two polls.
        SettingsStore.interval = 1;
        int mark = Program.mark();
        new MainMenuAction().execute();
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM5);
        Thread.sleep(2500);
        assertTrue(ServerMessagePoller.running);
        assertTrue(Program.count(Program.since(mark), "REQ 11 ") >= 2);
        new MainMenuAction().execute();
        // While polling runs, the menu starts with titles[6]; choosing it stops the poller.
        assertTrue(Program.labels().startsWith(Texts.titles[6] + "|"));
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM5);
        // Lets any poll already under way land before the mark is taken.
        Thread.sleep(1200);
        mark = Program.mark();
        Thread.sleep(1500);
        assertEquals(0, Program.count(Program.since(mark), "REQ 11 "));
        // Restores 5, the same value the prompt falls back to.
        SettingsStore.interval = 5;
    }

    @Test
    public void intervalPromptStoresANumberAndFiveOtherwise() throws Exception {
        new ServerQueryAction(null).execute();
        Program.type("2");
        new ParseInputAction(null).execute();
        assertEquals(2, SettingsStore.interval);
        // After the number is stored, the list titled titles[5] shows again.
        assertTrue(Program.labels().startsWith(Texts.titles[5]));
        // Empty input is not a number, so the interval falls back to 5.
        Program.type("");
        new ParseInputAction(null).execute();
        assertEquals(5, SettingsStore.interval);
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
    }
}
