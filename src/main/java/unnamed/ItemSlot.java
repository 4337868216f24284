package unnamed;

/** A slot of the player's map: status, held code, category, cell and what is wanted of it. */
public final class ItemSlot {
    public int status;
    public int code;
    public int category;
    public int row;
    public int col;
    public int tile;
    public boolean wantsUse;
    public boolean wantsDrop;

    public ItemSlot(int status, int code, int category, int row, int col, boolean wantsUse, boolean wantsDrop) {
        this.status = status;
        this.code = code;
        this.category = category;
        this.row = row;
        this.col = col;
        this.wantsUse = wantsUse;
        this.wantsDrop = wantsDrop;
        this.tile = 1;
    }
}
