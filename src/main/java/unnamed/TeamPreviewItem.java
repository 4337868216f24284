package unnamed;

import javax.microedition.lcdui.Graphics;

final class TeamPreviewItem extends MenuItem {
   private final TeamData team;
   private final int screenId;

   TeamPreviewItem(String text, Action action, TeamData teamData, int screenId) {
      super(text, action);
      this.team = teamData;
      this.screenId = screenId;
   }

   public final void paint(Graphics g, int x, int y) {
      ItemIcons.drawIcon(g, GameData.getItemStats(this.team.itemId).iconId, x + Screen.cellSize / 2, y + Screen.cellSize / 2, 3);
      g.translate(0, ViewOffset.offsetY);
      g.setClip(0, 0, 5 * Screen.cellSize, Screen.height);
      if (this.screenId == Screen.DETAIL_SCREEN) {
         ItemInfo item;

         for(int index = 0; index < this.team.memberIds.length; ++index) {
            if (this.team.memberIds[index] < 50) {
               item = GameData.getItemInfo(this.team.memberIds[index]);
               ItemIcons.getItemIcon(this.team.memberIds[index]).draw(g, 7, Screen.width / 2 - this.team.memberIds.length * 30 * MenuLayout.scale / 2 + index * 30 * MenuLayout.scale + 15 * (MenuLayout.scale - 1), (Screen.cellSize << 1) + 25 * MenuLayout.scale + (MenuLayout.spacing << 2) + 10 * (MenuLayout.scale - 1), 3);
            } else if (this.team.memberIds[index] < 100) {
               item = GameData.getItemInfo(this.team.memberIds[index]);
               ImageDrawer.drawImage(g, ItemIcons.getItemEntry(this.team.memberIds[index]).image, Screen.width / 2 - this.team.memberIds.length * 30 * MenuLayout.scale / 2 + index * 30 * MenuLayout.scale + 15 * (MenuLayout.scale - 1), (Screen.cellSize << 1) + 25 * MenuLayout.scale + (MenuLayout.spacing << 2) + 10 * (MenuLayout.scale - 1), 3);
            } else {
               item = GameData.getCatalogItem(this.team.memberIds[index]);
               ItemIcons.drawIcon(g, GameData.getItemStats(this.team.memberIds[index]).iconId, Screen.width / 2 - this.team.memberIds.length * 30 * MenuLayout.scale / 2 + index * 30 * MenuLayout.scale + 15 * (MenuLayout.scale - 1), (Screen.cellSize << 1) + 25 * MenuLayout.scale + (MenuLayout.spacing << 2) + 10 * (MenuLayout.scale - 1), 3);
            }

            Font font = GameUi.Messages.textFont;
            if (item == null || item.level < this.team.memberCounts[index]) {
               font = GameUi.Messages.warnFont;
            }

            font.drawString(g, String.valueOf(this.team.memberCounts[index]), Screen.width / 2 - this.team.memberIds.length * 30 * MenuLayout.scale / 2 + index * 30 * MenuLayout.scale - 1 + 15 * (MenuLayout.scale - 1), (Screen.cellSize << 1) + 25 * MenuLayout.scale + (MenuLayout.spacing << 2) + 8 * MenuLayout.scale + 10 * (MenuLayout.scale - 1), 2);
            if (index != this.team.memberIds.length - 1) {
               GameUi.Messages.textFont.drawString(g, "+", Screen.width / 2 - this.team.memberIds.length * 30 * MenuLayout.scale / 2 + index * 30 * MenuLayout.scale + 15 * MenuLayout.scale + 15 * (MenuLayout.scale - 1), (Screen.cellSize << 1) + 25 * MenuLayout.scale + (MenuLayout.spacing << 2) + 10 * (MenuLayout.scale - 1), 2);
            }
         }
      }

      g.setClip(0, 0, 5 * Screen.cellSize, Screen.rows * Screen.cellSize - Screen.footerHeight);
      g.translate(0, -ViewOffset.offsetY);
   }

   public final void showInfo() {
      if (this.screenId == Screen.DETAIL_SCREEN) {
         Screen.clearInfo();
         Screen.addInfo(this.team.name);
         Screen.addInfo((new StringBuffer(String.valueOf(MessageIds.powerLabel))).append(this.team.power).append('p').toString());
         ItemStats stats;
         if ((stats = GameData.getItemStats(this.team.itemId)).primary > 0) {
            Screen.addInfo((new StringBuffer(String.valueOf(MessageIds.costLabel))).append(GameUi.Messages.formatNumber(stats.primary)).append(MessageIds.currencyUnit).toString());
         } else if (stats.secondary > 0) {
            Screen.addInfo((new StringBuffer(String.valueOf(MessageIds.costLabel))).append(GameUi.Messages.formatNumber(stats.secondary)).append(MessageIds.currencyUnit).toString());
         }

         Screen.addInfo(MessageIds.teamHint);
      }

   }
}
