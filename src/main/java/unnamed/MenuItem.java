package unnamed;

import javax.microedition.lcdui.Graphics;

import core.GameCanvas;

/** One menu entry: a label with an action, or a command id for its handler. */
public class MenuItem {
    public String text;
    public int itemId;
    public int param;
    public MenuLayout target;
    public MenuItem submenu;
    private Action action;

    public MenuItem(String text, Action action) {
        this.text = text;
        this.action = action;
        this.submenu = this;
    }

    public MenuItem(String text, int itemId) {
        this.text = text;
        this.itemId = itemId;
    }

    public MenuItem(String text, int itemId, int param) {
        this(text, itemId);
        this.param = param;
    }

    public MenuItem(String text, int itemId, MenuLayout target) {
        this(text, itemId);
        this.target = target;
    }

    /** Runs the entry's action. */
    public void open() {
        this.action.execute();
    }

    public void draw(Graphics g, int x, int y) {
        paint(g, x, y);
    }

    public void paint(Graphics g, int x, int y) {
        GameCanvas.font.drawString(g, this.text, x, y - GameCanvas.font.getHeight() / 2, 2);
    }

    /** Fills the screen's info lines for this entry. */
    public void showInfo() {
    }
}
