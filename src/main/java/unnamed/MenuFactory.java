/*
 * Static helpers that fill menu vectors for the current screen, build one-item popups, and load
 * the token text once. Most builders insert at fixed indices, so a later insert at index 0 pushes
 * earlier items down. The stored idle timeout is read once when the class loads.
 */
package unnamed;

import java.util.Vector;

import main.GameMidlet;

/**
 * Menu builders and shared popup helpers.
 */
public final class MenuFactory {
  /** Copy of {@link GameMidlet#platform}. */
  public static final byte platform = GameMidlet.platform;

  /** Copy of {@link GameMidlet#appUrl}. */
  public static final String appUrl = GameMidlet.appUrl;

  public static final byte[] encodedKey = new byte[]{
      54, 56, 55, 52, 55, 52, 55, 48, 51, 65, 50, 70, 50, 70, 55, 55, 54, 49, 55, 48, 55, 54, 54, 69, 50, 69, 54, 68, 54,
      70, 54, 50, 54, 57, 50, 70};

  /** True after {@link #init()} has been called once. */
  private static boolean started;

  /** Defaults to 20; replaced by the stored value when it parses. */
  public static long idleTimeout = 20L;

  /** Cached token text. */
  private static String cachedToken;


  static {
    String v;
    // A missing property keeps the default 20 silently; a value that does not parse reports
    // Texts.misc[0] and also keeps 20.
    if ((v = MathUtil.getProperty(Texts.misc[0])) != null) {
      try {
        idleTimeout = Long.parseLong(v);
      } catch (NumberFormatException e) {
        ImageDrawer.reportError(Texts.misc[0]);
      }
    }
  }

  // -----------------------------------------------------------------
  //  Per-screen menu builders. Items are inserted at fixed indices.
  // -----------------------------------------------------------------

  /**
   * Build the main menu contents, with extra items for the current screen.
   */
  public static void buildMainMenu(Vector v) {
    v.insertElementAt(new MenuItem(Texts.helpTexts[0][0], new NewGameAction()), 0);
    v.insertElementAt(new MenuItem(Texts.helpTexts[0][1], new MainMenuAction()), 1);
    v.insertElementAt(new MenuItem(Texts.helpTexts[0][3], new ScoreAction()), 2);
    v.insertElementAt(new MenuItem(Texts.helpTexts[0][2], new ContinueAction()), 3);
    v.insertElementAt(new MenuItem(Texts.misc[1], new BackAction()), 4);
    v.insertElementAt(new MenuItem(Texts.backLabel, new CancelAction()), 5);
    v.insertElementAt(new MenuItem(Texts.buttonTexts[2], new MainMenuOpenAction()), 6);
    // Extras are added after the seven base items and before the screen-specific ones, which are
    // inserted at the front.
    MenuExtras.addExtras(v);
    if (GameWorld.screen == 5) {
      v.insertElementAt(new MenuItem(Texts.soundTitle, new SoundModeAction(false)), 0);
    }
    if (GameWorld.screen == 6) {
      // The label reflects the current flag and the action receives its negation: with vibrateOff
      // false it shows soundLabels[0] and passes true.
      v.insertElementAt(new MenuItem(
          (!RoleInfo.vibrateOff ? Texts.soundLabels[0] : Texts.soundLabels[1]), new VibrateToggleAction(!RoleInfo.vibrateOff)), 0);
      // Inserted at 1 after vibrate took 0, so the order is vibrate, music, then the base items.
      v.insertElementAt(
          new MenuItem((!RoleInfo.musicOff ? Texts.soundLabels[2] : Texts.soundLabels[3]), new MusicToggleAction(!RoleInfo.musicOff)), 1);
    }
    // Only on screen 23, and only while SellListAction.count is non-zero.
    if (GameWorld.screen == 23 && SellListAction.count != 0) {
      v.insertElementAt(new MenuItem(Texts.itemTexts[0], new SellListAction(true, -1)), 0);
    }
    if (GameWorld.screen == 25) {
      v.insertElementAt(new MenuItem(Texts.tabTexts[1][2], new HelpPageAction()), 1);
      v.insertElementAt(new MenuItem(Texts.tabTexts[1][0], new CreditsAction()), 2);
      // Inserting this at 0 shifts help and credits to positions 2 and 3.
      if (LoginAction.loggedIn) {
        v.insertElementAt(new MenuItem(Texts.titles[6] + " " + Texts.infoTexts[1], new LoginAction(false)), 0);
      }
    }
    // Returning here means the warning item for screens 13 to 16 is never added while a notice is
    // active.
    if (WarningAction.active) {
      v.insertElementAt(new MenuItem(Texts.warnings[5], new NoticeAction(0)), 0);
      return;
    }
    // Both bounds are inclusive: screens 13, 14, 15 and 16 qualify.
    if (GameWorld.screen >= 13 && GameWorld.screen <= 16 && SkillInfo.available != 0) {
      v.insertElementAt(new MenuItem(Texts.warnings[4], new WarningAction(true)), 0);
    }
  }

  /** Game-menu structure. */
  public static void buildGameMenu(Vector v) {
    // Eight fixed items at indices 0 to 7, with no screen checks.
    v.insertElementAt(new MenuItem(Texts.tabTexts[0][3], new GameMenuAction()), 0);
    v.insertElementAt(new MenuItem(Texts.tabTexts[1][2], new HelpPageAction()), 1);
    v.insertElementAt(new MenuItem(Texts.tabTexts[1][0], new CreditsAction()), 2);
    v.insertElementAt(new MenuItem(Texts.infoTexts[1], new AutoLoginAction()), 3);
    v.insertElementAt(new MenuItem(Texts.helpTexts[0][3], new ScoreAction()), 4);
    v.insertElementAt(new MenuItem(Texts.misc[1], new BackAction()), 5);
    v.insertElementAt(new MenuItem(Texts.backLabel, new CancelAction()), 6);
    v.insertElementAt(new MenuItem(Texts.buttonTexts[2], new MainMenuOpenAction()), 7);
  }

  /* Options menu. */
  public static void buildOptionsMenu(Vector v) {
    v.insertElementAt(new MenuItem(Texts.buttonTexts[1], new LoadGameAction()), 0);
    v.insertElementAt(new MenuItem(Texts.buttonTexts[2], new MainMenuOpenAction()), 1);
    v.insertElementAt(new MenuItem(Texts.misc[1], new BackAction()), 2);
    // The LoginAction(false) item goes on top only while IdleTimeoutWatcher is running.
    if (IdleTimeoutWatcher.running) {
      v.insertElementAt(new MenuItem(Texts.titles[6] + " " + Texts.infoTexts[1], new LoginAction(false)), 0);
    }
  }

  /** Help menu. */
  public static void buildHelpMenu(Vector v) {
    v.insertElementAt(new MenuItem(Texts.helpTexts[1][3], new LevelAction((byte) 1)), 0);
    v.insertElementAt(new MenuItem(Texts.buttonTexts[2], new MainMenuOpenAction()), 1);
    if (LoginAction.loggedIn) {
      v.insertElementAt(new MenuItem(Texts.titles[6] + " " + Texts.infoTexts[1], new LoginAction(false)), 0);
    }
  }

  /** Loads and splits the token text once, then returns the configured token value. */
  public static String getToken() {
    // Only the first call loads: TokenLoader is set up, the fetched text is cached and split into
    // LoginAction.tokenParts, part 2 is replaced, and the loader is released. A null fetch leaves
    // the cache null, so the next call loads again.
    if (cachedToken == null) {
      TokenLoader.setup(MessageIds.tokenKey);
      cachedToken = LoginAction.tokenText = TokenLoader.fetch(Texts.tokenTexts[1]);
      LoginAction.tokenParts = ThreadUtil.split(cachedToken, Texts.tokenTexts[0]);
      // Needs at least three split parts and a device identifier of at least seven characters, or
      // this line throws.
      LoginAction.tokenParts[2] = ThreadUtil.replace(ConfigKeys.token, DeviceInfo.getIdentifier().substring(0, 7), "");
      TokenLoader.release();
    }
    // The result is ConfigKeys.tokenValue on every call, not the cached text.
    return ConfigKeys.tokenValue;
  }

  /**
   * Builds a one-item popup menu, with back handler. Used by several actions.
   */
  public static void showSingleAction(String label, String title, Action onClick) {
    Vector v = new Vector();
    v.addElement(new MenuItem(label, onClick));
    // The shared back item always follows the single action; title heads the menu while label
    // names the item.
    v.addElement(Game.ui.backItem);
    Game.ui.showMenu(title, v);
  }

  /**
   * Runs the {@link ConfigKeys} action once.
   */
  public static void init() {
    if (started) {
      return;
    }
    new ConfigKeys().execute();
    // Set only after execute returns, so if it throws the next init tries again.
    started = true;
  }

  /**
   * Runs a {@link ConfirmDialog}: true asks first, false leaves the game.
   */
  public static void showConfirm(boolean ask) {
    new ConfirmDialog(ask).execute();
  }
}
