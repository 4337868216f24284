package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import core.GameCanvas;

/** Starts the game-server stand-in and the program (headless) once for all tests. */
final class Program {
    /**
     * Everything printed to System.out, kept for the tests to search. It has its own lock because
     * several threads print.
     */
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Bytes the server reads as its standard input, filled by push().
     */
    private static final java.util.concurrent.LinkedBlockingQueue<Integer> typed = new java.util.concurrent.LinkedBlockingQueue<Integer>();
    private static boolean started;

    static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        final PrintStream console = System.out;
        // Every byte goes into the log and still reaches the console; autoflush is on.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            public void write(int b) {
                synchronized (log) {
                    log.write(b);
                }
                console.write(b);
            }
        }, true, "UTF-8"));
        System.setIn(new java.io.InputStream() {
            public int read() {
                try {
                    // Blocks until a line is pushed. An interrupt reads as end of stream.
                    return typed.take();
                } catch (InterruptedException e) {
                    return -1;
                }
            }

            // Blocks only for the first byte, then takes whatever is already queued, so a pushed
            // line usually arrives in one read.
            public int read(byte[] b, int off, int len) {
                int n = 0;
                do {
                    int c = n == 0 ? read() : typed.poll();
                    b[off + n++] = (byte) c;
                } while (n < len && !typed.isEmpty());
                return n;
            }
        });
        // The server starts first and must print LISTEN before the program is launched to connect
        // to it.
        thread(() -> Class.forName("GameServer").getMethod("main", String[].class)
                .invoke(null, (Object) new String[] {"5599", "stubs/server-data.txt"}));
        waitFor(0, "LISTEN", 10000);
        thread(() -> org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "--propertiesjad",
                "src/test/resources/test.jad", "main.GameMidlet"}));
        // A login followed by entry into room 25 means the program is ready. A minute is allowed
        // for the emulator to start.
        if (!waitFor(0, "REQ 3 25 0 0", 60000)) {
            throw new AssertionError("the program did not log in and enter");
        }
        // Stops the idle watch so it cannot disarm the watchdog during tests. Tests that need it
        // start their own.
        IdleTimeoutWatcher.running = false;
        Thread.sleep(500);
    }

    interface Body {
        void run() throws Exception;
    }

    private static void thread(Body body) {
        new Thread(() -> {
            try {
                body.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** A line typed on the server stand-in. */
    static void push(String line) throws Exception {
        byte[] bytes = (line + "\n").getBytes("UTF-8");
        for (int i = 0; i < bytes.length; ++i) {
            typed.put(bytes[i] & 0xFF);
        }
        // Gives the program time to receive and handle the line before the caller checks.
        Thread.sleep(300);
    }

    static String output() {
        synchronized (log) {
            try {
                return log.toString("UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static int mark() {
        // A mark is a position in the decoded log; since() returns what was printed after it.
        return output().length();
    }

    static String since(int mark) {
        return output().substring(mark);
    }

    /**
     * Polls every 50 ms and returns false only once the time has run out.
     */
    static boolean waitFor(int mark, String text, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (since(mark).contains(text)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    static int count(String text, String of) {
        int n = 0;
        // Overlapping matches count, because the search resumes one character past each hit.
        for (int at = text.indexOf(of); at != -1; at = text.indexOf(of, at + 1)) {
            ++n;
        }
        return n;
    }

    /** Presses a key on the canvas and lets the loop handle it. */
    static void press(int keyCode) throws InterruptedException {
        GameCanvas.instance.onKeyPressed(keyCode);
        GameCanvas.instance.onKeyReleased(keyCode);
        Thread.sleep(200);
    }

    static Object field(Object owner, String name) throws Exception {
        // A Class as owner means a static field, which is read with a null instance.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        while (true) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner instanceof Class ? null : owner);
            } catch (NoSuchFieldException e) {
                // Walks up the superclasses. If none declares the field, the last
                // NoSuchFieldException is thrown.
                type = type.getSuperclass();
                if (type == null) {
                    throw e;
                }
            }
        }
    }

    /** The labels of the open list. */
    static String labels() throws Exception {
        StringBuffer b = new StringBuffer();
        java.util.Vector items = (java.util.Vector) field(ScrollList.getInstance(), "items");
        // Empty when no list is open, even if items still holds old entries.
        for (int i = 0; GameCanvas.currentList != null && i < items.size(); ++i) {
            b.append(((MenuItem) items.elementAt(i)).text).append('|');
        }
        return b.toString();
    }

    /** Sets the prompt's text. */
    static void type(String text) {
        // Constraints are set to ANY first because setString rejects text the current constraints
        // forbid, such as "abc" in a numeric prompt.
        Game.ui.dialogs.input.setConstraints(javax.microedition.lcdui.TextField.ANY);
        Game.ui.dialogs.input.setString(text);
    }
}
