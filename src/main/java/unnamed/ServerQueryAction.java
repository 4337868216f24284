/*
 * Prompts with menuTexts[0][8] and passes the entry to a ParseInputAction owned by this.
 */
package unnamed;

class ServerQueryAction implements Action {
 /** Owner menu. */
 final MainMenuAction owner;

 ServerQueryAction(MainMenuAction owner) {
     this.owner = owner;
 }

 public void execute() {
     Game.ui.dialogs.prompt(Texts.menuTexts[0][8], new ParseInputAction(this), 0);
 }
}
