/*
 * Background thread that sends a remove for each slot at status 5, waits up to 20 seconds for
 * BusyFlags.sendingOne to clear, then shows a popup carrying RetryDialogAction. With no status-5
 * slot it only shows a message. Unlike the other slot tasks it leaves ExitAction.syncing
 * untouched.
 */
package unnamed;

import java.util.Vector;

final class CollectRewardTask implements Action, Runnable {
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
     int teamId = GameData.teamId;
     Vector slots = GameData.slots;
     boolean any = false;
     int i;
     for (i = 0; i < slots.size(); ++i) {
         if (((ItemSlot) slots.elementAt(i)).status == 5) {
             BusyFlags.sendingOne = true;
             NetworkClient.get().remove(teamId, i);
             any = true;
         }
     }
     if (any) {
         long start = System.currentTimeMillis();
         while (BusyFlags.sendingOne) {
             ThreadUtil.sleep(10);
             // On timeout the guard is released and a popup with CancelAction replaces the result.
             if (System.currentTimeMillis() - start >= 20000L) {
                 running = false;
                 BusyFlags.sendingOne = false;
                 MenuFactory.showSingleAction(Texts.titles[2], Texts.dialogTitles[1], new CancelAction());
                 return;
             }
         }
         MenuFactory.showSingleAction(Texts.titles[2], Texts.pageTexts[1][4], new RetryDialogAction());
     } else {
         Game.ui.showMessage(Texts.messages[3]);
     }
     running = false;
 }
}
