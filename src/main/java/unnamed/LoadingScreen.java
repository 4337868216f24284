package unnamed;

import javax.microedition.lcdui.Graphics;

import core.GameCanvas;

/** Shown while the server loads the next scene. */
public final class LoadingScreen extends Screen {
    public static LoadingScreen instance;

    public final void paint(Graphics g) {
        GameCanvas.instance.paintBackground(g);
        GameCanvas.labelFont.drawString(g, "...", GameCanvas.width / 2, GameCanvas.height / 2, 2);
        super.paint(g);
    }
}
