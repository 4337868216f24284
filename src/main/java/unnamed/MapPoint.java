package unnamed;

/** A point of the map that items fly to and from. */
public final class MapPoint {
    public static int tileSize = 1;
    public int x;
    public int y;

    public MapPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
