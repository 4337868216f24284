package unnamed;

import java.util.Vector;

/** Lists the items that can be picked on the selling screen; roomId is the room they are sold in. */
final class SellListAction implements Action {
    /**
     * Shared by every instance. count must not exceed Tips.itemIds.length.
     */
    public static int count;
    public static int roomId;
    private final boolean list;

    SellListAction(boolean list, int room) {
        this.list = list;
        // -1 keeps the room set by an earlier action.
        if (room != -1) {
            roomId = room;
        }
    }

    public final void execute() {
        // With list false, the only effect is the roomId update in the constructor.
        if (!this.list) {
            return;
        }
        Vector v = new Vector();
        for (int i = 0; i < count; ++i) {
            v.addElement(new MenuItem(ItemIcons.get(Tips.itemIds[i]).name, new ItemSelectAction(i)));
        }
        ScrollList.getInstance().setItems(v, 0);
    }
}
