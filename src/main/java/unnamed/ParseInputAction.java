/*
 * Parses the dialog input as an int, using 5 when it is not numeric, stores it, confirms, then
 * rebuilds the main menu.
 */
package unnamed;

class ParseInputAction implements Action {
	/** Owner action. */
	final ServerQueryAction owner;

	ParseInputAction(ServerQueryAction owner) {
		this.owner = owner;
	}

	public void execute() {
		int val = 5;
		try {
			val = Integer.parseInt(Game.ui.dialogs.input.getText());
		} catch (NumberFormatException e) {
			// default 5
		}
		SettingsStore.setValue(val);
		Game.ui.showMessage(Texts.menuTexts[0][9]);
		new MainMenuAction().execute();
	}
}
