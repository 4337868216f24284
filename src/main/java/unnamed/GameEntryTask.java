package unnamed;

// ------------------------------------------------------------------
// GameEntryTask.java — Handles entering the game after connect
// ------------------------------------------------------------------
final class GameEntryTask implements Runnable {
    GameEntryTask(LoginManager loginManager) {
    }

    public final void run() {
        // The flag stops a second entry from starting while one is already running. It stays
        // cleared for the whole sequence.
        if (!LoginManager.isEnterAllowed()) {
            return;
        }
        LoginManager.setEnterAllowed(false);
        System.out.println("ENTER ONGAME");
        try {
            // The three pauses add up to about 6.6 seconds. An interrupted sleep just moves on to
            // the next step.
            Thread.sleep(2000L);
        } catch (Exception ex) {
        }
        SceneManager.instance().open(3, 0, 0);
        try {
            Thread.sleep(2400L);
        } catch (Exception ex) {
        }
        SoundPlayer.instance().playMusic(3);
        Tips.phase = 2;
        try {
            Thread.sleep(2200L);
        } catch (Exception ex) {
        }
        TradeManager.instance().start();
        AutoTradeBot.create().startIfEnabled();
        // The flag is set again only after the trade manager and the bot have been started.
        LoginManager.setEnterAllowed(true);
    }
}
