package unnamed;

/** Turns the auto re-login on from the game menu. */
final class AutoLoginAction implements Action {
    public final void execute() {
        // The login runs on the caller's thread, unlike the login at start.
        new LoginAction(true).execute();
    }
}
