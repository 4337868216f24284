/*
 * Opens a prompt with the selection hint whose confirm step shows this item id.
 */
package unnamed;

final class SelectItemAction implements Action {
 private final short itemId;

 /**
  * @param id item id.
  */
 public SelectItemAction(short id) {
     itemId = id;
 }

 public final void execute() {
     Game.ui.dialogs.prompt(Texts.selectHint, new ShowItemAction(itemId), 1);
 }
}
