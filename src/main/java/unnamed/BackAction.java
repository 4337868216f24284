package unnamed;


/** Goes back to the world. */
final class BackAction implements Action {
    public final void execute() {
        // Closes the popup and the list, then makes the world the current screen.
        core.GameCanvas.instance.exit();
    }
}
