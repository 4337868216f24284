package unnamed;

/** Moves between the main screen and rooms. */
public final class Navigator {
    private static Navigator instance;

    public static Navigator instance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    public final void openMain() {
        ScreenManager.instance().current = GameWorld.instance;
    }

    public final void setRoom(int roomId) {
        GameWorld.roomId = roomId;
    }

    public final void goTo(int roomId) {
        setRoom(roomId);
        openMain();
    }
}
