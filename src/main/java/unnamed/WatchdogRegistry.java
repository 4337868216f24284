package unnamed;

/**
 * Watches the connection: while armed, a lost connection is logged in again by the login manager;
 * disarmed, only a new {@link LoginAction} logs in.
 */
public final class WatchdogRegistry {
    private static WatchdogRegistry instance;
    public final NetworkClient network = NetworkClient.get();
    /**
     * Volatile so that a disarm made on another thread is seen by reconnect without a lock.
     */
    public volatile boolean armed = true;

    public static synchronized WatchdogRegistry get() {
        if (instance == null) {
            instance = new WatchdogRegistry();
        }
        return instance;
    }

    public static WatchdogRegistry instance() {
        return get();
    }

    public final void disarm() {
        this.armed = false;
    }

    /** While armed and not connected: connects and logs in with the token. */
    public final void reconnect() {
        if (!this.armed || this.network.connected) {
            return;
        }
        this.network.connect();
        // connect() may leave the client unconnected, and then no login is sent.
        if (this.network.connected) {
            // Runs before login, which sends ConfigKeys.tokenValue and LoginAction.tokenParts.
            MenuFactory.getToken();
            this.network.login(ConfigKeys.tokenValue, LoginAction.tokenParts);
        }
    }
}
