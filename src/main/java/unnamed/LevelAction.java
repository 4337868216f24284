package unnamed;

/** Joins a room of the given level. */
final class LevelAction implements Action {
    private final byte level;

    LevelAction(byte level) {
        this.level = level;
    }

    public final void execute() {
        RoomManager.getInstance().join(this.level, (byte) 0, "");
    }
}
