package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/** Icons of items, teams and sprite sets, made once per id. */
public final class ItemIcons {
    private static final Hashtable icons = new Hashtable();
    /** The icon page loaded from the server, -1 before it is. */
    public static int pending = -1;
    public static SpriteInfo[] entries = new SpriteInfo[0];

    static SpriteInfo get(int id) {
        SpriteInfo info = (SpriteInfo) icons.get(new Integer(id));
        if (info == null) {
            ItemInfo item = GameData.getItemInfo(id);
            info = new SpriteInfo(id, item == null ? "#" + id : item.name);
            icons.put(new Integer(id), info);
        }
        return info;
    }

    public static TeamData getTeam(int index) {
        return (TeamData) GameData.teams.elementAt(index);
    }

    public static SpriteInfo getItemIcon(int id) {
        return get(id);
    }

    public static SpriteInfo getItemEntry(int id) {
        return get(id);
    }

    public static SpriteInfo getIcon(int id) {
        return get(id);
    }

    public static SpriteInfo getIconSize(int iconId) {
        return get(iconId);
    }

    public static SpriteInfo getSpriteSet(int setId) {
        return get(-1000 - setId);
    }

    public static void drawIcon(Graphics g, int iconId, int x, int y, int anchor) {
        get(iconId).draw(g, x, y, anchor);
    }
}
