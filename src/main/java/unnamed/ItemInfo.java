package unnamed;

/** An item the player holds: its code is the id sent to the server. */
public final class ItemInfo {
    public int id;
    public int code;
    public String name;
    public int level;
    public int count;
    public int[] amounts;

    public ItemInfo(int id, String name, int level, int amount) {
        this.id = this.code = id;
        this.name = name;
        this.level = level;
        this.amounts = new int[] {amount};
    }
}
