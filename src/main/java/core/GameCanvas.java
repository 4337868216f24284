package core;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import unnamed.BaseCanvas;
import unnamed.CloseAction;
import unnamed.Dialog;
import unnamed.Font;
import unnamed.Game;
import unnamed.GameWorld;
import unnamed.IdleTimeoutWatcher;
import unnamed.MenuFactory;
import unnamed.MenuItem;
import unnamed.MenuLayout;
import unnamed.Screen;
import unnamed.ScreenManager;
import unnamed.ScrollList;
import unnamed.ScrollTextPanel;
import unnamed.StatusBar;
import unnamed.Texts;
import unnamed.Timer;

/**
 * The one canvas: input state, screen metrics, fonts, the current screen, popup and list,
 * messages, the input dialog and the game loop.
 */
public class GameCanvas extends BaseCanvas implements Runnable {
    public static GameCanvas instance;
    public static GameCanvas canvas;
    public static GameCanvas itemHandler;
    public static GameCanvas keyHandler;
    public static GameCanvas stateMachine;
    public static StatusBar theme;
    public static StatusBar dialogRenderer;
    public static Dialog dialogs = new Dialog();
    public static Dialog dialog;

    public static int width;
    public static int height;
    public static int screenWidth;
    public static int screenHeight;
    public static int bottomInset;
    public static int commandBarHeight;
    public static int layoutMode = 0;
    public static int state;
    public static boolean inGame;
    public static boolean dirty;

    public static Font font = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, 0x000000);
    public static Font textFont = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, 0x202020);
    public static Font warnFont = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, 0xCC0000);
    public static Font highlightFont = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, 0x0050A0);
    public static Font labelFont = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, 0xFFFFFF);
    public static Font textMetrics = font;

    /** Keys by their number: 2 up, 8 down, 4 left, 6 right, 5 fire. */
    public static boolean[] keyHeld = new boolean[10];
    private static boolean[] keyDown = new boolean[10];
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static boolean pointerDragged;
    public static boolean dragging;
    public static int pointerX;
    public static int pointerY;
    public static int customPointerX;
    private static int pressX;
    private static int pressY;
    public static long frame;
    public static long tick;

    public static ScrollList currentList;
    public static Screen currentPopup;
    public static ScrollList menu;
    public static Vector pendingMenu;
    public static MenuItem backItem;
    private static String menuTitle;
    private static String message;
    private static long messageUntil;
    private static String info;
    private static long infoUntil;
    private boolean running;

    public GameCanvas() {
        // Full-screen mode is set on every construction, but only the first canvas fills the
        // static handles below.
        setFullScreenMode(true);
        // A second canvas returns here, so every static handle keeps pointing at the first one.
        if (instance != null) {
            return;
        }
        instance = canvas = itemHandler = keyHandler = stateMachine = this;
        Game.instance = Game.ui = this;
        width = screenWidth = getWidth();
        height = screenHeight = getHeight();
        // The command bar is one plain-font line plus 4 pixels, so a 12-pixel font gives 16. The
        // bottom inset equals it.
        commandBarHeight = font.getHeight() + 4;
        bottomInset = commandBarHeight;
        MenuLayout.setup(width, font.getHeight());
        theme = dialogRenderer = StatusBar.getInstance();
        backItem = new MenuItem(Texts.backLabel, new CloseAction());
        menu = ScrollList.getInstance();
        ScreenManager.instance().current = GameWorld.instance;
    }

    /** Starts the loop: update, then repaint, about 20 times a second. */
    public final void start() {
        this.running = true;
        new Thread(this).start();
    }

    /**
     * Each pass updates, paints synchronously through serviceRepaints, then sleeps 50 ms. That
     * caps the loop at 20 frames a second, and slower work makes it fewer.
     */
    public final void run() {
        while (this.running) {
            try {
                update();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            repaint();
            serviceRepaints();
            try {
                // An interrupt only cuts this sleep short; the loop keeps running.
                Thread.sleep(50L);
            } catch (InterruptedException e) {
            }
        }
    }

    public final void update() {
        ++frame;
        ++tick;
        // Only one layer gets the update: the open list first, else the popup, else the current
        // screen.
        if (currentList != null) {
            ScrollList list = currentList;
            list.update();
            list.animate();
        } else if (currentPopup != null) {
            currentPopup.update();
        } else if (ScreenManager.instance().current != null) {
            ScreenManager.instance().current.update();
        }
        // Timers and sprites advance every frame, whichever layer has input.
        Timer.tick();
        GameWorld.updateSprites();
        // keyDown is cleared only after every layer has read it. A press therefore shows in
        // isKeyPressed for exactly one update, while keyHeld lasts until release.
        for (int i = 0; i < keyDown.length; ++i) {
            keyDown[i] = false;
        }
        // The pointer edge flags also last one update; the dragging flag and the coordinates
        // persist.
        pointerPressed = pointerReleased = pointerDragged = false;
    }

    public final void render(Graphics g) {
        // The clip is reset because the screen or popup may leave it changed.
        resetClip(g);
        Screen screen = ScreenManager.instance().current;
        // A popup paints instead of the screen, not over it.
        if (currentPopup != null) {
            currentPopup.paint(g);
        } else if (screen != null) {
            screen.paint(g);
        } else {
            paintBackground(g);
        }
        resetClip(g);
        // The list paints over whichever base layer was drawn.
        if (currentList != null) {
            if (menuTitle != null) {
                // The title panel sits just above the list content. Its top is contentY minus one
                // line minus 14, it is 4 pixels taller than the text, and the text starts 2 pixels
                // inside it.
                theme.drawPanel(g, 2, currentList.contentY - font.getHeight() - 14, width - 4, font.getHeight() + 4);
                labelFont.drawString(g, menuTitle, width / 2, currentList.contentY - font.getHeight() - 12, 2);
            }
            currentList.paint(g);
            // Removes any translation the list left, so the notes below draw in screen
            // coordinates.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            resetClip(g);
        }
        // A note shows until its deadline passes; an expired one stays stored but is not drawn.
        long now = System.currentTimeMillis();
        if (info != null && now < infoUntil) {
            // Info sits at the top and the message at mid-screen, and both can show at once.
            drawNote(g, info, 2);
        }
        if (message != null && now < messageUntil) {
            drawNote(g, message, height / 2);
        }
    }

    private static void drawNote(Graphics g, String text, int y) {
        // Text wraps 20 pixels narrower than the screen inside a panel 8 narrower. Panel height is
        // lines times line height plus 6, so 3 lines of 12 pixels give 42.
        String[] lines = font.wrapText(text, width - 20);
        theme.drawPanel(g, 4, y, width - 8, lines.length * font.getHeight() + 6);
        for (int i = 0; i < lines.length; ++i) {
            labelFont.drawString(g, lines[i], width / 2, y + 3 + i * font.getHeight(), 2);
        }
    }

    public final void paintBackground(Graphics g) {
        g.setColor(0x3A6EA5);
        g.fillRect(0, 0, width, height);
    }

    public final void resetClip(Graphics g) {
        // The clip origin is offset by the translation, so it always covers the whole screen.
        g.setClip(-g.getTranslateX(), -g.getTranslateY(), width, height);
    }

    // ----------------------------------------------------------------- input

    private static int keyNumber(int keyCode) {
        // Number keys map to their digit. Other keys fall back to game actions on the keypad
        // directions, so UP and 2 give the same number. Anything else gives -1.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        switch (instance.getGameAction(keyCode)) {
            case UP: return 2;
            case DOWN: return 8;
            case LEFT: return 4;
            case RIGHT: return 6;
            case FIRE: return 5;
            default: return -1;
        }
    }

    public final void onKeyPressed(int keyCode) {
        // Every press, including soft and unmapped keys, is recorded and resets the idle time.
        GameWorld.lastEvent = keyCode;
        IdleTimeoutWatcher.lastActivity = System.currentTimeMillis();
        // -6 is handled as the left soft key and -7 as the right; neither sets key state.
        if (keyCode == -6 || keyCode == -7) {
            softKey(keyCode == -6);
            return;
        }
        int k = keyNumber(keyCode);
        if (k < 0) {
            return;
        }
        // Fire with a list open selects in the list and is not recorded for the screen below.
        if (k == 5 && currentList != null) {
            currentList.handleCommand(0, 0);
            return;
        }
        keyHeld[k] = true;
        keyDown[k] = true;
    }

    public final void onKeyReleased(int keyCode) {
        int k = keyNumber(keyCode);
        if (k >= 0) {
            keyHeld[k] = false;
        }
    }

    /** Runs a key as if it had been pressed. */
    public final void handleKey(int keyCode) {
        onKeyPressed(keyCode);
    }

    /** Soft keys go to the open list, else the popup, else the current screen. */
    private static void softKey(boolean left) {
        if (currentList != null) {
            currentList.softKey(left);
        } else if (currentPopup != null) {
            currentPopup.softKey(left);
        } else if (ScreenManager.instance().current != null) {
            ScreenManager.instance().current.softKey(left);
        }
    }

    public final boolean isKeyPressed(int key) {
        // key must be 0 to 9, or the array index throws.
        return keyDown[key];
    }

    public final void onPointerPressed(int x, int y) {
        pointerPressed = true;
        dragging = true;
        // customPointerX always mirrors pointerX. The press position is the anchor for the drag
        // deltas.
        pressX = pointerX = customPointerX = x;
        pressY = pointerY = y;
    }

    public final void onPointerDragged(int x, int y) {
        pointerDragged = true;
        pointerX = customPointerX = x;
        pointerY = y;
    }

    public final void onPointerReleased(int x, int y) {
        pointerReleased = true;
        dragging = false;
        pointerX = customPointerX = x;
        pointerY = y;
    }

    public final boolean pointerWithin(int x, int y, int w, int h) {
        // The right and bottom edges are exclusive: a 10-wide box at x 0 covers 0 to 9.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public final boolean isPointerInRect(int x, int y, int w, int h) {
        return pointerWithin(x, y, w, h);
    }

    /** Content follows the pointer: dragging up scrolls forward. */
    public final int dragDeltaY() {
        // Positive when the pointer has moved up since the press: pressed at 100 and now at 60
        // gives 40.
        return pressY - pointerY;
    }

    public final int dragDeltaX() {
        return pressX - pointerX;
    }

    public final int getDragDistance() {
        return dragDeltaY();
    }

    // ----------------------------------------------------------------- menus and messages

    /** Opens the main menu, or the game menu inside a game room. */
    public static void openMenu() {
        // The menu is rebuilt on every call, choosing by whether a game room is open.
        Vector v = new Vector();
        if (inGame) {
            MenuFactory.buildGameMenu(v);
        } else {
            MenuFactory.buildMainMenu(v);
        }
        // The main and game menus have no title, so any earlier title is dropped.
        menuTitle = null;
        ScrollList.getInstance().setItems(v, 0);
    }

    public static void showMenu(String title, Vector items) {
        ScrollList.getInstance().setItems(items, 2);
        menuTitle = title;
    }

    /** Shows a text panel with the given markup as the popup. */
    public static void showPanel(String title, String markup) {
        // The list is closed first because it paints over the popup and takes its input.
        closeMenu();
        ScrollTextPanel.getInstance().setContent(new Hashtable(), title, markup, (byte) -1);
        currentPopup = ScrollTextPanel.getInstance();
    }

    public static void closeMenu() {
        // Only the list closes; an open popup stays.
        currentList = null;
        menuTitle = null;
    }

    public static void showMessage(String text) {
        System.out.println("MESSAGE " + text);
        message = text;
        // A message lasts 3 seconds and info 1.5. A new one replaces the old and restarts the
        // time.
        messageUntil = System.currentTimeMillis() + 3000L;
    }

    public static void showInfo(String text) {
        System.out.println("INFO " + text);
        info = text;
        infoUntil = System.currentTimeMillis() + 1500L;
    }

    public static String formatNumber(int value) {
        // Groups digits by three with dots: 1234567 gives "1.234.567" and -1000 gives "-1.000".
        String digits = String.valueOf(Math.abs(value));
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < digits.length(); ++i) {
            // A dot goes before a digit when the digits left, counting this one, are a multiple of
            // three.
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                out.append('.');
            }
            out.append(digits.charAt(i));
        }
        return (value < 0 ? "-" : "") + out.toString();
    }

    /** Clears the menu waiting to be shown. */
    public static void resetPending() {
        pendingMenu = null;
    }

    /** Leaves the current state: closes popups and lists and goes back to the world. */
    public final void exit() {
        // Popup and list both close, so nothing covers the world screen.
        currentPopup = null;
        closeMenu();
        ScreenManager.instance().current = GameWorld.instance;
    }

    /** Shows the screen under a closed popup again. */
    public final void restoreScreen() {
        repaint();
    }

    public final void refresh() {
        // dirty is cleared before the repaint is requested.
        dirty = false;
        repaint();
    }

    /** Entries of the item screen that carry a command id instead of an action. */
    public final void onSelect(int itemId, int param) {
        Screen.getInstance().runCommand(itemId, param);
    }
}
