package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** Text drawn in one colour over the system font. Anchors: 0 left, 1 right, 2 centre. */
public final class Font {
    private final javax.microedition.lcdui.Font font;
    private final int color;

    public Font(int style, int color) {
        // Always the small system face; only the style and colour differ.
        this.font = javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_SYSTEM, style,
                javax.microedition.lcdui.Font.SIZE_SMALL);
        this.color = color;
    }

    public final void drawString(Graphics g, String text, int x, int y, int anchor) {
        g.setColor(this.color);
        g.setFont(this.font);
        // Always top-anchored. Anchor 1 is right, 2 is centre, and any other value is left.
        g.drawString(text, x, y, Graphics.TOP | (anchor == 1 ? Graphics.RIGHT : anchor == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }

    public final void drawText(Graphics g, String text, int x, int y, int anchor) {
        drawString(g, text, x, y, anchor);
    }

    public final int stringWidth(String text) {
        return this.font.stringWidth(text);
    }

    public final int width(String text) {
        return stringWidth(text);
    }

    public final int getHeight() {
        return this.font.getHeight();
    }

    /** Breaks text at spaces and newlines into lines no wider than maxWidth. */
    public final String[] wrapText(String text, int maxWidth) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        int start = 0;
        // The <= gives a final empty word after a trailing space or newline. Empty text gives one
        // empty line.
        while (start <= text.length()) {
            int end = start;
            while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '\n') {
                ++end;
            }
            String word = text.substring(start, end);
            // A word is never split, so one wider than maxWidth gets a line of its own.
            if (line.length() > 0 && stringWidth(line.toString() + " " + word) > maxWidth) {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
            // A newline ends the line at once, so two in a row give an empty line.
            if (end < text.length() && text.charAt(end) == '\n') {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            start = end + 1;
        }
        // The last line is added only if it has text, but the result always has at least one line.
        if (line.length() > 0 || lines.size() == 0) {
            lines.addElement(line.toString());
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
