package unnamed;


/** Closes the cancel popup and ends the sync that timed out. */
final class CancelAction implements Action {
    public final void execute() {
        // Clearing the flag lets the exit entry open its confirm menu again.
        ExitAction.syncing = false;
        core.GameCanvas.closeMenu();
    }
}
