/*
 * Polls once a second. Under 30 seconds of idleness nothing happens, from 30 to 40 seconds a
 * countdown is shown, and past 40 seconds the watchdog is disarmed and a notice shown. It then
 * checks every 100 ms, for up to 20 seconds, whether GameWorld.screen became -1, which stops the
 * loop and runs LoginAction(true); otherwise the idle clock restarts.
 */
package unnamed;

public final class IdleTimeoutWatcher implements Runnable {
 public static boolean running;

 /** Time the idle count starts from; each key the canvas receives sets it. */
 public static volatile long lastActivity;

 public final void run() {
     running = true;
     lastActivity = System.currentTimeMillis();
     while (running) {
         ThreadUtil.sleep(1000);
         long idle = System.currentTimeMillis() - lastActivity;
         if (idle < 30000L) {
             continue;
         }
         if (idle > 40000L) {
             WatchdogRegistry.get().disarm();
             Game.ui.showInfo(Texts.infoTexts[2]);
             long graceStart = System.currentTimeMillis();
             do {
                 ThreadUtil.sleep(100);
                 if (GameWorld.screen == -1) {
                     running = false;
                     ThreadUtil.sleep(1000);
                     new LoginAction(true).execute();
                     return;
                 }
             } while (System.currentTimeMillis() - graceStart <= 20000L);
             lastActivity = System.currentTimeMillis();
         } else {
             // Idle 33000 ms gives 40 - 33 = 7 in the countdown text.
             Game.ui.showInfo(new StringBuffer().append(Texts.infoTexts[3]).append(40L - idle / 1000L).append(Texts.infoTexts[4])
                 .toString());
         }
     }
 }
}
