package unnamed;

/** An item's icon, prices and name. */
public final class ItemStats {
    public int iconId;
    public int primary;
    public int secondary;
    public String name;

    public ItemStats(int iconId, int primary, int secondary, String name) {
        this.iconId = iconId;
        this.primary = primary;
        this.secondary = secondary;
        this.name = name;
    }
}
