/*
 * Action whose execute passes the stored item and the value 1 to GameData.useItem.
 */
package unnamed;

final class ItemAction
implements Action {
    private GameData gameData;
    private final ItemInfo item;

    ItemAction(GameData gameData, ItemInfo itemInfo) {
        this.gameData = gameData;
        this.item = itemInfo;
    }

    public final void execute() {
        this.gameData.useItem(this.item, 1);
    }
}
