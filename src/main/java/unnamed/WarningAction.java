package unnamed;

/** Raises the skill warning, which the main menu then shows first. */
final class WarningAction implements Action {
    public static boolean active;
    private final boolean raise;

    WarningAction(boolean raise) {
        this.raise = raise;
    }

    public final void execute() {
        // The flag follows the constructor argument, but the message is shown either way.
        active = this.raise;
        core.GameCanvas.showMessage(Texts.warnings[4]);
    }
}
