package unnamed;

import org.junit.After;
import org.junit.BeforeClass;

import core.GameCanvas;

/** Base of the tests: the stand-in and the program start once for all; each test ends with no menu open. */
public abstract class RunningProgram {
    @BeforeClass
    public static void start() throws Exception {
        Program.start();
    }

    @After
    public void close() {
        // Closes any open menu after each test so the next test's labels() sees only its own list.
        GameCanvas.closeMenu();
    }
}
