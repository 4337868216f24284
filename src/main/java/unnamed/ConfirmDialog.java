package unnamed;

import java.util.Vector;

import main.GameMidlet;

/** true asks whether to leave the game; false leaves it. */
final class ConfirmDialog implements Action {
    private final boolean ask;

    ConfirmDialog(boolean ask) {
        this.ask = ask;
    }

    public final void execute() {
        // The non-asking copy comes from the confirm entry. It closes the connection before the
        // MIDlet ends.
        if (!this.ask) {
            NetworkClient.get().close();
            GameMidlet.instance.notifyDestroyed();
            return;
        }
        // Asking shows a confirm entry and a close entry; confirm runs a non-asking copy.
        Vector v = new Vector();
        v.addElement(new MenuItem(ConfigKeys.confirmLabel, new ConfirmDialog(false)));
        v.addElement(new MenuItem(ConfigKeys.closeLabel, new CloseAction()));
        core.GameCanvas.showMenu(Texts.tabTexts[0][0], v);
    }
}
