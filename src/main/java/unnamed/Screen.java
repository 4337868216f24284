package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import core.GameCanvas;

/**
 * A full screen with soft-key labels. The item screen itself is a grid of the player's cells,
 * with the selected cell's info lines under it.
 */
public class Screen {
    /**
     * Shared across subclasses, so only the screen stored here handles keys and paints its grid.
     */
    public static Screen instance;
    public static final int DETAIL_SCREEN = 1;
    public static int cellSize;
    public static int footerHeight;
    public static int height;
    public static int rows;
    public static int width;
    /**
     * Static, so the info lines are shared by every screen.
     */
    private static final Vector info = new Vector();
    public Label leftCommand;
    public Label rightCommand;
    private Vector cells;
    private int selected;

    public static Screen getInstance() {
        if (instance == null) {
            instance = new Screen();
        }
        return instance;
    }

    public static void clearInfo() {
        info.removeAllElements();
    }

    public static void addInfo(String line) {
        info.addElement(line);
    }

    /** Rebuilds the cells from the player's data. */
    public void refresh() {
        this.leftCommand = new Label(Texts.buttonTexts[0], 2);
        this.rightCommand = new Label(Texts.backLabel, 0);
        Vector v = new Vector();
        for (int i = 0; i < GameData.items.size(); ++i) {
            ItemInfo item = (ItemInfo) GameData.items.elementAt(i);
            v.addElement(new ItemPreviewItem(item.name, new ItemMenuAction(item), DETAIL_SCREEN, item));
        }
        for (int i = 0; i < GameData.teams.size(); ++i) {
            TeamData team = (TeamData) GameData.teams.elementAt(i);
            v.addElement(new TeamPreviewItem(team.name, new RequirementCheckTask(team), team, DETAIL_SCREEN));
        }
        if (GameData.teams.size() > 0) {
            v.addElement(new CountdownItem(ItemIcons.getTeam(GameData.teamIndex).name, MenuLayout.instance()));
        }
        v.addElement(new FixedIconItem(Texts.titles[1]));
        v.addElement(new ToggleIconItem(Texts.titles[3]));
        this.cells = v;
        // The list may have shrunk since the last refresh, so an index past the end falls back to
        // the first cell.
        if (this.selected >= v.size()) {
            this.selected = 0;
        }
        select(this.selected);
    }

    /**
     * Rebuilds the info lines: the cell's text first, then whatever the cell adds.
     */
    private void select(int index) {
        this.selected = index;
        clearInfo();
        MenuItem cell = (MenuItem) this.cells.elementAt(index);
        addInfo(cell.text);
        cell.showInfo();
    }

    public void update() {
        // A Session has its own static instance, so it does nothing here unless it is also stored
        // in Screen.instance.
        if (this != instance) {
            return;
        }
        // Built lazily on the first update.
        if (this.cells == null) {
            refresh();
        }
        int n = this.cells.size();
        // Keys 4 and 6 move one cell; keys 2 and 8 move a whole row of five.
        int step = GameCanvas.instance.isKeyPressed(4) ? -1 : GameCanvas.instance.isKeyPressed(6) ? 1
                : GameCanvas.instance.isKeyPressed(2) ? -5 : GameCanvas.instance.isKeyPressed(8) ? 5 : 0;
        if (step != 0) {
            // Wraps in both directions: with selected 1, step -5 and 12 cells, ((1-5)%12+12)%12
            // gives 8.
            select(((this.selected + step) % n + n) % n);
        }
        if (GameCanvas.instance.isKeyPressed(5)) {
            runCell((MenuItem) this.cells.elementAt(this.selected));
        }
    }

    /** Runs a cell's action: its target, its own action, or the command id. */
    static void runCell(MenuItem cell) {
        if (cell.target != null) {
            cell.target.handle(cell.itemId);
        } else if (cell.submenu != null) {
            cell.submenu.open();
        } else {
            Game.instance.itemHandler.onSelect(cell.itemId, cell.param);
        }
    }

    /** Commands of the cells that carry an id: 2 refreshes, 7 sends an entry, 12 lists the entries, 13 collects. */
    public void runCommand(int id, int param) {
        if (id == 2) {
            refresh();
        } else if (id == 7) {
            Game.ui.dialogs.prompt(Texts.selectHint, new SendQuantityAction(ItemIcons.entries[param].id, param), 1);
        } else if (id == 12) {
            Vector v = new Vector();
            for (int i = 0; i < GameData.items.size(); ++i) {
                ItemInfo item = (ItemInfo) GameData.items.elementAt(i);
                v.addElement(new ItemEntry(item.name, i, item));
            }
            // The list is placed at half the screen width, with the cell size used for both
            // remaining sizes.
            ScrollList.getInstance().showList(v, width / 2, cellSize, cellSize);
        } else if (id == 13) {
            new CollectRewardTask().execute();
        }
    }

    public void paint(Graphics g) {
        if (this == instance && this.cells != null) {
            GameCanvas.instance.paintBackground(g);
            // Pages of 10 cells in two rows of five. With selected 13 the page starts at 10, and
            // the cell sits at column 3, row 0.
            int first = this.selected / 10 * 10;
            for (int i = first; i < this.cells.size() && i < first + 10; ++i) {
                int x = (i % 5) * cellSize;
                int y = (i - first) / 5 * cellSize;
                // The focus box is drawn first, so the cell paints over its inside.
                if (i == this.selected) {
                    StatusBar.drawFocus(g, x, y, cellSize, cellSize);
                }
                ((MenuItem) this.cells.elementAt(i)).draw(g, x, y);
            }
            g.setClip(0, 0, width, height);
            g.setColor(0x3A6EA5);
            // Everything below the two grid rows is covered by the info area.
            g.fillRect(0, 2 * cellSize, width, height - 2 * cellSize);
            MenuItem cell = (MenuItem) this.cells.elementAt(this.selected);
            // These cells are drawn again after the fill, so anything they draw below the grid
            // stays visible.
            if (cell instanceof TeamPreviewItem || cell instanceof CountdownItem) {
                cell.draw(g, (this.selected % 5) * cellSize, (this.selected - first) / 5 * cellSize);
            }
            g.setClip(0, 0, width, height);
            // Info lines are aligned to the bottom with a 4 px margin: height 200 with 3 lines of
            // 12 px starts at 160.
            int lineY = height - info.size() * FontInfo.height - 4;
            for (int i = 0; i < info.size(); ++i) {
                GameCanvas.labelFont.drawString(g, (String) info.elementAt(i), 4, lineY + i * FontInfo.height, 0);
            }
        }
        // Resets translation and clip so the soft keys draw in screen coordinates. This also runs
        // when the grid was skipped.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        GameCanvas.instance.resetClip(g);
        StatusBar.drawSoftKeys(g, this.leftCommand, this.rightCommand);
    }

    /** A soft key sends the command id of its label. */
    public final void softKey(boolean left) {
        // A missing label makes the key do nothing.
        Label label = left ? this.leftCommand : this.rightCommand;
        if (label != null) {
            handleEvent(label.itemId, 0);
        }
    }

    /** 0 goes back to the world, 2 opens the menu. */
    public void handleEvent(int event, int param) {
        if (event == 0) {
            ScreenManager.instance().current = GameWorld.instance;
        } else if (event == 2) {
            GameCanvas.openMenu();
        }
    }
}
