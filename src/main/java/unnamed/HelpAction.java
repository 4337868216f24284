package unnamed;

import java.util.Vector;

/** Opens the help menu. */
final class HelpAction implements Action {
    public final void execute() {
        Vector v = new Vector();
        MenuFactory.buildHelpMenu(v);
        ScrollList.getInstance().setItems(v, 0);
    }
}
