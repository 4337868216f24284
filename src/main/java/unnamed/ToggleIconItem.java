package unnamed;

import javax.microedition.lcdui.Graphics;

final class ToggleIconItem extends MenuItem {
   ToggleIconItem(String text) {
      super(text, 13);
   }

   public final void paint(Graphics g, int x, int y) {
      ItemIcons.drawIcon(g, GameData.playerState.count > 0 ? 64 : 63, x, y, 3);
   }
}
