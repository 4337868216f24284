package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ItemActionTest extends RunningProgram {
    @Test
    public void sendQuantityTakesOneToNinetyNineWithTheEntrysMode() throws Exception {
        int mark = Program.mark();
        // 0, -3, text and 100 fall outside 1 to 99 and must send nothing; only 7 is sent.
        String[] inputs = {"0", "-3", "abc", "100", "7"};
        for (int i = 0; i < inputs.length; ++i) {
            Program.type(inputs[i]);
            new SendQuantityAction(3, 2).execute();
        }
        // The last number follows the entry's counts: 1 here, and 2 once counts[0] is 0.
        assertTrue(Program.waitFor(mark, "REQ 8 3 7 1", 2000));
        assertEquals(1, Program.count(Program.since(mark), "REQ 8 "));
        // The rejected inputs show the first error message.
        assertTrue(Program.since(mark).contains("MESSAGE " + Texts.errors[0]));
        ItemIcons.entries[2].counts[0] = 0;
        new SendQuantityAction(3, 2).execute();
        assertTrue(Program.waitFor(mark, "REQ 8 3 7 2", 2000));
        // Puts the shared count back for later tests.
        ItemIcons.entries[2].counts[0] = 3;
    }

    @Test
    public void requirementCheckNamesTheMissingItemOrSendsTheTeam() throws Exception {
        int mark = Program.mark();
        // Team 1 lacks an item, so only a message naming it appears. The count below shows it
        // sends no request.
        new RequirementCheckTask((TeamData) GameData.teams.elementAt(1)).execute();
        assertTrue(Program.waitFor(mark, "MESSAGE " + MessageIds.missingItemLabel + "Iron", 1000));
        new RequirementCheckTask((TeamData) GameData.teams.elementAt(0)).execute();
        assertTrue(Program.waitFor(mark, "REQ 7 1", 2000));
        assertEquals(1, Program.count(Program.since(mark), "REQ 7 "));
    }

    @Test
    public void useSelectAndRoomActionsSendTheirRequests() throws Exception {
        int mark = Program.mark();
        new ItemAction(GameData.instance(), GameData.getItemInfo(60)).execute();
        new SelectItemAction((short) 2).execute();
        Program.type("4");
        // Presses the dialog's private OK command directly, which submits the typed 4.
        Game.ui.dialogs.commandAction((javax.microedition.lcdui.Command) Program.field(Game.ui.dialogs, "ok"), null);
        new ScreenOpener(new RoomInfo(4)).execute();
        assertTrue(Program.waitFor(mark, "REQ 9 4 1", 2000));
        assertTrue(Program.since(mark).contains("REQ 10 60 1"));
        assertTrue(Program.since(mark).contains("REQ 10 2 4"));
    }
}
