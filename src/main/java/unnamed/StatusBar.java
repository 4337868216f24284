package unnamed;

import javax.microedition.lcdui.Graphics;

import core.GameCanvas;

/** The look of panels, dialogs, focus boxes and the soft-key bar. */
public final class StatusBar {
    private static StatusBar instance;
    public static int titleHeight;
    public int frameColor = 0x1F3B5A;
    public int titleColor = 0xFFFFFF;
    public int titleBackgroundColor = 0x2C5C8A;

    public static StatusBar getInstance() {
        if (instance == null) {
            instance = new StatusBar();
        }
        return instance;
    }

    /**
     * Two nested outlines make a 2 px border inside w by h. The -1 and -3 allow for drawRect
     * covering one extra pixel.
     */
    public static void drawFocus(Graphics g, int x, int y, int w, int h) {
        g.setColor(0xFFD040);
        g.drawRect(x, y, w - 1, h - 1);
        g.drawRect(x + 1, y + 1, w - 3, h - 3);
    }

    public static void drawSeparator(int x, int y, int w, int h, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, w, h);
    }

    public static void drawSoftKeys(Graphics g, MenuItem left, MenuItem right) {
        // The bar takes the bottom commandBarHeight pixels of the canvas.
        int y = GameCanvas.height - GameCanvas.commandBarHeight;
        g.setColor(0x1F3B5A);
        g.fillRect(0, y, GameCanvas.width, GameCanvas.commandBarHeight);
        if (left != null) {
            GameCanvas.labelFont.drawString(g, left.text, 3, y + 2, 0);
        }
        // The right label is placed 3 px from the right edge, mirroring the left.
        if (right != null) {
            GameCanvas.labelFont.drawString(g, right.text, GameCanvas.width - 3, y + 2, 1);
        }
    }

    public final void drawPanel(Graphics g, int x, int y, int w, int h) {
        g.setColor(0xF4ECD8);
        g.fillRoundRect(x, y, w, h, 8, 8);
        g.setColor(this.frameColor);
        g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
    }

    public final void drawSunkenPanel(Graphics g, int x, int y, int w, int h) {
        g.setColor(0xD8D0BC);
        g.fillRect(x, y, w, h);
        g.setColor(this.frameColor);
        g.drawRect(x, y, w - 1, h - 1);
    }

    public final void drawHighlight(Graphics g, int y, int w, int h) {
        g.setColor(0x8CB4DC);
        g.fillRect(0, y, w, h);
    }

    public final void drawText(Graphics g, String text, int x, int y, int anchor) {
        GameCanvas.font.drawString(g, text, x, y, anchor);
    }

    /** A framed dialog with a title tab of tabWidth; height is vertical, width horizontal. */
    public final void drawDialog(Graphics g, int x, int y, int height, int width, int unusedA, int unusedB, int frame,
            int tabWidth, int tabHeight, int unusedC, int unusedD, int titleColor, int titleBackground, String title) {
        drawPanel(g, x, y, width, height);
        g.setColor(titleBackground);
        g.fillRect(x + (width - tabWidth) / 2, y, tabWidth, tabHeight);
        g.setColor(frame);
        g.drawRect(x + (width - tabWidth) / 2, y, tabWidth, tabHeight);
        // The title is placed at the horizontal centre, 2 px below the top.
        GameCanvas.labelFont.drawString(g, title, x + width / 2, y + 2, 2);
    }
}
