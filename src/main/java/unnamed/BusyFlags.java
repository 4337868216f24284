package unnamed;

/** Set by a task before a send; the network reader clears them when the ack arrives. */
public final class BusyFlags {
    /**
     * These are volatile because they are written and read on different threads.
     */
    public static volatile boolean sendingPair;
    public static volatile boolean sendingAll;
    public static volatile boolean sendingOne;
}
