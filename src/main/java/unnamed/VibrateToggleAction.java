package unnamed;

import javax.microedition.lcdui.Display;

import main.GameMidlet;

/** Given whether vibration is on now, turns it the other way. */
final class VibrateToggleAction implements Action {
    private final boolean on;

    VibrateToggleAction(boolean on) {
        this.on = on;
    }

    public final void execute() {
        // The flag stores the state before the toggle, so true turns vibration off. Turning it on
        // buzzes once for 200 ms.
        RoleInfo.vibrateOff = this.on;
        if (!RoleInfo.vibrateOff) {
            Display.getDisplay(GameMidlet.instance).vibrate(200);
        }
    }
}
