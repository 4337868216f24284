package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

import core.GameCanvas;
import main.GameMidlet;

/**
 * The text input: a form whose typed text goes through the Vietnamese typing converter. OK runs
 * the action, the typing command cycles off, Telex and VNI.
 */
public final class Dialog implements CommandListener, ItemStateListener {
    private static final String[] modes = {"Kh\u00f4ng d\u1ea5u", "Telex", "VNI"};
    public final Input input = new Input();
    private final Command ok = new Command("OK", Command.OK, 1);
    private final Command cancel = new Command("H\u1ee7y", Command.CANCEL, 1);
    private final Command typing = new Command("Ki\u1ec3u g\u00f5", Command.SCREEN, 2);
    private Form form;
    private Action action;

    /** The text field, read by the prompt's action. */
    public static final class Input extends TextField {
        Input() {
            // The field holds up to 64 characters and starts with no label or text.
            super("", "", 64, TextField.ANY);
        }

        public String getText() {
            return getString();
        }
    }

    /** mode 1 asks for a number. */
    public final void prompt(String title, Action action, int mode) {
        this.action = action;
        // The old form is emptied first because the shared field can belong to only one form at a
        // time.
        if (this.form != null) {
            this.form.deleteAll();
        }
        this.form = new Form(title);
        // Each prompt clears the text. Any mode other than 1 allows any text.
        this.input.setString("");
        this.input.setConstraints(mode == 1 ? TextField.NUMERIC : TextField.ANY);
        // The label names the current typing mode; modulo 3 keeps the index in range.
        this.input.setLabel(modes[VietnameseToneConverter.mode % 3]);
        this.form.append(this.input);
        this.form.addCommand(this.ok);
        this.form.addCommand(this.cancel);
        this.form.addCommand(this.typing);
        this.form.setCommandListener(this);
        this.form.setItemStateListener(this);
        Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
    }

    /** Opens the room the server named. */
    public final void open(int roomId) {
        new ScreenOpener(new RoomInfo(roomId)).execute();
    }

    public final void itemStateChanged(Item item) {
        String text = this.input.getString();
        String converted = VietnameseToneConverter.convert(text);
        // The field is written back only when the conversion changed the text.
        if (!converted.equals(text)) {
            this.input.setString(converted);
        }
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == this.typing) {
            // Moves to the next of the three modes and stays on the form.
            VietnameseToneConverter.setMode((VietnameseToneConverter.mode + 1) % 3);
            this.input.setLabel(modes[VietnameseToneConverter.mode]);
            return;
        }
        // OK and cancel both return to the canvas first. Only OK runs the action, which then reads
        // the field.
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
        if (c == this.ok) {
            this.action.execute();
        }
    }
}
