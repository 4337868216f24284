package unnamed;

import core.GameCanvas;

/** The running game: the canvas that holds input, screens, popups and the loop. */
public final class Game {
    /**
     * Both point to the first canvas, set in its constructor.
     */
    public static GameCanvas instance;
    public static GameCanvas ui;
}
