/*
 * Background thread that, for each slot below status 6, sends code 123 when wantsUse is set and
 * 124 when wantsDrop is set, then waits up to 20 seconds for BusyFlags.sendingPair to clear before
 * reporting. A slot at status 5 sends nothing and instead diverts the run to a popup offering
 * CollectRewardTask.
 */
package unnamed;

import java.util.Vector;

final class BatchSendTask implements Action, Runnable {
 /** Re-entrancy guard. */
 private static boolean running;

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
     boolean needCollect = false;
     int teamId = GameData.teamId;
     Vector slots = GameData.slots;
     ThreadUtil.mark(123, slots.size(), 1);
     ThreadUtil.mark(124, slots.size(), 1);
     for (i = 0; i < slots.size(); ++i) {
         ItemSlot slot = (ItemSlot) slots.elementAt(i);
         // Status 6 and above is ignored; status 5 only flags a pending collect.
         if (slot.status < 6) {
             if (slot.status == 5) {
                 needCollect = true;
             } else {
                 if (slot.wantsUse) {
                     BusyFlags.sendingPair = true;
                     NetworkClient.get().send(teamId, i, 123);
                     any = true;
                 }
                 if (slot.wantsDrop) {
                     BusyFlags.sendingPair = true;
                     NetworkClient.get().send(teamId, i, 124);
                     any = true;
                 }
             }
         }
     }
     // Checked after the loop, so sends for other slots have already gone out; the run returns
     // without waiting for them.
     if (needCollect) {
         running = false;
         ExitAction.syncing = false;
         MenuFactory.showSingleAction(Texts.titles[1], Texts.messages[2], new CollectRewardTask());
         return;
     }
     if (any) {
         long start = System.currentTimeMillis();
         while (BusyFlags.sendingPair) {
             ThreadUtil.sleep(10);
             if (System.currentTimeMillis() - start >= 20000L) {
                 running = false;
                 BusyFlags.sendingPair = false;
                 MenuFactory.showSingleAction(Texts.titles[2], Texts.dialogTitles[1], new CancelAction());
                 return;
             }
         }
         Game.ui.showMessage(Texts.pageTexts[1][3]);
     } else {
         // Reached when no slot asked for either send.
         Game.ui.showMessage(Texts.messages[0]);
     }
     running = false;
     ExitAction.syncing = false;
 }
}
