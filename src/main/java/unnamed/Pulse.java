package unnamed;

/** A point with an age: a wisp's pulse ring, or a sprite's anchor. */
public final class Pulse {
    public int x;
    public int y;
    public int age;

    /**
     * Leaves x, y and age at zero.
     */
    public Pulse() {
    }

    public Pulse(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Sets the position through the two-argument constructor, then the age.
     */
    public Pulse(int x, int y, int age) {
        this(x, y);
        this.age = age;
    }
}
