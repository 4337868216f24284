package unnamed;

/** A team: the members it needs and how many of each. */
public final class TeamData {
    public int id;
    public String name;
    public int itemId;
    public int power;
    public int[] memberIds;
    public int[] memberCounts;

    /**
     * memberIds and memberCounts are parallel arrays of length members, zero-filled until set.
     */
    public TeamData(int id, String name, int itemId, int power, int members) {
        this.id = id;
        this.name = name;
        this.itemId = itemId;
        this.power = power;
        this.memberIds = new int[members];
        this.memberCounts = new int[members];
    }
}
