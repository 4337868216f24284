package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import core.GameCanvas;
import main.GameMidlet;

public class ModTest {
    @BeforeClass
    public static void start() throws Exception {
        Program.start();
    }

    @After
    public void close() {
        GameCanvas.closeMenu();
    }

    @Test
    public void botMenuLabelFollowsTheToggle() throws Exception {
        AutoTradeBot.create().execute();
        assertTrue(Program.labels().startsWith("B\u1eadt Auto|"));
        new AutoKcToggle(null).execute();
        AutoTradeBot.create().execute();
        assertTrue(Program.labels().startsWith("T\u1eaft Auto|"));
        new AutoKcToggle(null).execute();
        assertFalse(AutoTradeBot.enabled);
    }

    private static Form openForm() throws InterruptedException {
        new SettingsForm(null).execute();
        while (!(Display.getDisplay(GameMidlet.display).getCurrent() instanceof Form)) {
            Thread.sleep(50);
        }
        return (Form) Display.getDisplay(GameMidlet.display).getCurrent();
    }

    @Test
    public void settingsOkStoresTheFieldsAndCancelKeepsThem() throws Exception {
        Form form = openForm();
        ((ChoiceGroup) form.get(0)).setSelectedIndex(1, true);
        ((TextField) form.get(1)).setString("12");
        ((TextField) form.get(2)).setString("3");
        ((TextField) form.get(3)).setString("pw");
        new SettingsForm(null).commandAction(new Command("OK", 4, 1), form);
        assertEquals(1, AutoTradeBot.mode);
        assertEquals(12, AutoTradeBot.targetLevel);
        assertEquals(3, AutoTradeBot.targetRoom);
        assertEquals("pw", AutoTradeBot.targetName);
        form = openForm();
        ((TextField) form.get(1)).setString("40");
        new SettingsForm(null).commandAction(new Command("Cancel", 7, 1), form);
        assertEquals(12, AutoTradeBot.targetLevel);
    }

    @Test
    public void pollerSendsEveryIntervalUntilStopped() throws Exception {
        SettingsStore.interval = 1;
        int mark = Program.mark();
        new MainMenuAction().execute();
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM5);
        Thread.sleep(2500);
        assertTrue(ServerMessagePoller.running);
        assertTrue(Program.count(Program.since(mark), "REQ 11 ") >= 2);
        new MainMenuAction().execute();
        assertTrue(Program.labels().startsWith(Texts.titles[6] + "|"));
        Program.press(javax.microedition.lcdui.Canvas.KEY_NUM5);
        Thread.sleep(1200);
        mark = Program.mark();
        Thread.sleep(1500);
        assertEquals(0, Program.count(Program.since(mark), "REQ 11 "));
        SettingsStore.interval = 5;
    }

    @Test
    public void intervalPromptStoresANumberAndFiveOtherwise() throws Exception {
        new ServerQueryAction(null).execute();
        Program.type("2");
        new ParseInputAction(null).execute();
        assertEquals(2, SettingsStore.interval);
        assertTrue(Program.labels().startsWith(Texts.titles[5]));
        Program.type("");
        new ParseInputAction(null).execute();
        assertEquals(5, SettingsStore.interval);
        Display.getDisplay(GameMidlet.display).setCurrent(GameCanvas.instance);
    }
}
