package unnamed;

/** Shows the active warning's notice and clears it. */
final class NoticeAction implements Action {
    private final int notice;

    NoticeAction(int notice) {
        this.notice = notice;
    }

    public final void execute() {
        WarningAction.active = false;
        core.GameCanvas.showMessage(Texts.warnings[5 - this.notice] + ": " + Texts.warnings[4]);
    }
}
