package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import core.GameCanvas;
import main.GameMidlet;

/**
 * The room: its map (tiles by columns, map points, spawn points, blocked cells) and its sprites,
 * updated each frame and painted in priority order.
 */
public final class GameWorld extends Screen {
    public static final GameWorld instance = new GameWorld();
    public static final int CELL = 24;
    public static short[] tiles = new short[0];
    public static int columns;
    public static int rows;
    private static boolean[] blocked = new boolean[0];
    private static final Vector mapPoints = new Vector();
    private static final Vector sprites = new Vector();
    public static int screen = -1;
    public static int roomId = -1;
    public static int lastEvent = -1;
    public static int nextState;
    public static int pendingIndex;
    public static int selectedIndex;
    public static int paletteIndex;
    public static Image shadow;

    static {
        // The shadow is made once, when the class loads: a filled 12 by 3 bar.
        shadow = Image.createImage(12, 3);
        Graphics g = shadow.getGraphics();
        g.setColor(0x404040);
        g.fillRect(0, 0, 12, 3);
    }

    private GameWorld() {
        this.leftCommand = new Label(Texts.buttonTexts[0], 2);
    }

    /** The screen the server has put the player on. */
    public static int getState() {
        return screen;
    }

    /** Builds the room's map from the slots and spawns its wisps. */
    public static synchronized void enter(int room) {
        roomId = room;
        // The map is always four rows of columnCount cells, each 24 pixels square.
        columns = GameData.columnCount;
        rows = 4;
        // The map is centred: a 240-wide screen with 6 columns gives a map 144 wide starting at x
        // 48. Its top is three text lines down.
        GameData.origin.x = (GameCanvas.width - columns * CELL) / 2;
        GameData.origin.y = 3 * GameCanvas.font.getHeight();
        tiles = new short[columns * rows];
        blocked = new boolean[columns * rows];
        mapPoints.removeAllElements();
        sprites.removeAllElements();
        GameData.spawnLists[0].removeAllElements();
        GameData.spawnLists[1].removeAllElements();
        for (int i = 0; i < tiles.length; ++i) {
            // Every cell starts as tile 1 and open.
            tiles[i] = 1;
        }
        for (int i = 0; i < GameData.slots.size(); ++i) {
            ItemSlot slot = (ItemSlot) GameData.slots.elementAt(i);
            // Row and column wrap by modulo, so two slots can share a cell and the later slot's
            // tile wins. There is still one map point per slot, so map point i is slot i's cell
            // centre, which collect relies on.
            int cell = (slot.row % rows) * columns + slot.col % columns;
            tiles[cell] = (short) slot.tile;
            blocked[cell] = true;
            mapPoints.addElement(new MapPoint(GameData.origin.x + (cell % columns) * CELL + CELL / 2,
                    GameData.origin.y + (cell / columns) * CELL + CELL / 2));
        }
        // Open cells become spawn points, split between the two lists by whether the cell index is
        // even or odd.
        for (int cell = 0; cell < tiles.length; ++cell) {
            if (!blocked[cell]) {
                GameData.spawnLists[cell % 2].addElement(new SpawnPoint(GameData.origin.x + (cell % columns) * CELL + CELL / 2,
                        GameData.origin.y + (cell / columns) * CELL + CELL / 2));
            }
        }
        SpriteBase player = GameMidlet.player;
        player.x = player.startX = GameCanvas.width / 2;
        // The player starts centred horizontally, two cells below the map.
        player.y = player.startY = GameData.origin.y + rows * CELL + 2 * CELL;
        player.roomId = room;
        // The player's point is added after all slot points; collect targets the last map point.
        mapPoints.addElement(new MapPoint(player.x, player.y));
        addSprite(player);
        for (int i = 0; i < 3; ++i) {
            // Three wisps with random starts, added after the player.
            Wisp wisp = new Wisp(i, (byte) i);
            wisp.randomizeStart();
            addSprite(wisp);
        }
    }

    /** Sprites are kept in priority order. */
    public static synchronized void addSprite(SpriteBase sprite) {
        int at = sprites.size();
        // Inserts after every sprite of equal priority, so equal sprites keep their arrival order.
        while (at > 0 && ((SpriteBase) sprites.elementAt(at - 1)).priority > sprite.priority) {
            --at;
        }
        sprites.insertElementAt(sprite, at);
    }

    public static synchronized void releaseSprite(SpriteBase sprite) {
        sprites.removeElement(sprite);
    }

    public static MapPoint getMapPoint(int index) {
        return index >= 0 && index < mapPoints.size() ? (MapPoint) mapPoints.elementAt(index) : null;
    }

    /** Outside the map, or a cell that holds a slot. */
    public static boolean isBlocked(int x, int y) {
        // Integer division truncates toward zero, so points just left of or above the origin give
        // 0. The explicit x and y checks catch those.
        int col = (x - GameData.origin.x) / CELL;
        int row = (y - GameData.origin.y) / CELL;
        return x < GameData.origin.x || y < GameData.origin.y || col >= columns || row >= rows || blocked[row * columns + col];
    }

    /** A collected slot's item flies from the slot to the player and is released there. */
    public static synchronized void collect(int slot) {
        MapPoint from = getMapPoint(slot);
        // The player's point is also a map point, so the slot bound stops index slots.size() from
        // reaching it.
        if (from == null || slot >= GameData.slots.size()) {
            return;
        }
        MovingSprite item = new MovingSprite((byte) 1, (short) ((ItemSlot) GameData.slots.elementAt(slot)).code, slot);
        item.moveTo(-2, (short) from.x, (short) from.y);
        // The item flies toward the player's point, the last map point.
        item.attachTo(mapPoints.size() - 1);
        addSprite(item);
    }

    public static void updateSprites() {
        SpriteBase[] list;
        // A copy is taken under the lock, so sprites added or released during the pass take effect
        // next frame.
        synchronized (GameWorld.class) {
            list = new SpriteBase[sprites.size()];
            sprites.copyInto(list);
        }
        for (int i = 0; i < list.length; ++i) {
            list[i].update();
        }
    }

    public final void paint(Graphics g) {
        GameCanvas.instance.paintBackground(g);
        for (int i = 0; i < tiles.length; ++i) {
            g.setColor(tiles[i] == 120 ? 0xE0B040 : tiles[i] == 34 ? 0x909090 : blocked[i] ? 0x6A8F3A : 0x88B04B);
            // Cells are drawn one pixel short of CELL, which leaves a grid line between them.
            g.fillRect(GameData.origin.x + (i % columns) * CELL, GameData.origin.y + (i / columns) * CELL, CELL - 1, CELL - 1);
        }
        SpriteBase[] list;
        synchronized (GameWorld.class) {
            list = new SpriteBase[sprites.size()];
            sprites.copyInto(list);
        }
        for (int i = 0; i < list.length; ++i) {
            list[i].paint(g);
        }
        GameCanvas.labelFont.drawString(g, "R " + roomId + "  S " + screen + "  " + NetworkClient.get().getUserName(), 3, 2, 0);
        // The base screen paints last, over the map and the sprites.
        super.paint(g);
    }
}
