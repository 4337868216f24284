package unnamed;

/** Sizes set by {@link MenuLayout#setup}. */
public final class FontInfo {
    /**
     * Zero until setup runs in the canvas constructor.
     */
    public static int height;
}
