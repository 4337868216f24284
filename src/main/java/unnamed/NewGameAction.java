package unnamed;


/** Starts the game again from its entry scene. */
final class NewGameAction implements Action {
    public final void execute() {
        core.GameCanvas.instance.exit();
        SceneManager.instance().open(3, 0, 0);
    }
}
