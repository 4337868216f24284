package unnamed;

/** Labels of the item screen and the text panel. */
public final class MessageIds {
    public static final String OK = "OK";
    public static final String CLOSE = "\u0110\u00f3ng";
    public static final String costLabel = "Gi\u00e1: ";
    public static final String currencyUnit = " xu";
    public static final String kindOnePrefix = "\u00c1o";
    public static final String kindTwoPrefix = "M\u0169";
    public static final String levelLabel = "C\u1ea5p: ";
    public static final String missingItemLabel = "Thi\u1ebfu: ";
    public static final String powerLabel = "S\u1ee9c m\u1ea1nh: ";
    public static final String readyText = "S\u1eb5n s\u00e0ng";
    public static final String teamHint = "B\u1ea5m ch\u1ecdn \u0111\u1ec3 l\u1eadp \u0111\u1ed9i";
    public static final String tokenKey = "/";
    public static final String totalLabel = "T\u1ed5ng: ";
}
