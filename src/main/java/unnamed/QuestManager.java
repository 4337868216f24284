package unnamed;

import core.GameCanvas;

/** A quest waiting to be shown when the player leaves a room. */
public final class QuestManager {
    /**
     * Created eagerly, so instance() never returns null.
     */
    private static final QuestManager instance = new QuestManager();
    public static boolean active;
    public static String text = "";

    public static QuestManager instance() {
        return instance;
    }

    /**
     * Clears active before showing the text, so a quest that is still pending is shown once.
     */
    public final void run() {
        active = false;
        GameCanvas.showMessage(text);
    }
}
