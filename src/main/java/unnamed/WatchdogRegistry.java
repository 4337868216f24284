package unnamed;

/**
 * Watches the connection: while armed, a lost connection is logged in again by the login manager;
 * disarmed, the idle watcher does it.
 */
public final class WatchdogRegistry {
    private static WatchdogRegistry instance;
    public final NetworkClient network = NetworkClient.get();
    public volatile boolean armed = true;

    public static WatchdogRegistry get() {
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

    /** Connects if needed and logs in with the token. */
    public final void reconnect() {
        this.network.connect();
        if (this.network.connected) {
            MenuFactory.getToken();
            this.network.login(ConfigKeys.tokenValue, LoginAction.tokenParts);
        }
    }
}
