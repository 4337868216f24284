package unnamed;

/** Sizes set by {@link MenuLayout#setup}. */
public final class ListStyle {
    public static int rowHeight;
}
