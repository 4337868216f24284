package unnamed;

import java.util.Vector;

/** The mod's own entries in the main menu: the bot and the slot tasks. */
public final class MenuExtras {
    public static void addExtras(Vector v) {
        v.addElement(new MenuItem("C\u1eadu \u00fat", AutoTradeBot.create()));
        v.addElement(new MenuItem("G\u1eedi \u00f4", new BatchSendTask()));
        v.addElement(new MenuItem(Texts.titles[1], new CollectRewardTask()));
    }
}
