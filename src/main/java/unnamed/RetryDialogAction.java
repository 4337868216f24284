package unnamed;


/** Runs the batch send again. */
final class RetryDialogAction implements Action {
    /**
     * Each run builds a new BatchSendTask instead of reusing an earlier one.
     */
    public final void execute() {
        new BatchSendTask().execute();
    }
}
