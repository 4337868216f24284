package unnamed;

/** Where a sprite may appear; occupied counts the sprites on it. */
public final class SpawnPoint {
    public int x;
    public int y;
    /**
     * Counts sprites on this point; it starts at 0.
     */
    public int occupied;

    public SpawnPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
