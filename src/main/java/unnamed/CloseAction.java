package unnamed;


/** Closes the open menu. */
public final class CloseAction implements Action {
    public final void execute() {
        // Only the list closes; a popup under it stays open.
        core.GameCanvas.closeMenu();
    }
}
