package unnamed;

import core.GameCanvas;

/** The player's session screen: chat lines typed here go to the server. */
public final class Session extends Screen {
    /**
     * A separate static field; it hides Screen.instance instead of setting it.
     */
    public static final Session instance = new Session();

    public final void receive(String text) {
        NetworkClient.get().receive(text);
    }

    /** Leaves whatever is open and goes back to the world. */
    public final void reset() {
        GameCanvas.instance.exit();
    }
}
