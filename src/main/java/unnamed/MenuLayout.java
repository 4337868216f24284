package unnamed;

import core.GameCanvas;

/**
 * Sizes that every screen shares, set once from the canvas size and font: the other metric
 * classes take theirs from here.
 */
public final class MenuLayout {
    private static MenuLayout instance;
    public static int scale = 1;
    public static int border = 3;
    public static int spacing = 2;
    public static int textGap = 2;
    public static int textHeight;
    public static int labelHeight;

    public static MenuLayout instance() {
        if (instance == null) {
            instance = new MenuLayout();
        }
        return instance;
    }

    public static void setup(int screenWidth, int fontHeight) {
        scale = screenWidth >= 480 ? 2 : 1;
        textHeight = labelHeight = FontInfo.height = ScreenMetrics.fontHeight = ScreenMetrics.labelHeight = fontHeight;
        DisplayMetrics.lineHeight = (byte) fontHeight;
        DisplayMetrics.scale = ScreenMetrics.scale = scale;
        ListStyle.rowHeight = ScreenMetrics.rowHeight = fontHeight + 6;
        ScreenMetrics.padding = 4 * scale;
        StatusBar.titleHeight = fontHeight + 4;
        Screen.width = screenWidth;
        Screen.cellSize = screenWidth / 5;
        Screen.footerHeight = GameCanvas.commandBarHeight;
        Screen.height = GameCanvas.height - Screen.footerHeight;
        Screen.rows = Screen.height / Screen.cellSize;
        MapPoint.tileSize = 1;
    }

    /** A cell that targets the layout sends its id to the item screen. */
    public final void handle(int id) {
        Screen.getInstance().runCommand(id, 0);
    }
}
