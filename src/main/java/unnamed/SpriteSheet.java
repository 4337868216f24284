package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** An image cut into equal frames, left to right, top to bottom. */
public final class SpriteSheet {
    private final Image image;
    private final int frameWidth;
    private final int frameHeight;

    private SpriteSheet(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** Loads the sheet through the open {@link TokenLoader} resource. */
    public static SpriteSheet load(String name, short frameWidth, short frameHeight) {
        return new SpriteSheet(TokenLoader.loadImage(name), frameWidth, frameHeight);
    }

    public final void draw(int frame, int x, int y, int anchor, Graphics g) {
        // Frames are numbered row by row. With 3 frames per row, frame 7 is column 1, row 2.
        int perRow = this.image.getWidth() / this.frameWidth;
        // An anchor of 0 is passed on as TOP|LEFT.
        g.drawRegion(this.image, frame % perRow * this.frameWidth, frame / perRow * this.frameHeight, this.frameWidth,
                this.frameHeight, Sprite.TRANS_NONE, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }
}
