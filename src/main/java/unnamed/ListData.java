package unnamed;

/** Extra data that a list may carry. */
public final class ListData {
}
