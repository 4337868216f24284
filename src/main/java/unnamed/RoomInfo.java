package unnamed;

/** A room to open. */
public final class RoomInfo {
    /**
     * Public and mutable; it is not copied when handed on.
     */
    public int id;

    public RoomInfo(int id) {
        this.id = id;
    }
}
