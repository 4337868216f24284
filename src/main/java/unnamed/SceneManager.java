package unnamed;

/** Scene requests: the server answers with the scene and its state messages. */
public final class SceneManager {
    /**
     * Returns the shared NetworkClient rather than an instance of its own.
     */
    public static NetworkClient instance() {
        return NetworkClient.get();
    }
}
