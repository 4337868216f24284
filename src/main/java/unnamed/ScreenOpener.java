package unnamed;

// ------------------------------------------------------------------
// ScreenOpener.java — Action to open a room screen
// ------------------------------------------------------------------
final class ScreenOpener implements Action {
    private final RoomInfo room;

    ScreenOpener(final RoomInfo info) {
        this.room = info;
    }

    public final void execute() {
        // The room is always opened with 1 as the second argument.
        NetworkClient.instance().openRoom(this.room, 1);
    }
}
