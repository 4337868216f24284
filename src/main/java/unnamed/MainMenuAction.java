/*
 * Builds a two-item list: one item starting or stopping ServerMessagePoller according to its
 * running flag, then one opening the ServerQueryAction prompt.
 */
package unnamed;

import java.util.Vector;

final class MainMenuAction implements Action {
 public final void execute() {
     Vector v = new Vector();
     if (!ServerMessagePoller.running) {
         v.addElement(new MenuItem(Texts.titles[5], new ServerMessagePoller(true)));
     } else {
         v.addElement(new MenuItem(Texts.titles[6], new ServerMessagePoller(false)));
     }
     v.addElement(new MenuItem(Texts.menuTexts[0][8], new ServerQueryAction(this)));
     ScrollList.getInstance().setItems(v, 2);
 }
}
