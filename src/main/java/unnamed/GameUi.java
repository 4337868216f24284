package unnamed;

import core.GameCanvas;

public final class GameUi {
    /** Message helpers; every member is the canvas's own. */
    public static class Messages extends GameCanvas {
        /**
         * Goes straight to the canvas message, which shows for three seconds.
         */
        public static void show(String text) {
            GameCanvas.showMessage(text);
        }
    }
}
