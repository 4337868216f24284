package unnamed;

/** The program's labels, messages and resource names. */
public final class Texts {
    public static final String backLabel = "Tr\u1edf v\u1ec1";
    public static final String selectHint = "Nh\u1eadp s\u1ed1 l\u01b0\u1ee3ng";
    public static final String soundTitle = "\u00c2m thanh";
    public static final String[] titles = {"Th\u00f4ng b\u00e1o", "Nh\u1eadn th\u01b0\u1edfng", "\u0110\u1ed3ng \u00fd",
        "Thu th\u1eadp", "", "B\u1eadt tin nh\u1eafn", "T\u1eaft"};
    public static final String[] dialogTitles = {"", "H\u1ebft th\u1eddi gian ch\u1edd m\u00e1y ch\u1ee7"};
    public static final String[] messages = {"Kh\u00f4ng c\u00f3 \u00f4 n\u00e0o \u0111\u1ec3 g\u1eedi", "",
        "C\u00f3 \u00f4 \u0111ang ch\u1edd nh\u1eadn th\u01b0\u1edfng", "Kh\u00f4ng c\u00f3 \u00f4 n\u00e0o \u0111\u1ec3 nh\u1eadn",
        "Kh\u00f4ng c\u00f3 \u00f4 n\u00e0o \u0111\u1ec3 \u0111\u1eb7t"};
    public static final String[][] pageTexts = {{}, {"", "", "\u0110\u00e3 \u0111\u1eb7t xong", "\u0110\u00e3 g\u1eedi xong",
        "\u0110\u00e3 nh\u1eadn xong. G\u1eedi l\u1ea1i?"}};
    public static final String[][] menuTexts = {{"", "", "", "", "", "", "\u0110\u00e3 b\u1eadt tin nh\u1eafn t\u1ef1 \u0111\u1ed9ng",
        "\u0110\u00e3 t\u1eaft tin nh\u1eafn t\u1ef1 \u0111\u1ed9ng", "Chu k\u1ef3 g\u1eedi (gi\u00e2y)", "\u0110\u00e3 l\u01b0u"}};
    public static final String[][] helpTexts = {{"Ch\u01a1i m\u1edbi", "Tin nh\u1eafn t\u1ef1 \u0111\u1ed9ng", "Ti\u1ebfp t\u1ee5c",
        "B\u1ea3ng \u0111i\u1ec3m"}, {"", "", "", "C\u1ea5p \u0111\u1ed9"}};
    public static final String[] misc = {"Idle-Timeout", "Quay l\u1ea1i"};
    public static final String[] buttonTexts = {"Menu", "T\u1ea3i game", "Menu ch\u00ednh"};
    public static final String[] infoTexts = {"", "t\u1ef1 \u0111\u0103ng nh\u1eadp", "\u0110ang ch\u1edd \u0111\u0103ng nh\u1eadp l\u1ea1i",
        "T\u1ef1 \u0111\u0103ng nh\u1eadp l\u1ea1i sau ", " gi\u00e2y"};
    public static final String[] itemTexts = {"Ch\u1ecdn v\u1eadt ph\u1ea9m"};
    /**
     * SoundAction reads indexes 0 to 3 in pairs, one pair per setting, and picks within each pair
     * by the current state.
     */
    public static final String[] soundLabels = {"T\u1eaft rung", "B\u1eadt rung", "T\u1eaft nh\u1ea1c", "B\u1eadt nh\u1ea1c"};
    public static final String[][] tabTexts = {{"Tho\u00e1t", "T\u00f9y ch\u1ecdn", "\u00c2m thanh", "Tr\u00f2 ch\u01a1i"},
        {"Gi\u1edbi thi\u1ec7u", "Tr\u1ee3 gi\u00fap", "H\u01b0\u1edbng d\u1eabn", "", "Th\u00f4ng tin"}};
    public static final String[] warnings = {"", "", "", "", "C\u1ea3nh b\u00e1o k\u1ef9 n\u0103ng", "Th\u00f4ng b\u00e1o"};
    public static final String[] errors = {"S\u1ed1 l\u01b0\u1ee3ng t\u1ed1i \u0111a l\u00e0 99"};
    public static final String[] settingKeys = {"typing"};
    public static final String[] tokenTexts = {"|", "token.txt"};
    /**
     * Index 16 is reached only past fifteen slots, so keep their count.
     */
    public static final String[] recordNames = {"settings", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "debug"};
    /** Help, credits and about pages: text panel markup. */
    public static final String[] pages = {
        "Ph\u00edm tr\u00e1i: menu.\u00b5\u00b6336699\u00b6\u0118Ph\u00edm 2/8: di chuy\u1ec3n\nPh\u00edm 5: ch\u1ecdn\n"
            + "Ph\u00edm ph\u1ea3i: tr\u1edf v\u1ec1\n\u01192Ch\u00fac vui v\u1ebb!.",
        "\u01192Nh\u00f3m ph\u00e1t tri\u1ec3n\n\u01192C\u1eadu \u00fat",
        "\u01192Phi\u00ean b\u1ea3n 1.0\n\u01192MIDP 2.0"};
}
