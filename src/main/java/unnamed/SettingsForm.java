package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

// ------------------------------------------------------------------
// SettingsForm.java — Settings screen for AutoTradeBot
// ------------------------------------------------------------------
class SettingsForm implements Action, CommandListener {
    final AutoTradeBot bot;

    SettingsForm(AutoTradeBot bot) {
        this.bot = bot;
    }

    /**
     * The order of appends matters, because commandAction reads the items back by position: choice
     * 0, room 1, table 2, password 3.
     */
    public void execute() {
        Form form = new Form("C\u00e0i \u0111\u1eb7t");
        ChoiceGroup choice = new ChoiceGroup("Ch\u1ebf \u0111\u1ed9", Choice.EXCLUSIVE);
        choice.append("T\u1ef1 ch\u1ecdn b\u00e0n", null);
        choice.append("Ch\u1ecdn th\u1ee7 c\u00f4ng", null);
        // Only two choices exist, so mode must be 0 or 1 or this call throws.
        choice.setSelectedIndex(AutoTradeBot.mode, true);
        form.append(choice);
        // Both number fields hold at most two characters. A stored value longer than that makes
        // the TextField constructor throw.
        form.append(new TextField("S\u1ed1 ph\u00f2ng", Integer.toString(AutoTradeBot.roomNumber), 2, TextField.NUMERIC));
        form.append(new TextField("S\u1ed1 b\u00e0n", Integer.toString(AutoTradeBot.tableNumber), 2, TextField.NUMERIC));
        // The password field holds at most 10 characters, and an empty entry is allowed.
        form.append(new TextField("M\u1eadt kh\u1ea9u (c\u00f3 th\u1ec3 \u0111\u1ec3 tr\u1ed1ng)", AutoTradeBot.password, 10, TextField.ANY));
        form.addCommand(new Command("OK", Command.OK, 1));
        form.addCommand(new Command("H\u1ee7y", Command.EXIT, 1));
        form.setCommandListener(this);
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    public void commandAction(Command c, Displayable d) {
        int type = c.getCommandType();
        Form form;
        ChoiceGroup choice = (ChoiceGroup) (form = (Form) d).get(0);
        TextField roomField = (TextField) form.get(1);
        TextField tableField = (TextField) form.get(2);
        TextField passwordField = (TextField) form.get(3);
        // Cancel returns to the saved screen without changing any setting.
        if (type == Command.EXIT) {
            Display.getDisplay(GameMidlet.instance).setCurrent(AutoTradeBot.returnScreen);
        }
        if (type == Command.OK) {
            int room;
            int table;
            // Both numbers are parsed before any setting is written, so a bad entry never leaves a
            // partial update.
            try {
                room = Integer.parseInt(roomField.getString());
                table = Integer.parseInt(tableField.getString());
            } catch (NumberFormatException e) {
                // A number field left empty changes nothing, and the form stays open.
                return;
            }
            AutoTradeBot.mode = choice.getSelectedIndex();
            AutoTradeBot.roomNumber = room;
            AutoTradeBot.tableNumber = table;
            AutoTradeBot.password = passwordField.getString();
            // The OK path also returns to the same screen that cancel uses.
            Display.getDisplay(GameMidlet.instance).setCurrent(AutoTradeBot.returnScreen);
        }
    }
}
