package unnamed;

import core.GameCanvas;

// ------------------------------------------------------------------
// AutoKcToggle.java — Toggle auto-kc on/off
// ------------------------------------------------------------------
class AutoKcToggle implements Action {
    final AutoTradeBot bot;

    AutoKcToggle(AutoTradeBot bot) {
        this.bot = bot;
    }

    public void perform() {
        AutoTradeBot.autoKc = !AutoTradeBot.autoKc;
        GameCanvas.showMessage(AutoTradeBot.autoKc ? "\u0110\u00e3 b\u1eadt auto kc" : "\u0110\u00e3 t\u1eaft auto kc");
    }
}
