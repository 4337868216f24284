package unnamed;

/** Sizes set by {@link MenuLayout#setup}. */
public final class Display2 {
    public static int offsetY;
}
