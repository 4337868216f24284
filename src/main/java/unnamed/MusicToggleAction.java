package unnamed;

/** Given whether music is on now, turns it the other way. */
final class MusicToggleAction implements Action {
    private final boolean on;

    MusicToggleAction(boolean on) {
        this.on = on;
    }

    public final void execute() {
        RoleInfo.musicOff = this.on;
        SoundPlayer.getInstance().playMusic(1);
    }
}
