package unnamed;

/** The device's identifier, from the platform property. */
public final class DeviceInfo {
    public static String getIdentifier() {
        String platform = System.getProperty("microedition.platform");
        // A missing platform name, or one under seven characters, gives the fixed fallback.
        return platform == null || platform.length() < 7 ? "unknown-device" : platform;
    }
}
