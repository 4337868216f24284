package unnamed;


/** Opens the item screen with the player's loaded data. */
final class LoadGameAction implements Action {
    public final void execute() {
        ScreenManager.instance().current = Screen.getInstance();
        Screen.getInstance().refresh();
    }
}
