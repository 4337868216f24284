package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Base canvas that forwards paint, pointer and key events to
 * overridable hooks.
 */
public abstract class BaseCanvas extends Canvas {
    
    /** Flipped by a repeated press of the saved key code; see
     *  {@link #keyRepeated(int)}. */
    public static boolean repeatToggle = false;

    /** Time of the last toggle; limits toggling to once per 5 seconds. */
    private long lastRepeat = 0L;

    /** Forwards {@code Canvas.getWidth()}. */
    public int getWidth() { return super.getWidth(); }

    /** Forwards {@code Canvas.getHeight()}. */
    public int getHeight() { return super.getHeight(); }

    /** Forwards {@code Canvas.paint(Graphics g)} to
     *  the subclass's {@link #render}. */
    protected final void paint(Graphics g) { render(g); }

    /** Forwards pointer-drag events to the
     *  subclass's {@link #onPointerDragged}. */
    protected final void pointerDragged(int x, int y) { onPointerDragged(x, y); }

    /** Forwards pointer-press events to the
     *  subclass's {@link #onPointerPressed}. */
    protected final void pointerPressed(int x, int y) { onPointerPressed(x, y); }

    /** Forwards pointer-release events to the
     *  subclass's {@link #onPointerReleased}. */
    protected final void pointerReleased(int x, int y) { onPointerReleased(x, y); }

    /** Subclass hook for pointer-drag events. */
    public void onPointerDragged(int x, int y) { }

    /** Subclass hook for pointer-press events. */
    public void onPointerPressed(int x, int y) { }

    /** Subclass hook for pointer-release events. */
    public void onPointerReleased(int x, int y) { }

    /** Subclass draw body. */
    public abstract void render(Graphics g);

    /** Forwards {@code Canvas.keyPressed} to the
     *  subclass's {@link #onKeyPressed}. */
    protected final void keyPressed(int keyCode) {
        onKeyPressed(keyCode);
    }

    /** Forwards {@code Canvas.keyReleased}. */
    protected final void keyReleased(int keyCode) {
        onKeyReleased(keyCode);
    }

    /**
     * On each repeated key press:
     *
     * <ul>
     *   <li>If {@code keyCode == readSavedCode()} and the last toggle
     *       was more than 5 seconds ago, toggle {@link #repeatToggle} and
     *       run a {@link DebugNotify} for the new value.</li>
     *   <li>If {@code keyCode == -10} and the saved code is 0, run a
     *       {@link DebugMenu}.</li>
     * </ul>
     */
    protected final void keyRepeated(int keyCode) {
        // Every repeat event reads the record store. The 5 s window counts from the last toggle,
        // so repeats in between are ignored.
        if (keyCode == readSavedCode() && System.currentTimeMillis() - lastRepeat > 5000L) {
            repeatToggle = !repeatToggle;
            lastRepeat = System.currentTimeMillis();
            new DebugNotify(repeatToggle).execute();
            return;
        }
        // Reached only when the toggle branch did not fire. A saved code of 0, also returned when
        // the store is absent or unreadable, enables the -10 key.
        if (keyCode == -10 && readSavedCode() == 0) {
            new DebugMenu().execute();
        }
    }

    /** Subclass hook for key-press events. */
    public void onKeyPressed(int keyCode) { }

    /** Subclass hook for key-release events. */
    public void onKeyReleased(int keyCode) { }

    /**
     * Read the saved key code from record 3 of the record store.
     * Returns {@code 0} when the store is missing, malformed, or has
     * fewer than 3 records; a store with too few records is deleted.
     */
    private static int readSavedCode()  {
        int code = 0;
        try {
            RecordStore rs;
            // Opened without creating it, so a missing store throws RecordStoreNotFoundException,
            // a RecordStoreException, and the result stays 0.
            if ((rs = RecordStore.openRecordStore(Texts.recordNames[16], false)) != null
                    && rs.getNumRecords() >= 3) {
                // Record ids start at 1, so this is the third record. Its bytes hold the code as
                // decimal text in the platform default charset.
                byte[] buf = rs.getRecord(3);
                rs.closeRecordStore();
                // Non-numeric content throws here and the code stays 0.
                code = Integer.parseInt(new String(buf));
            } else {
                if (rs != null) {
                    /* Too few records: close the store and delete it
                     * so the next read is a stable 0. */
                    rs.closeRecordStore();
                    // The store must be closed first, because deleteRecordStore throws while it is
                    // still open.
                    RecordStore.deleteRecordStore(Texts.recordNames[16]);
                }
                code = 0;
            }
        } catch (NumberFormatException e) {
        } catch (RecordStoreException e) {
        }
        return code;
    }
}
