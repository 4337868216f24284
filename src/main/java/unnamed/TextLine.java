package unnamed;

/** A laid-out line of the text panel. */
final class TextLine {
    int x;
    int y;
    String text;
    /**
     * Left at 0 unless set after construction.
     */
    int align;

    TextLine(int x, int y, String text) {
        this.x = x;
        this.y = y;
        this.text = text;
    }
}
