package unnamed;

/** An image placed in the text panel. */
final class ImageItem {
    int imageId;
    int column;
    int y;
    int anchor;
    int height;

    ImageItem(int imageId, int column, int y, int anchor) {
        this.imageId = imageId;
        this.column = column;
        this.y = y;
        this.anchor = anchor;
    }
}
