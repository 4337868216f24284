package unnamed;

/** Says whether the debug switch is on. */
final class DebugNotify implements Action {
    private final boolean on;

    DebugNotify(boolean on) {
        this.on = on;
    }

    public final void execute() {
        // Only reports the switch; it changes nothing.
        core.GameCanvas.showMessage("Debug " + (this.on ? "ON" : "OFF"));
    }
}
