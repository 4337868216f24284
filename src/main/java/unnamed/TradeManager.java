package unnamed;

/** The room entry, under the name the entry task uses. */
public final class TradeManager {
    public static TradeManager instance() {
        // Each call makes a new object that holds no state; only start() does work.
        return new TradeManager();
    }

    public final void start() {
        RoomManager.getInstance().enter();
    }
}
