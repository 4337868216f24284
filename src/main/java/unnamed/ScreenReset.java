package unnamed;

import main.GameMidlet;

/** Puts the view back at its origin. */
public final class ScreenReset {
    public static void reset() {
        Display2.offsetY = 0;
        GameMidlet.instance.posX = 0;
        GameMidlet.instance.posY = 0;
    }
}
