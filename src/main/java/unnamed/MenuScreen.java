package unnamed;

import javax.microedition.lcdui.Graphics;

/** Base of the overlay list: its soft-key labels and their commands. */
public abstract class MenuScreen {
    public MenuItem leftItem;
    public MenuItem rightItem;
    public boolean focusHidden;

    public abstract void handleCommand(int command, int arg);

    public void update() {
    }

    public void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        Game.instance.resetClip(g);
        StatusBar.drawSoftKeys(g, this.leftItem, this.rightItem);
    }

    /** A soft key sends the command id of its label. */
    public final void softKey(boolean left) {
        MenuItem item = left ? this.leftItem : this.rightItem;
        if (item != null) {
            handleCommand(item.itemId, 0);
        }
    }

    public final void setVisible(boolean visible) {
        if (!visible && Game.instance.currentList == this) {
            Game.instance.currentList = null;
        }
    }
}
