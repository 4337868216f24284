package unnamed;

import core.GameCanvas;

/** Tips shown one at a time, the entry phase, and what the server asked to open next. */
public final class Tips {
    private static final Tips instance = new Tips();
    private static final String[] tips = {"M\u1eb9o: b\u1ea5m ph\u00edm tr\u00e1i \u0111\u1ec3 m\u1edf menu",
        "M\u1eb9o: nh\u1eadn th\u01b0\u1edfng tr\u01b0\u1edbc khi g\u1eedi", "M\u1eb9o: l\u1eadp \u0111\u1ed9i khi \u0111\u1ee7 th\u00e0nh vi\u00ean"};
    /**
     * Starts at 0 and always stays within tips.length.
     */
    private static int index;
    public static int phase;
    /**
     * Empty until set, so a SellListAction count above 0 needs it filled first.
     */
    public static int[] itemIds = new int[0];
    /**
     * -1 means nothing is pending.
     */
    public static int pendingMenu = -1;
    public static int pendingNavigation = -1;
    public static int pendingRoom = -1;
    public static int pendingScene = -1;
    public static int pendingSound = -1;
    public static int pendingTable = -1;
    public static int selected = -1;
    public boolean ready;

    public static Tips instance() {
        return instance;
    }

    public static String getTip() {
        return tips[index];
    }

    public static void showNext() {
        index = (index + 1) % tips.length;
        GameCanvas.showInfo(getTip());
    }

    public final void showPrev() {
        // Adds the length first so the result stays non-negative: from 0 it goes to 2.
        index = (index + tips.length - 1) % tips.length;
        GameCanvas.showInfo(getTip());
    }

    public static void close() {
        instance.ready = false;
    }

    /** Back to the first tip. */
    public final void reload() {
        index = 0;
        this.ready = true;
    }

    /** A new tip after a reconnect. */
    public static void refresh() {
        showNext();
    }

    public static void select(int itemId) {
        // Remembered before the name is shown.
        selected = itemId;
        GameCanvas.showMessage(ItemIcons.get(itemId).name);
    }
}
