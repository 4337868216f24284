package unnamed;

import core.GameCanvas;

/** What is laid over the screen: the open list and popup. */
public final class Board {
    public static void clear() {
        // Closes the list and its title, then drops the popup.
        GameCanvas.closeMenu();
        GameCanvas.currentPopup = null;
    }
}
