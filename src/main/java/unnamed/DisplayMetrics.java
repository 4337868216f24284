package unnamed;

/** Sizes set by {@link MenuLayout#setup}. */
public final class DisplayMetrics {
    /**
     * Zero until setup runs in the canvas constructor.
     */
    public static byte lineHeight;
    public static int scale;
}
