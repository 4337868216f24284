package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An icon or sprite: its size, name and frames. The art is not shipped, so the image is a blank
 * placeholder of the right size.
 */
public final class SpriteInfo {
    public int id;
    public short width = 20;
    public short height = 20;
    public short iconWidth = 20;
    public int frameIndex;
    public int kind;
    public String name;
    public String label;
    public int[] counts = {0};
    public byte[][] frames = {{0, 1}, {0, 1}, {2, 3}};
    public Image image;

    public SpriteInfo(int id, String name) {
        this.id = id;
        this.name = this.label = name;
        // kind cycles 0, 1, 2 with the id.
        this.kind = id % 3;
        // Every sprite gets a blank 20x20 image with an outline inset by one pixel, so drawRect
        // stays inside the image.
        this.image = Image.createImage(this.width, this.height);
        Graphics g = this.image.getGraphics();
        g.setColor(0x604020);
        g.drawRect(0, 0, this.width - 1, this.height - 1);
    }

    public final void draw(Graphics g, int x, int y, int anchor) {
        ImageDrawer.drawImage(g, this.image, x, y, anchor);
    }

    /**
     * The frame is ignored; every frame draws the same image.
     */
    public final void draw(Graphics g, int frame, int x, int y, int anchor) {
        draw(g, x, y, anchor);
    }
}
