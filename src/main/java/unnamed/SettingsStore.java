package unnamed;

/** The poller's interval in seconds. */
public final class SettingsStore {
    /**
     * Default of 5 seconds; setValue stores the value as given.
     */
    public static int interval = 5;

    public static void setValue(int value) {
        interval = value;
    }
}
