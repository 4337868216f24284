package unnamed;

/** The image caches. */
public final class Cache {
    public static void clear() {
        // Empties both the image cache and the icon cache.
        ImageDrawer.imageCache.clear();
        ImageDrawer.iconCache.clear();
    }
}
