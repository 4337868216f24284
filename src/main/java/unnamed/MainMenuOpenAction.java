package unnamed;

import java.util.Vector;

/** Opens the main menu. */
final class MainMenuOpenAction implements Action {
    public final void execute() {
        Vector v = new Vector();
        MenuFactory.buildMainMenu(v);
        ScrollList.getInstance().setItems(v, 0);
    }
}
