package unnamed;

import java.util.Vector;

/** The player's state from the server: slots, items, teams and the countdown. */
public final class GameData {
    private static final GameData instance = new GameData();
    public static Vector slots = new Vector();
    public static Vector items = new Vector();
    public static Vector teams = new Vector();
    public static int teamId;
    public static int teamIndex;
    public static int remainingSeconds;
    public static int columnCount = 6;
    public static MapPoint origin = new MapPoint(0, 0);
    public static Vector[] spawnLists = {new Vector(), new Vector()};
    public static ItemInfo playerState = new ItemInfo(0, "", 0, 0);
    /** Set once the server's data has arrived. */
    public static Object data;

    public static GameData instance() {
        return instance;
    }

    static void clear() {
        // Empties slots, items and teams; the team id, the countdown and data stay as they were.
        slots.removeAllElements();
        items.removeAllElements();
        teams.removeAllElements();
    }

    static void finish(int team, int seconds, int playerCount) {
        teamId = team;
        remainingSeconds = seconds;
        playerState.count = playerCount;
        // Pointing data at slots marks the server data as arrived, before the icons and screen are
        // rebuilt.
        data = slots;
        load();
    }

    /** Makes the item entries and the item screen follow the data. */
    public static void load() {
        // The entries are rebuilt to match the items one to one, by index.
        ItemIcons.entries = new SpriteInfo[items.size()];
        for (int i = 0; i < items.size(); ++i) {
            ItemInfo item = (ItemInfo) items.elementAt(i);
            ItemIcons.entries[i] = ItemIcons.get(item.id);
            // Each entry's counts become a single value, the item's level.
            ItemIcons.entries[i].counts = new int[] {item.level};
        }
        // The item screen refreshes only if it already exists.
        if (Screen.instance != null) {
            Screen.instance.refresh();
        }
    }

    public final void useItem(ItemInfo item, int count) {
        NetworkClient.get().useItem(item.id, count);
    }

    public final void enterRoom(int roomId, boolean unused) {
        GameWorld.enter(roomId);
    }

    /** The player's item with this id, or null. */
    public static ItemInfo getItemInfo(int id) {
        // A linear scan; the first item with the id wins.
        for (int i = 0; i < items.size(); ++i) {
            if (((ItemInfo) items.elementAt(i)).id == id) {
                return (ItemInfo) items.elementAt(i);
            }
        }
        return null;
    }

    public static ItemInfo getCatalogItem(int id) {
        return getItemInfo(id);
    }

    public static ItemStats getItemStats(int id) {
        ItemInfo item = getItemInfo(id);
        // An id the player lacks gets zero amount and zero level, with the icon's name.
        return new ItemStats(id, item == null ? 0 : item.amounts[0], item == null ? 0 : item.level,
                item == null ? ItemIcons.get(id).name : item.name);
    }
}
