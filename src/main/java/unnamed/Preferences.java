package unnamed;

/** Input style: touch panels draw the list sunken and highlight rows in colour. */
public final class Preferences {
    /**
     * Static and false until set, so the default is the non-touch look.
     */
    public static boolean touchMode;
}
