package unnamed;

import java.util.Vector;

/** Shows the connection and screen state. */
final class DebugMenu implements Action {
    public final void execute() {
        Vector v = new Vector();
        // A single entry shows the screen, the room and the connection state; selecting it closes
        // the menu.
        v.addElement(new MenuItem("S " + GameWorld.screen + " R " + GameWorld.roomId + " " + NetworkClient.get().connected, new CloseAction()));
        core.GameCanvas.showMenu("Debug", v);
    }
}
