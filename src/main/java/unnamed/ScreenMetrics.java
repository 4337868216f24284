package unnamed;

/** Sizes set by {@link MenuLayout#setup}. */
public final class ScreenMetrics {
    /**
     * All zero until MenuLayout.setup runs.
     */
    public static int fontHeight;
    public static int labelHeight;
    public static int padding;
    public static int rowHeight;
    public static int scale;
}
