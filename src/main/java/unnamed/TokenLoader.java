package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/** Reads shipped resources from one folder at a time: text as it is, images as PNG. */
public final class TokenLoader {
    /**
     * Joined straight in front of every resource name with no separator added. Each setup, init or
     * release replaces the one folder all later loads use.
     */
    private static String folder;

    public static void setup(String name) {
        folder = name;
    }

    public static void init(String name) {
        folder = name;
    }

    public static void release() {
        folder = null;
    }

    /** The resource's text, or "" when it is missing. */
    public static String fetch(String name) {
        StringBuffer text = new StringBuffer();
        try {
            // A missing resource or any read error ends in the empty catch, so the caller gets an
            // empty string, never an exception.
            InputStream in = TokenLoader.class.getResourceAsStream(folder + name);
            byte[] buffer = new byte[256];
            int n;
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // Decoded as UTF-8 and trimmed, so leading and trailing whitespace and line breaks
            // never reach the caller.
            text.append(new String(bytes.toByteArray(), "UTF-8").trim());
        } catch (Exception e) {
        }
        return text.toString();
    }

    public static Image loadImage(String name) {
        try {
            return Image.createImage(folder + name + ".png");
        } catch (IOException e) {
            // A missing image becomes a blank 16 by 16 image instead of an error.
            return Image.createImage(16, 16);
        }
    }
}
