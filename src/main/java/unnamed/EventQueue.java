package unnamed;

import core.GameCanvas;

/** Input waiting to be handled: clearing it forgets the keys held. */
public final class EventQueue {
    public static void clear() {
        // Clears only the held keys; the loop clears the one-frame presses itself.
        for (int i = 0; i < GameCanvas.keyHeld.length; ++i) {
            GameCanvas.keyHeld[i] = false;
        }
    }
}
