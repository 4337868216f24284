package unnamed;

import core.GameCanvas;

// ------------------------------------------------------------------
// LoginWaiter.java — Waits after a disconnect, then logs in again
// ------------------------------------------------------------------
final class LoginWaiter implements Runnable {
    LoginWaiter(LoginManager loginManager) {
    }

    public final void run() {
        System.out.println("LOGIN");
        try {
            // A connect that arrives during this pause sets the success flag, which chooses
            // between the refresh and closing the menu below.
            Thread.sleep(5000L);
        } catch (Exception ex) {
        }
        if (LoginManager.isLoginSucceeded()) {
            Tips.refresh();
        }
        if (!LoginManager.isLoginSucceeded()) {
            GameCanvas.closeMenu();
        }
        // Clearing the flag makes the next cycle count as failed unless onConnected runs again in
        // the meantime.
        LoginManager.resetLoginSucceeded(false);
        if (!LoginManager.loginPending) {
            return;
        }
        try {
            Thread.sleep(3000L);
        } catch (Exception ex2) {
        }
        GameCanvas.showMessage("C\u1eadu \u00fat: \u0110ang \u0111\u0103ng nh\u1eadp");
        // The reconnect is attempted only while a login is still pending, after a further 3-second
        // pause.
        WatchdogRegistry.instance().reconnect();
    }
}
