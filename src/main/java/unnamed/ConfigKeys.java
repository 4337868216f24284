package unnamed;

/** Settings-driven labels and values; {@link #execute} reads them from the application properties. */
public final class ConfigKeys implements Action {
    public static String backText = "Tr\u1edf v\u1ec1";
    public static String selectText = "Ch\u1ecdn";
    public static String bubbleResource = "/bubble/";
    public static String confirmLabel = "X\u00e1c nh\u1eadn";
    public static String closeLabel = "\u0110\u00f3ng";
    public static String smsSentMessage = "\u0110\u00e3 g\u1eedi tin nh\u1eafn";
    public static String smsFailedMessage = "G\u1eedi tin nh\u1eafn th\u1ea5t b\u1ea1i";
    public static String smsAddress;
    public static String token = "";
    public static String tokenValue = "";

    public final void execute() {
        // Each run overwrites the defaults with the application's properties.
        smsAddress = MathUtil.getProperty("SMS-Destination");
        tokenValue = MathUtil.getProperty("Game-User");
        // The token is the device identifier, a dash, then the MIDlet version property.
        token = DeviceInfo.getIdentifier() + "-" + MathUtil.getProperty("MIDlet-Version");
    }
}
