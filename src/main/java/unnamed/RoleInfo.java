package unnamed;

/** The player's sound choices. */
public final class RoleInfo {
    /**
     * Both default to false, which means music and vibration start on.
     */
    public static boolean musicOff;
    public static boolean vibrateOff;
}
