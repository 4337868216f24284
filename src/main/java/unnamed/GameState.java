package unnamed;

/** Canvas states. */
public final class GameState {
    /**
     * The one canvas state given a name here.
     */
    public static final int PLAYING = 1;
}
