package unnamed;

/** Turns music and vibration on or off together. */
final class SoundModeAction implements Action {
    private final boolean on;

    SoundModeAction(boolean on) {
        this.on = on;
    }

    public final void execute() {
        // Sets both flags in one step, so music and vibration always end up matching.
        RoleInfo.musicOff = RoleInfo.vibrateOff = !this.on;
        // The message ends in " +" when turned on and " -" when turned off.
        core.GameCanvas.showMessage(Texts.soundTitle + (this.on ? " +" : " -"));
    }
}
