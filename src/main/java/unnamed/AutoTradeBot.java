package unnamed;

import java.io.DataInputStream;
import java.util.Vector;

import main.GameMidlet;

public class AutoTradeBot implements Action, Runnable {
   public static Session session = Session.instance;
   public static javax.microedition.lcdui.Displayable returnScreen = core.GameCanvas.instance;
   public static GameUi.Messages messages;
   public static boolean enabled = false;
   public static int roomNumber = 36;
   public static int tableNumber = 29;
   public static int mode = 0;
   public static String password = "";
   public static boolean running = false;
   public static boolean connected = false;
   static int menuX = 670;
   static int menuY = 33;
   private DataInputStream stream = null;

   public static AutoTradeBot create() {
      return new AutoTradeBot();
   }

   public void execute() {
      Vector menuItems = new Vector();
      menuItems.addElement(new MenuItem(enabled ? "Tắt Auto" : "Bật Auto", new AutoKcToggle(this)));
      menuItems.addElement(new MenuItem("Cài đặt", new SettingsForm(this)));
      menuItems.addElement(new MenuItem("Bán ngay", new ThreadLauncher(this)));
      ScrollList.getInstance().setItems(menuItems, 0);
   }

   public void startIfEnabled() {
      if (enabled) {
         (new Thread(this)).start();
      }

   }

   public void run() {
      try {
         running = true;
         connected = true;
         session.reset();
         Cache.clear();
         Scheduler.getInstance().reset();
         SoundPlayer.getInstance().playSound(9);
         ThreadUtil.sleep(2400);
         Loader.load();
         Cache.clear();

         SoundTrack sound = SoundPlayer.getInstance();
         sound.setMode((byte)-96);
         sound.start();
         ThreadUtil.sleep(4800);
         Tips.refresh();
         Startup.init((byte)23);
         ServerConnection.getInstance().send(23, -1);
         ThreadUtil.sleep(1500);
         GameMidlet.instance.posX = 665;
         GameMidlet.instance.posY = -100;
         ThreadUtil.sleep(5000);
         GameMidlet.instance.posX = 665;
         GameMidlet.instance.posY = -100;
         ServerConnection.getInstance().send(665, 60, 0, 0);
         ThreadUtil.sleep(500);
         ServerConnection.getInstance().send(666, 60, 0, 0);
         ThreadUtil.sleep(500);

         while(running && GameWorld.getState() == 23) {
            ServerConnection.getInstance().sendAction(SellListAction.roomId, 0, 7);
            ThreadUtil.sleep(1);
         }

         while(connected) {
            if (GameWorld.getState() == 23) {
               ServerConnection.getInstance().sendAction(SellListAction.roomId, 0, 8);
               ThreadUtil.sleep(1);
            } else {
               GameUi.Messages.show("Cậu út: Không thể bán KCX và NHB");
               break;
            }
         }

         int delay = 11;

         while(true) {
            --delay;
            if (delay <= 0) {
               ServerConnection.getInstance().request(3, 0, 0);
               ThreadUtil.sleep(2400);
               SoundPlayer.getInstance().playSound(3);
               Tips.phase = 2;
               ThreadUtil.sleep(2200);
               switch(mode) {
                  case 0:
                     RoomManager.getInstance().enter();
                     return;
                  case 1:
                     RoomManager.getInstance().join((byte)roomNumber, (byte)tableNumber, password);
                  default:
                     return;
               }
            }

            GameUi.Messages.show((new StringBuffer("Cậu út: Vào phòng game sau ")).append(delay).append(" giây.").toString());
            ThreadUtil.sleep(1000);
         }
      } catch (Exception e) {
      } finally {
         this.stream = null;
      }

   }
}
