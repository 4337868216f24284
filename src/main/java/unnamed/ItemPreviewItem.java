package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemPreviewItem extends MenuItem {
   private int screenId = 0;
   private ItemInfo item;

   public ItemPreviewItem(String text, Action action, int screenId, ItemInfo item) {
      super(text, action);
      this.screenId = screenId;
      this.item = item;
   }

   public final void paint(Graphics g, int x, int y) {
      if (this.item.id < 50) {
         ItemIcons.getItemIcon(this.item.id).draw(g, 7, x + Screen.cellSize / 2, y + Screen.cellSize / 2, 3);
      } else {
         ImageDrawer.drawImage(g, ItemIcons.getItemEntry(this.item.id).image, x + Screen.cellSize / 2, y + Screen.cellSize / 2, 3);
      }

   }

   public final void showInfo() {
      if (this.screenId == Screen.DETAIL_SCREEN) {
         Screen.clearInfo();
         Screen.addInfo(this.item.name);
         Screen.addInfo((new StringBuffer(String.valueOf(MessageIds.levelLabel))).append(this.item.level).toString());
         Screen.addInfo((new StringBuffer(String.valueOf(MessageIds.totalLabel))).append(GameUi.Messages.formatNumber(this.item.amounts[0] * this.item.level)).append(MessageIds.currencyUnit).toString());
         Screen.addInfo(Tips.getTip());
      }

   }
}
