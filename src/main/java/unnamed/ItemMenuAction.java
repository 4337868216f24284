package unnamed;

import java.util.Vector;

/** An item cell's actions: use it, put it in the slots, use several, send some. */
final class ItemMenuAction implements Action {
    private final ItemInfo item;

    ItemMenuAction(ItemInfo item) {
        this.item = item;
    }

    public final void execute() {
        Vector v = new Vector();
        v.addElement(new MenuItem("D\u00f9ng", new ItemAction(GameData.instance(), this.item)));
        v.addElement(new MenuItem("\u0110\u1eb7t v\u00e0o \u00f4", new ApplyStateTask(this.item)));
        v.addElement(new MenuItem("D\u00f9ng nhi\u1ec1u", new SelectItemAction((short) this.item.id)));
        int entry = GameData.items.indexOf(this.item);
        v.addElement(new ItemEntry("G\u1eedi", entry, this.item));
        core.GameCanvas.showMenu(this.item.name, v);
    }
}
