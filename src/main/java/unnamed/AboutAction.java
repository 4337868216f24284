package unnamed;


/** Shows the about page. */
final class AboutAction implements Action {
    public final void execute() {
        // The title and page come from fixed slots of the text tables.
        core.GameCanvas.showPanel(Texts.tabTexts[1][4], Texts.pages[2]);
    }
}
