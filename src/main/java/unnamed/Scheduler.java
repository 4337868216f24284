package unnamed;

/** Pending work of the game: reset drops waiting input. */
public final class Scheduler {
    private static final Scheduler instance = new Scheduler();

    public static Scheduler getInstance() {
        return instance;
    }

    /**
     * Drops queued input events only; other state is left as it is.
     */
    public final void reset() {
        EventQueue.clear();
    }
}
