/*
 * Replaces the shared ScrollList contents with five items running SoundAction, OptionsAction,
 * ExitAction, HelpAction and AboutAction, in that order, passing 0 to setItems.
 */
package unnamed;

import java.util.Vector;

final class GameMenuAction implements Action {
 public final void execute() {
     Vector v = new Vector();
     v.addElement(new MenuItem(Texts.tabTexts[0][2], new SoundAction()));
     v.addElement(new MenuItem(Texts.tabTexts[0][1], new OptionsAction()));
     v.addElement(new MenuItem(Texts.tabTexts[0][0], new ExitAction()));
     v.addElement(new MenuItem(Texts.tabTexts[1][1], new HelpAction()));
     v.addElement(new MenuItem(Texts.tabTexts[1][4], new AboutAction()));
     ScrollList.getInstance().setItems(v, 0);
 }
}
