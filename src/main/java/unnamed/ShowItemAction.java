package unnamed;

/** Uses the item as many times as the prompt says. */
final class ShowItemAction implements Action {
    private final short itemId;

    ShowItemAction(short itemId) {
        this.itemId = itemId;
    }

    public final void execute() {
        // Only whole numbers are sent. Empty or non-numeric input shows the hint and sends
        // nothing.
        try {
            NetworkClient.get().useItem(this.itemId, Integer.parseInt(Game.ui.dialogs.input.getText()));
        } catch (NumberFormatException e) {
            Game.ui.showMessage(Texts.selectHint);
        }
    }
}
