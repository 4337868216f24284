/*
 * MenuItem subclass, built with type 7, that carries an ItemInfo and whose draw renders only the
 * icon looked up by that item's id.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemEntry
extends MenuItem {
    private final ItemInfo item;

    ItemEntry(String text, int value, ItemInfo itemInfo) {
        super(text, 7, value);
        this.item = itemInfo;
    }

    public final void draw(Graphics graphics, int x, int y) {
        ItemIcons.getIcon(this.item.id).draw(graphics, 7, x, y, 3);
    }
}
