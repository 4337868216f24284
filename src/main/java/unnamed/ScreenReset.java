package unnamed;

import main.GameMidlet;

/** Puts the view back at its origin. */
public final class ScreenReset {
    /**
     * Clears the vertical view offset and the midlet position together.
     */
    public static void reset() {
        ViewOffset.offsetY = 0;
        GameMidlet.instance.posX = 0;
        GameMidlet.instance.posY = 0;
    }
}
