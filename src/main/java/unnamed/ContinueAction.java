package unnamed;


/** Closes the menu and goes on playing. */
final class ContinueAction implements Action {
    public final void execute() {
        // Only the list closes; the game under it keeps running.
        core.GameCanvas.closeMenu();
    }
}
