package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import core.GameCanvas;

public class InputTest extends RunningProgram {
    @Test
    public void telexAndVniTypeAccentsAndTheModeIsKept() {
        // Going by the inputs below, mode 1 is Telex, mode 2 is VNI, and mode 0 leaves text
        // unchanged.
        VietnameseToneConverter.setMode(1);
        assertEquals("hello", VietnameseToneConverter.convert("hello"));
        assertEquals("\u0103", VietnameseToneConverter.convert("aw"));
        assertEquals("\u1eaf", VietnameseToneConverter.convert("\u0103s"));
        assertEquals("x\u00e1", VietnameseToneConverter.convert("xas"));
        VietnameseToneConverter.setMode(2);
        assertEquals("xy\u00e2", VietnameseToneConverter.convert("xya6"));
        // Setting the mode also saves it under the first settings key, here as "2".
        assertEquals("2", MathUtil.load(Texts.settingKeys[0]));
        VietnameseToneConverter.setMode(0);
        assertEquals("aw6x", VietnameseToneConverter.convert("aw6x"));
        VietnameseToneConverter.setMode(1);
        assertEquals("a", VietnameseToneConverter.convert("a"));
        // Ends in mode 0 so later tests type text unchanged.
        VietnameseToneConverter.setMode(0);
    }

    @Test
    public void theDialogConvertsTypedText() {
        VietnameseToneConverter.setMode(1);
        Game.ui.dialogs.prompt("t", new CloseAction(), 0);
        Program.type("baw");
        Game.ui.dialogs.itemStateChanged(Game.ui.dialogs.input);
        assertEquals("b\u0103", Game.ui.dialogs.input.getText());
        VietnameseToneConverter.setMode(0);
        // Returns the display to the game canvas, away from the prompt, before the next test.
        javax.microedition.lcdui.Display.getDisplay(main.GameMidlet.instance).setCurrent(GameCanvas.instance);
    }

    @Test
    public void aRepeatedSavedKeyTogglesOncePerFiveSecondsAndAShortStoreIsDeleted() throws Exception {
        // Three saved records of key 35, the pound key, give the repeat handler a long enough
        // store.
        RecordStore rs = RecordStore.openRecordStore(Texts.recordNames[16], true);
        for (int i = 0; i < 3; ++i) {
            rs.addRecord("35".getBytes(), 0, 2);
        }
        rs.closeRecordStore();
        boolean before = BaseCanvas.repeatToggle;
        GameCanvas.instance.keyRepeated(35);
        assertEquals(!before, BaseCanvas.repeatToggle);
        // A second repeat right away leaves the toggle as it is, because it flips at most once per
        // five seconds.
        GameCanvas.instance.keyRepeated(35);
        assertEquals(!before, BaseCanvas.repeatToggle);
        RecordStore.deleteRecordStore(Texts.recordNames[16]);
        // A store with a single record counts as short. The test checks at the end that it has
        // been deleted.
        rs = RecordStore.openRecordStore(Texts.recordNames[16], true);
        rs.addRecord("35".getBytes(), 0, 2);
        rs.closeRecordStore();
        GameCanvas.instance.keyRepeated(-10);
        assertTrue(Program.labels().startsWith("S "));
        GameCanvas.closeMenu();
        String[] stores = RecordStore.listRecordStores();
        for (int i = 0; stores != null && i < stores.length; ++i) {
            assertFalse(Texts.recordNames[16].equals(stores[i]));
        }
    }
}
