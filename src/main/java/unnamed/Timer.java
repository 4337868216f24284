package unnamed;

/** Counts the player's remaining seconds down as time passes. */
public final class Timer {
    /**
     * Starts counting when the class is loaded.
     */
    private static long last = System.currentTimeMillis();

    public static void tick() {
        long now = System.currentTimeMillis();
        int seconds = (int) ((now - last) / 1000L);
        // Only whole seconds are taken: after 2500 ms, last moves 2000 ms and the 500 ms carry
        // into the next tick. The remaining time never goes below 0.
        if (seconds > 0) {
            last += seconds * 1000L;
            GameData.remainingSeconds = Math.max(0, GameData.remainingSeconds - seconds);
        }
    }
}
