package unnamed;

// ------------------------------------------------------------------
// ThreadLauncher.java — Launch AutoTradeBot work thread
// ------------------------------------------------------------------
class ThreadLauncher implements Action {
    final AutoTradeBot bot;

    ThreadLauncher(AutoTradeBot bot) {
        this.bot = bot;
    }

    public void execute() {
        // Each call starts a new thread on the same bot, so repeated calls run it concurrently.
        new Thread(this.bot).start();
    }
}
