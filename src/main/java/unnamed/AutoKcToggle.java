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

    public void execute() {
        // The flag is static, so the toggle affects every instance.
        AutoTradeBot.enabled = !AutoTradeBot.enabled;
        // The message shows the state after the toggle.
        GameCanvas.showMessage(AutoTradeBot.enabled ? "\u0110\u00e3 b\u1eadt auto kc" : "\u0110\u00e3 t\u1eaft auto kc");
    }
}
