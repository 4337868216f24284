package unnamed;

final class RequirementCheckTask implements Action {
   private final TeamData team;

   RequirementCheckTask(TeamData teamData) {
      this.team = teamData;
   }

   public final void execute() {
      for(int index = 0; index < this.team.memberIds.length; ++index) {
         String itemName = "";
         ItemInfo item;
         if (this.team.memberIds[index] < 100) {
            item = GameData.getItemInfo(this.team.memberIds[index]);
            if (this.team.memberIds[index] < 50) {
               itemName = ItemIcons.getItemIcon(this.team.memberIds[index]).name;
            } else if (ItemIcons.getItemEntry(this.team.memberIds[index]).kind == 1) {
               itemName = (new StringBuffer(String.valueOf(MessageIds.kindOnePrefix))).append(" ").append(ItemIcons.getItemEntry(this.team.memberIds[index]).label).toString();
            } else if (ItemIcons.getItemEntry(this.team.memberIds[index]).kind == 2) {
               itemName = (new StringBuffer(String.valueOf(MessageIds.kindTwoPrefix))).append(" ").append(ItemIcons.getItemEntry(this.team.memberIds[index]).label).toString();
            }
         } else {
            item = GameData.getCatalogItem(this.team.memberIds[index]);
            itemName = GameData.getItemStats(this.team.memberIds[index]).name;
         }

         if (item == null || item.level < this.team.memberCounts[index]) {
            GameUi.Messages.show((new StringBuffer(String.valueOf(MessageIds.missingItemLabel))).append(itemName).toString());
            return;
         }
      }

      NetworkClient.getInstance().sendTeamRequest(this.team.id);
      Screen.getInstance().refresh();
   }
}
