package unnamed;

import javax.microedition.lcdui.Graphics;

final class FixedIconItem extends MenuItem {
   FixedIconItem(String text) {
      super(text, 12);
   }

   public final void paint(Graphics g, int x, int y) {
      ItemIcons.drawIcon(g, 62, x, y, 3);
   }
}
