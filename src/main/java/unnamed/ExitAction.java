package unnamed;

/** Asks before leaving the game; does nothing while a slot task is syncing. */
final class ExitAction implements Action {
    /** Set while a slot task waits for the server. */
    public static volatile boolean syncing;

    public final void execute() {
        // While syncing, a message is shown and no confirm menu opens.
        if (syncing) {
            core.GameCanvas.showMessage(Texts.titles[0] + ": " + Texts.pageTexts[1][3]);
            return;
        }
        MenuFactory.showConfirm(true);
    }
}
