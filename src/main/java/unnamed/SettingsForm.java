package unnamed;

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

    public void execute() {
        Form form = new Form("C\u00e0i \u0111\u1eb7t");
        ChoiceGroup choice = new ChoiceGroup("Ch\u1ebf \u0111\u1ed9", 1);
        choice.append("T\u1ef1 ch\u1ecdn b\u00e0n", null);
        choice.append("Ch\u1ecdn th\u1ee7 c\u00f4ng", null);
        choice.setSelectedIndex(AutoTradeBot.mode, true);
        form.append(choice);
        form.append(new TextField("S\u1ed1 ph\u00f2ng", Integer.toString(AutoTradeBot.targetLevel), 2, 2));
        form.append(new TextField("S\u1ed1 b\u00e0n", Integer.toString(AutoTradeBot.targetRoom), 2, 2));
        form.append(new TextField("M\u1eadt kh\u1ea9u (c\u00f3 th\u1ec3 \u0111\u1ec3 tr\u1ed1ng)", AutoTradeBot.targetName, 10, 0));
        form.addCommand(new Command("OK", 4, 1));
        form.addCommand(new Command("H\u1ee7y", 7, 1));
        form.setCommandListener(this);
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    public void commandAction(Command c, Displayable d) {
        int type = c.getCommandType();
        Form form;
        ChoiceGroup choice = (ChoiceGroup) (form = (Form) d).get(0);
        TextField tf1 = (TextField) form.get(1);
        TextField tf2 = (TextField) form.get(2);
        TextField tf3 = (TextField) form.get(3);
        if (type == 7) {
            Display.getDisplay(GameMidlet.instance).setCurrent(AutoTradeBot.returnScreen);
        }
        if (type == 4) {
            int level;
            int room;
            try {
                level = Integer.parseInt(tf1.getString());
                room = Integer.parseInt(tf2.getString());
            } catch (NumberFormatException e) {
                // A number field left empty changes nothing, and the form stays open.
                return;
            }
            AutoTradeBot.mode = choice.getSelectedIndex();
            AutoTradeBot.targetLevel = level;
            AutoTradeBot.targetRoom = room;
            AutoTradeBot.targetName = tf3.getString();
            Display.getDisplay(GameMidlet.instance).setCurrent(AutoTradeBot.returnScreen);
        }
    }
}
