package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/** Sleeps, string helpers, and the marks that tell the network reader which busy flag an ack clears. */
public final class ThreadUtil {
    /**
     * Keyed by boxed ack code; each value is {remaining count, flag kind}.
     */
    private static final Hashtable marks = new Hashtable();

    public static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }

    /** Answers of this code, up to count of them, clear the flag of kind (1 pair, 2 all). */
    public static void mark(int code, int count, int kind) {
        marks.put(new Integer(code), new int[] {count, kind});
    }

    /** The flag kind that an ack of this code clears, or 0. */
    static int takeMark(int code) {
        int[] mark = (int[]) marks.get(new Integer(code));
        if (mark == null || mark[0] <= 0) {
            return 0;
        }
        --mark[0];
        return mark[1];
    }

    /**
     * Always returns at least one part: "" gives {""}, and "a|b|" split on "|" gives {"a", "b",
     * ""}.
     */
    public static String[] split(String text, String separator) {
        Vector parts = new Vector();
        int start = 0;
        int at;
        while ((at = text.indexOf(separator, start)) != -1) {
            parts.addElement(text.substring(start, at));
            start = at + separator.length();
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * Replaces every occurrence, recursing on the rest. An empty find returns the text unchanged.
     */
    public static String replace(String text, String find, String with) {
        int at = text.indexOf(find);
        return at == -1 || find.length() == 0 ? text
                : text.substring(0, at) + with + replace(text.substring(at + find.length()), find, with);
    }
}
