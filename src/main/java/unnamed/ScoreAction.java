package unnamed;


/** Shows the player's items and levels. */
final class ScoreAction implements Action {
    public final void execute() {
        // One line per item as "name: label level"; with no items the panel text is empty.
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < GameData.items.size(); ++i) {
            ItemInfo item = (ItemInfo) GameData.items.elementAt(i);
            text.append(item.name).append(": ").append(MessageIds.levelLabel).append(item.level).append('\n');
        }
        core.GameCanvas.showPanel(Texts.helpTexts[0][3], text.toString());
    }
}
