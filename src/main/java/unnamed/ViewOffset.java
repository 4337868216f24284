package unnamed;

/** The vertical offset the team preview is drawn at; {@link ScreenReset} puts it back to 0. */
public final class ViewOffset {
    /**
     * Static, so one value is shared by every place that draws the preview.
     */
    public static int offsetY;
}
