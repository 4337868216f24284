package unnamed;

import core.GameCanvas;
import main.GameMidlet;

// ------------------------------------------------------------------
// LoginManager.java — Handles login flow
// ------------------------------------------------------------------
public class LoginManager {
	public static boolean loginPending;
	private static boolean loginSucceeded;
	private static boolean enterAllowed;

	static {
		loginPending = false;
		// This starts true, so the first LoginWaiter cycle refreshes as if a login had already
		// succeeded.
		loginSucceeded = true;
		enterAllowed = true;
	}

	public static LoginManager create() {
		return new LoginManager();
	}

	public void onDisconnected() {
		GameCanvas.closeMenu();
		GameMidlet.currentState = 8;
		GameCanvas.showMessage("C\u1eadu \u00fat: M\u1ea5t k\u1ebft n\u1ed1i");
		// The wait and retry run on a new thread, so this returns at once.
		new Thread(new LoginWaiter(this)).start();
	}

	public void onConnected() {
		loginSucceeded = true;
		// Without a pending login, a reconnect only records success and does not enter the game.
		if (!loginPending) {
			return;
		}
		new Thread(new GameEntryTask(this)).start();
	}

	static boolean isLoginSucceeded() {
		return loginSucceeded;
	}

	/**
	 * The argument is ignored. The flag is always cleared and false is always returned.
	 */
	static boolean resetLoginSucceeded(boolean b) {
		loginSucceeded = false;
		return false;
	}

	static boolean isEnterAllowed() {
		return enterAllowed;
	}

	static boolean setEnterAllowed(boolean allowed) {
		LoginManager.enterAllowed = allowed;
		// Returns the value just stored.
		return allowed;
	}
}
