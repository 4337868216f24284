/*
 * Reads a quantity from the dialog: non-numeric or non-positive input is ignored and anything
 * above 99 shows an error, so only 1 to 99 reaches the byte cast, where it fits intact.
 */
package unnamed;

final class SendQuantityAction implements Action {
 private final int itemId;
 private final int slotIndex;

 public SendQuantityAction(int id, int n) {
     itemId = id;
     slotIndex = n;
 }

 public final void execute() {
     try {
         int qty;
         if ((qty = Integer.parseInt(Game.ui.dialogs.input.getText())) <= 0) {
             return;
         }
         if (qty > 99) {
             Game.ui.showMessage(Texts.errors[0]);
             return;
         }
         // The third argument is 1 when the slot's first count is positive, otherwise 2.
         if (ItemIcons.entries[slotIndex].counts[0] > 0) {
             NetworkClient.get().sendItems((short) itemId, (byte) qty, 1);
             return;
         }
         NetworkClient.get().sendItems((short) itemId, (byte) qty, 2);
     } catch (NumberFormatException e) {
     }
 }
}
