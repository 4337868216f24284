package unnamed;

/** Holds the screen that the canvas shows. */
public final class ScreenManager {
    private static ScreenManager instance;
    public Screen current;

    /**
     * Synchronized lazy creation, so every caller shares one manager.
     */
    public static synchronized ScreenManager instance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }
}
