package unnamed;

/** A soft-key label: its text and the command id it sends. */
public final class Label extends MenuItem {
    public Label(String text, int id) {
        super(text, id);
    }
}
