package unnamed;

/** Skills that can be used now; the menu offers the warning while there are some. */
public final class SkillInfo {
    /**
     * The warning is offered only while this is above zero.
     */
    public static int available;
}
