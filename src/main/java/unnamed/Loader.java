package unnamed;

/** Reloads what is shown from the player's data. */
public final class Loader {
    public static void load() {
        GameData.load();
    }
}
