package unnamed;

/** Ring colours, chosen by {@link GameWorld#paletteIndex}. */
public final class Palette {
    /**
     * 24-bit RGB values, indexed by GameWorld.paletteIndex, so keep their order.
     */
    public static final int[] colors = {0xFFFFFF, 0xA0E0FF, 0xFFE080};
}
