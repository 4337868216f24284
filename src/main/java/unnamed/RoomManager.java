package unnamed;

/** Room entry: {@link #enter} lets the server pick, {@link #join} takes a level, table and password. */
public final class RoomManager {
    /**
     * Created on first use; getInstance is not synchronized.
     */
    private static RoomManager instance;

    public static RoomManager getInstance() {
        if (instance == null) {
            instance = new RoomManager();
        }
        return instance;
    }

    public final void enter() {
        NetworkClient.get().enterRoom();
    }

    /**
     * Level and room are bytes, so callers must fit both into -128..127.
     */
    public final void join(byte level, byte room, String password) {
        NetworkClient.get().join(level, room, password);
    }
}
