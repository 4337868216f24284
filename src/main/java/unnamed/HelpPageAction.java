package unnamed;


/** Shows the help page. */
final class HelpPageAction implements Action {
    public final void execute() {
        core.GameCanvas.showPanel(Texts.tabTexts[1][2], Texts.pages[0]);
    }
}
