package unnamed;

/** Sets the screen the game starts on. */
public final class Startup {
    public static void init(byte screen) {
        // Stored only; nothing switches screen here.
        GameWorld.screen = screen;
    }
}
