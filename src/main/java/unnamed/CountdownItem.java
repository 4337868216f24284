package unnamed;

import javax.microedition.lcdui.Graphics;

final class CountdownItem extends MenuItem {
   CountdownItem(String text, MenuLayout layout) {
      super(text, 2, layout);
   }

   public final void paint(Graphics g, int x, int y) {
      TeamData team;
      ItemStats stats = GameData.getItemStats((team = ItemIcons.getTeam(GameData.teamIndex)).itemId);
      ItemIcons.drawIcon(g, stats.iconId, GameUi.Messages.canvas.width / 2, Screen.height / 2 - 30, 3);
      GameUi.Messages.textFont.drawString(g, team.name, GameUi.Messages.canvas.width / 2, Screen.height / 2 - 30 + 5 + ItemIcons.getIconSize(stats.iconId).height / 2 + MenuLayout.textGap + 2, 2);
      String value = "";
      int hours = GameData.remainingSeconds / 3600;
      Font font = GameUi.Messages.warnFont;
      if (hours > 0) {
         value = (new StringBuffer(String.valueOf(hours))).append(':').toString();
      }

      int minutes;
      if ((minutes = (GameData.remainingSeconds - hours * 3600) / 60) > 0 || hours > 0) {
         value = (new StringBuffer(String.valueOf(value))).append(minutes).append(':').toString();
      }

      int seconds = GameData.remainingSeconds - hours * 3600 - minutes * 60;
      value = (new StringBuffer(String.valueOf(value))).append(seconds).toString();
      if (GameData.remainingSeconds == 0) {
         value = MessageIds.readyText;
         font = GameUi.Messages.textFont;
      }

      font.drawString(g, value, GameUi.Messages.canvas.width / 2, Screen.height / 2 - 30 + 5 + ItemIcons.getIconSize(stats.iconId).height / 2, 2);
   }
}
