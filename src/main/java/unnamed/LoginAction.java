package unnamed;

/** true: logs in and keeps logging in again after a loss; false: stops the auto re-login. */
public final class LoginAction implements Action {
    public static volatile boolean loggedIn;
    public static String tokenText;
    public static String[] tokenParts;
    private final boolean on;

    public LoginAction(boolean on) {
        this.on = on;
    }

    public final void execute() {
        LoginManager.loginPending = this.on;
        if (!this.on) {
            IdleTimeoutWatcher.running = false;
            return;
        }
        if (!IdleTimeoutWatcher.running) {
            new Thread(new IdleTimeoutWatcher()).start();
        }
        WatchdogRegistry.get().armed = true;
        WatchdogRegistry.get().reconnect();
    }
}
