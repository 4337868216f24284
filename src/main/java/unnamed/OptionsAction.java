package unnamed;

import java.util.Vector;

/** Opens the options menu. */
final class OptionsAction implements Action {
    public final void execute() {
        Vector v = new Vector();
        MenuFactory.buildOptionsMenu(v);
        ScrollList.getInstance().setItems(v, 0);
    }
}
