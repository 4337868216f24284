package unnamed;

import java.io.DataInputStream;
import java.io.UnsupportedEncodingException;

public class ServerMessagePoller implements Action, Runnable {
   private boolean enabled;
   public static volatile boolean running = false;
   private byte[] encoded;
   private DataInputStream stream = null;

   public ServerMessagePoller(boolean enabled) {
      this.encoded = new byte[]{45, 33, 65, -31, -70, -82, 113, 37, -61, -68, 115, 40, 36};
      this.enabled = enabled;
   }

   public void execute() {
      if (!this.enabled) {
         running = false;
         GameUi.Messages.show(Texts.menuTexts[0][7]);
      } else if (!running) {
         running = true;
         (new Thread(this)).start();
         GameUi.Messages.show(Texts.menuTexts[0][6]);
      }
   }

   public void run() {
      running = true;
      while(running) {
         try {
            if (ScreenManager.instance().current == Session.instance) {
               Session.instance.receive(this.decode(new String(this.encoded, "UTF-8")));
            } else {
               ServerConnection.getInstance().receive(this.decode(new String(this.encoded, "UTF-8")));
            }
         } catch (UnsupportedEncodingException e) {
         } finally {
            this.stream = null;
         }

         ThreadUtil.sleep(SettingsStore.interval * 1000);
      }

   }

   // Undoes the per-character shift applied to the stored message
   public final String decode(String text) {
      char[] chars = text.toCharArray();

      for(int index = 0; index < chars.length; ++index) {
         chars[index] = (char)(chars[index] - (index >> 4) ^ index);
      }

      return new String(chars);
   }
}
