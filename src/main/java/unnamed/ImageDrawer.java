package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import core.GameCanvas;

/** Draws item images and icons, holds the image caches, and reports setting errors. */
public final class ImageDrawer {
    public static int mode = -1;
    public static int pageIndex;
    public static Hashtable imageCache = new Hashtable();
    public static Hashtable iconCache = new Hashtable();
    public static SpriteInfo[] frames = {new SpriteInfo(0, "")};

    public static SpriteInfo getInfo(short id) {
        return ItemIcons.get(id);
    }

    public static SpriteInfo lookup(short id) {
        return ItemIcons.get(id);
    }

    public static SpriteInfo getItem(short id) {
        return ItemIcons.get(id);
    }

    public static void drawIcon(Graphics g, short id, int x, int y, int anchor) {
        ItemIcons.get(id).draw(g, x, y, anchor);
    }

    public static void drawItem(Graphics g, short id, int x, int y, int anchor) {
        ItemIcons.get(id).draw(g, x, y, anchor);
    }

    public static void drawImage(Graphics g, Image image, int x, int y, int anchor) {
        g.drawImage(image, x, y, anchor);
    }

    /** Removes a stored setting. */
    public static void clearSetting(String key) {
        try {
            javax.microedition.rms.RecordStore rs = javax.microedition.rms.RecordStore.openRecordStore(Texts.recordNames[0], true);
            int id = MathUtil.find(rs, key);
            if (id != -1) {
                rs.deleteRecord(id);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public static void reportError(String name) {
        System.out.println("ERROR " + name);
        GameCanvas.showMessage("L\u1ed7i: " + name);
    }
}
