package unnamed;

import main.GameMidlet;

// ------------------------------------------------------------------
// ItemSelectAction.java — Action when an item is selected
// ------------------------------------------------------------------
final class ItemSelectAction implements Action {
    private final int index;

    ItemSelectAction(final int index) {
        this.index = index;
    }

    public final void execute() {
        // Selection is ignored while the player is in state 2. The index must fall within
        // Tips.itemIds.
        if (GameMidlet.player.state != 2) {
            Tips.select(Tips.itemIds[this.index]);
        }
    }
}
