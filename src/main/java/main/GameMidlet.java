package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import core.GameCanvas;
import unnamed.LoginAction;
import unnamed.MenuFactory;
import unnamed.SpriteBase;

/** The start: shows the canvas, runs the menu settings, starts the loop and logs in. */
public final class GameMidlet extends MIDlet {
    public static final byte platform = 1;
    public static final String appUrl = "";
    public static GameMidlet instance;
    public static int currentState;
    /** The player's own sprite. */
    public static SpriteBase player = new SpriteBase(0, (byte) 0);
    public int posX;
    public int posY;

    protected void startApp() {
        // The instance check stops startApp, which can run again after a pause, from building a
        // second canvas and loop.
        if (instance != null) {
            return;
        }
        instance = this;
        GameCanvas canvas = new GameCanvas();
        // The canvas is shown before the menu settings run and the loop starts.
        Display.getDisplay(this).setCurrent(canvas);
        MenuFactory.init();
        canvas.start();
        // Login runs on its own thread, so startApp returns and the loop keeps painting while it
        // waits.
        new Thread() {
            public void run() {
                new LoginAction(true).execute();
            }
        }.start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
