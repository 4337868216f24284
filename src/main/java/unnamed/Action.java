package unnamed;

/** A menu entry's or a prompt's work. */
public interface Action {
    /**
     * Runs on whichever thread calls it: the loop, a form command, or a started thread.
     */
    void execute();
}
