/*
 * Background thread that writes info.code into each slot that is empty (code -1) or at status 6 or
 * above, resets its map tile and sends the change, then waits up to 20 seconds for
 * BusyFlags.sendingAll to clear. The static running flag turns execute into a no-op while a run is
 * active.
 */
package unnamed;

import java.util.Vector;

final class ApplyStateTask implements Action, Runnable {
 /** Source item info; payload is {@code info.code}. */
 private final ItemInfo info;

 /** Re-entrancy guard. */
 private static boolean running;

 public ApplyStateTask(ItemInfo info) {
     this.info = info;
 }

 public final void execute() {
     if (running) {
         return;
     }
     running = true;
     new Thread(this).start();
 }

 public final void run() {
     running = true;
     ExitAction.syncing = true;
     boolean any = false;
     int i;
     int teamId = GameData.teamId;
     Vector slots = GameData.slots;
     ThreadUtil.mark(info.code, slots.size(), 2);
     for (i = 0; i < slots.size(); ++i) {
         ItemSlot slot = (ItemSlot) slots.elementAt(i);
         // Which slots are kept: status 3 with code 7 is skipped, while status 3 with code -1 or
         // status 6 with any code is rewritten.
         if (slot.status < 6 && slot.code != -1) {
             continue;
         }
         if (slot.category == 2) {
             slot.tile = 120;
         } else {
             slot.tile = 34;
         }
         // Row-major index: row 2, col 5 with 10 columns writes tiles[25].
         GameWorld.tiles[slot.row * GameWorld.columns + slot.col] = (short) slot.tile;
         // An occupied slot is first cleared to -1, so the new code is sent after the clear.
         if (slot.code != -1) {
             NetworkClient.get().setSlot(teamId, i, -1);
         }
         slot.code = -1;
         BusyFlags.sendingAll = true;
         NetworkClient.get().setSlot(teamId, i, info.code);
         any = true;
     }
     if (any) {
         long start = System.currentTimeMillis();
         while (BusyFlags.sendingAll) {
             ThreadUtil.sleep(10);
             if (System.currentTimeMillis() - start >= 20000L) {
                 running = false;
                 BusyFlags.sendingAll = false;
                 MenuFactory.showSingleAction(Texts.titles[2], Texts.dialogTitles[1], new CancelAction());
                 return;
             }
         }
         Game.ui.showMessage(Texts.pageTexts[1][2]);
     } else {
         Game.ui.showMessage(Texts.messages[4]);
     }
     running = false;
     ExitAction.syncing = false;
 }
}
