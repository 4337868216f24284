package unnamed;


/** Shows the credits. */
final class CreditsAction implements Action {
    public final void execute() {
        // The title and page come from fixed slots of the text tables.
        core.GameCanvas.showPanel(Texts.tabTexts[1][0], Texts.pages[1]);
    }
}
