package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import core.GameCanvas;

public class StartAndMenuTest extends RunningProgram {
    @Before
    public void outOfARoom() {
        // Each test starts outside a room; the room test gets into one itself.
        GameCanvas.inGame = false;
    }

    @After
    public void close() {
        GameCanvas.closeMenu();
        GameCanvas.currentPopup = null;
        // Put back screen 25, which the stub server sends after the login reply, so later tests
        // see the same starting screen.
        GameWorld.screen = 25;
    }

    @Test
    public void startLogsInWithTheTokenAndShowsTheItemScreen() throws Exception {
        // The stub server logs the login request as REQ, then command 2, then its quoted string
        // fields.
        assertTrue(Program.output().contains("REQ 2 \"tester\" \"player\" \"web\""));
        assertTrue(LoginAction.loggedIn);
        // The slot count and the timeout come from the stub server's data file, so they change
        // when that file does.
        assertEquals(7, GameData.slots.size());
        assertEquals(33L, MenuFactory.idleTimeout);
    }

    @Test
    public void leftSoftKeyOpensTheMainMenuKeysWrapAndRightKeyCloses() throws Exception {
        GameWorld.screen = 25;
        Program.press(-6);
        String labels = Program.labels();
        assertTrue(labels, labels.startsWith(Texts.titles[6] + " " + Texts.infoTexts[1] + "|" + Texts.helpTexts[0][0]));
        assertTrue(labels.contains("C\u1eadu \u00fat|"));
        // The list wraps: up from the first entry goes to the last, and down from the last goes
        // back to 0.
        Program.press(Canvas.KEY_NUM2);
        int count = ((Vector) Program.field(ScrollList.getInstance(), "items")).size();
        assertEquals(count - 1, Program.field(ScrollList.getInstance(), "selected"));
        Program.press(Canvas.KEY_NUM8);
        assertEquals(0, Program.field(ScrollList.getInstance(), "selected"));
        Program.press(-7);
        assertNull(GameCanvas.currentList);
        Vector wide = new Vector();
        for (int i = 0; i < 9; ++i) {
            wide.addElement(new MenuItem("Menu ch\u00ednh Menu ch\u00ednh Menu ch\u00ednh", new CancelAction()));
        }
        ScrollList list = ScrollList.getInstance();
        list.setItems(wide, 0);
        for (int i = 0; i < 4; ++i) {
            Program.press(Canvas.KEY_NUM8);
        }
        // Nine long labels make the list scroll. After four presses of down, the centre of row 4
        // (4.5 rows from the top) must sit within half a row of the visible middle, which is
        // target + height / 2.
        int middle = (Integer) Program.field(list, "target") + list.height / 2;
        assertTrue(Math.abs(4 * list.rowHeight + list.rowHeight / 2 - middle) <= list.rowHeight / 2);
    }

    @Test
    public void inARoomTheLeftSoftKeyOpensTheGameMenuWhoseExitAsks() throws Exception {
        Program.push("enter");
        Program.press(-6);
        assertTrue(Program.labels().startsWith(Texts.tabTexts[0][3] + "|"));
        Program.press(Canvas.KEY_NUM5);
        assertTrue(Program.labels().startsWith(Texts.tabTexts[0][2] + "|" + Texts.tabTexts[0][1] + "|" + Texts.tabTexts[0][0] + "|"));
        // Two presses of down then fire choose the third entry, exit, which opens a confirmation
        // list.
        Program.press(Canvas.KEY_NUM8);
        Program.press(Canvas.KEY_NUM8);
        Program.press(Canvas.KEY_NUM5);
        assertTrue(Program.labels().startsWith(ConfigKeys.confirmLabel + "|"));
        Program.press(-7);
        assertNull(Program.field(GameCanvas.class, "menuTitle"));
    }

    @Test
    public void fireRunsTheEntryAndTheHelpPanelCloses() throws Exception {
        GameWorld.screen = 25;
        GameCanvas.openMenu();
        Program.press(Canvas.KEY_NUM8);
        Program.press(Canvas.KEY_NUM8);
        Program.press(Canvas.KEY_NUM5);
        assertSame(ScrollTextPanel.getInstance(), GameCanvas.currentPopup);
        Program.press(-7);
        assertNull(GameCanvas.currentPopup);
    }

    @Test
    public void eachBuilderShowsItsEntriesOnItsScreensOnly() throws Exception {
        Vector v = new Vector();
        GameWorld.screen = 5;
        MenuFactory.buildMainMenu(v);
        assertEquals(Texts.soundTitle, ((MenuItem) v.elementAt(0)).text);
        // Building the main menu on screen 5 also sets SkillInfo.available to 2; it is reset to 0
        // before the game menu is counted.
        assertEquals(2, SkillInfo.available);
        for (int screen = 12; screen <= 17; ++screen) {
            v = new Vector();
            GameWorld.screen = screen;
            MenuFactory.buildMainMenu(v);
            // Only screens 13 to 16 put the warning first; screens 12 and 17 do not.
            assertEquals(screen >= 13 && screen <= 16, Texts.warnings[4].equals(((MenuItem) v.elementAt(0)).text));
        }
        SkillInfo.available = 0;
        v = new Vector();
        MenuFactory.buildGameMenu(v);
        assertEquals(8, v.size());
        v = new Vector();
        MenuFactory.buildOptionsMenu(v);
        assertEquals(IdleTimeoutWatcher.running, ((MenuItem) v.elementAt(0)).text.startsWith(Texts.titles[6]));
    }

    @Test
    public void musicChosenTwiceTurnsTheLabelBack() throws Exception {
        GameWorld.screen = 6;
        for (int i = 0; i < 2; ++i) {
            GameCanvas.openMenu();
            // Each choice flips the sound label, so after two choices it shows the first label
            // again.
            assertTrue(Program.labels().contains(i == 0 ? Texts.soundLabels[2] : Texts.soundLabels[3]));
            Program.press(Canvas.KEY_NUM8);
            Program.press(Canvas.KEY_NUM5);
        }
        GameCanvas.openMenu();
        assertTrue(Program.labels().contains(Texts.soundLabels[2]));
    }

    @Test
    public void exitWhileSyncingDoesNotAskToExit() throws Exception {
        // While syncing, exit opens no confirmation list.
        ExitAction.syncing = true;
        new ExitAction().execute();
        assertNull(GameCanvas.currentList);
        ExitAction.syncing = false;
        new ExitAction().execute();
        assertTrue(Program.labels().startsWith(ConfigKeys.confirmLabel));
    }

    @Test
    public void theStripShowsIconCellsAndRunsTheChosenOne() throws Exception {
        Screen.getInstance().runCommand(12, 0);
        assertTrue((Boolean) Program.field(ScrollList.getInstance(), "stripShown"));
        // Right then fire runs the second cell, which opens a Form; typing 2 and pressing OK must
        // make the stub server log the request.
        Program.press(Canvas.KEY_NUM6);
        Program.press(Canvas.KEY_NUM5);
        assertTrue(javax.microedition.lcdui.Display.getDisplay(main.GameMidlet.instance).getCurrent() instanceof javax.microedition.lcdui.Form);
        Program.type("2");
        Game.ui.dialogs.commandAction((javax.microedition.lcdui.Command) Program.field(Game.ui.dialogs, "ok"), null);
        assertTrue(Program.waitFor(0, "REQ 8 2 2 1", 2000));
    }
}
