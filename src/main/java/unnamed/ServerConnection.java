package unnamed;

/** The server connection, under the name the bot and the poller use. */
public final class ServerConnection {
    /**
     * Returns the same NetworkClient as SceneManager.instance.
     */
    public static NetworkClient getInstance() {
        return NetworkClient.get();
    }
}
