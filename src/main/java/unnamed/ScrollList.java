/*
 * Singleton overlay list that a caller fills through showList, a horizontal strip of cells, or
 * setItems, a vertical popup with up to five visible rows. Both size the panel, clear callback and
 * register the instance as Game.instance.currentList. Each frame, update turns key presses and
 * pointer drags into a selected index and a scroll target. It finishes either through closeList,
 * which dispatches the chosen MenuItem, or by dismissing the list and running callback. animate
 * moves scroll toward target, applies and damps fling velocity, and slides the panel in through
 * origin and yPos; paint reads that shared state, and stripShown picks which layout it draws.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Overlay list with two layouts. showList lays items out side by side in a strip. setItems stacks
 * them in a popup.
 */
public final class ScrollList
extends MenuScreen {
    private static ScrollList instance;
    private Vector items;
    /**
     * Index of the focused item; validateSelection resets it to 0 when it leaves 0..itemCount-1.
     */
    private int selected;
    public int xPos;
    public int contentY;
    public int width;
    public int height;
    /**
     * Current top of the popup, stepped by animate toward contentY so the popup slides up;
     * showList sets it equal to contentY at once.
     */
    private int yPos;
    public int rowHeight;
    public static ListData extra;
    /**
     * True while the strip layout is showing; paint and update use it to pick horizontal geometry
     * and dragDeltaX.
     */
    private boolean stripShown = false;
    /**
     * Scroll position that animate eases toward; drags set it directly and key moves centre it on
     * the selection.
     */
    private int target;
    /**
     * Pixel offset actually drawn; it may leave 0..maxScroll during a drag or fling until animate
     * pulls it back.
     */
    private int scroll;
    /**
     * Low four bits of the easing sum, carried between frames so sub-pixel steps are not lost.
     */
    private int scrollFraction;
    private int scrollStep;
    private int maxScroll;
    /**
     * Vertical offset applied in paint. It starts at the screen height and animate halves it each
     * frame, so the list slides in from below.
     */
    private int origin;
    private int itemCount = 0;
    /**
     * Run when the list is dismissed without a choice; showList and setItems clear it, so assign
     * it after calling them.
     */
    public static Action callback;
    // Optional icon ids drawn in front of each item, -1 for none
    public static short[] iconIds;
    /**
     * Fling speed set on release; animate moves scroll by velocity/10 per frame inside the range
     * and decays it.
     */
    private int velocity;
    /**
     * Visible length along the scroll axis: the width for the strip, the height for the popup.
     */
    private int extent;
    private int dragStartScroll = 0;
    /**
     * Pointer x sampled every third Game frame during a drag; the release compares the pointer
     * against it to detect a fling.
     */
    private int pxReference;
    /**
     * True from a press inside the panel until the next release.
     */
    private boolean pressed = false;
    /**
     * Press time in hundredths of a second, used to tell quick taps from holds.
     */
    private long pxTime;
    private long frame;
    /**
     * This list's frame count when pxReference was sampled.
     */
    private long pxStartFrame;

    /**
     * Lazily creates the shared list. The constructor calls createButtons, which reads
     * Game.instance, so the game must exist first.
     */
    public static ScrollList getInstance() {
        if (instance == null) {
            instance = new ScrollList();
        }
        return instance;
    }

    public ScrollList() {
        this.createButtons();
    }

    /**
     * Command 0 accepts the focused item; command 1 dismisses the list, running callback when one
     * is set.
     */
    public final void handleCommand(int command, int arg) {
        switch (command) {
            case 0: {
                this.closeList();
                break;
            }
            case 1: {
                this.stripShown = false;
                Game.instance.closeMenu();
                if (callback == null) break;
                callback.execute();
            }
            default: {
                return;
            }
        }
    }

    /**
     * The Select button is made only in layoutMode 0, while Back is always made. Their numbers, 0
     * and 1, are the ones handleCommand switches on.
     */
    public final void createButtons() {
        if (Game.instance.layoutMode == 0) {
            super.leftItem = new MenuItem(ConfigKeys.selectText, 0);
        }
        super.rightItem = new MenuItem(ConfigKeys.backText, 1);
    }

    /**
     * An empty vector returns at once and leaves the previous list state in place. Cells are
     * placed horizontally rowHeight apart, and rowHeight comes from cellHeight, so cellWidth only
     * affects the panel width. scroll and target are kept from any earlier showing.
     */
    public final void showList(Vector vector, int centerX, int cellWidth, int cellHeight) {
        if (vector.size() == 0) {
            return;
        }
        if (Game.instance.layoutMode > 0) {
            super.focusHidden = true;
        }
        this.itemCount = vector.size();
        this.origin = Game.instance.height;
        this.stripShown = true;
        // Example: 6 cells of 30 with border 3 give 180 + 6 + 4 = 190, clamped to the screen
        // width.
        this.width = this.itemCount * cellWidth + (MenuLayout.border << 1) + 4;
        if (this.width > Game.instance.width) {
            this.width = Game.instance.width;
        }
        // Centred on centerX; only the left edge is clamped, at 0.
        this.xPos = centerX - this.width / 2;
        this.height = cellHeight + (MenuLayout.border << 1) + 4;
        if (this.xPos < 0) {
            this.xPos = 0;
        }
        // The panel sits above the bottom inset with one more border width of margin; yPos matches
        // it at once, so the strip slides in only through origin.
        this.contentY = Game.instance.screenHeight - Game.instance.bottomInset - this.height - (MenuLayout.border << 1);
        this.yPos = this.contentY;
        this.rowHeight = cellHeight;
        this.items = vector;
        // Keeps the previous selection when it is still in range.
        this.validateSelection();
        // Scroll range is the content length minus the inner visible length, and 0 when everything
        // fits. Example: 10 rows of 20, width 150, border 3: 200 - 140 = 60.
        this.maxScroll = this.itemCount * this.rowHeight - (this.width - (MenuLayout.border << 1) - 4);
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }
        this.extent = this.width;
        callback = null;
        iconIds = null;
        // callback and iconIds are cleared above, so callers set them after this call.
        Game.instance.currentList = this;
    }

    /**
     * Both out-of-range cases go to the first item, not to the nearest end.
     */
    private void validateSelection() {
        if (this.selected < 0) {
            this.selected = 0;
        }
        if (this.selected >= this.itemCount) {
            this.selected = 0;
        }
    }

    // align: 0 = left, 1 = right, otherwise centred
    public final void setItems(Vector vector, int align) {
        // An empty vector leaves the previous list untouched. Otherwise the width comes from the
        // widest label plus 20, held between a third of the screen width and the screen width
        // minus 4, and selection and scroll restart at 0.
        if (vector.size() == 0) {
            return;
        }
        if (Game.instance.layoutMode > 0) {
            super.focusHidden = true;
        }
        this.rowHeight = ListStyle.rowHeight;
        iconIds = null;
        this.origin = Game.instance.height;
        this.items = vector;
        this.itemCount = this.items.size();
        this.height = 0;
        this.width = 0;
        for (int i = 0; i < this.itemCount; ++i) {
            int textWidth;
            MenuItem menuItem = (MenuItem)this.items.elementAt(i);
            if ((textWidth = Game.instance.textMetrics.width(menuItem.text) + 20) > this.width) {
                this.width = textWidth;
            }
            this.height += this.rowHeight;
        }
        if (this.width < Game.instance.width / 3) {
            this.width = Game.instance.width / 3;
        }
        if (this.width > Game.instance.width - 4) {
            this.width = Game.instance.width - 4;
        }
        this.height += 4;
        if (align == 0) {
            this.xPos = 2 * (Game.instance.layoutMode != 0 ? 2 : 1);
        } else if (align == 1) {
            this.xPos = Game.instance.width - this.width - 2;
        } else {
            this.xPos = (Game.instance.width >> 1) - (this.width >> 1);
        }
        // The loop summed every row, so long lists are cut to five visible rows. Example: 8 rows
        // of 20 give 164, cut to 104.
        if (this.itemCount > 5) {
            this.height = ListStyle.rowHeight * 5 + 4;
        }
        // Three placements of the panel top follow: the default above border and inset, a
        // touch-mode one measured from screenHeight, and a layoutMode above 0 that replaces both,
        // including the +10 for screens under 200 high.
        this.contentY = Game.instance.height - this.height - MenuLayout.border - Game.instance.bottomInset;
        if (Preferences.touchMode) {
            this.contentY = Game.instance.screenHeight - Game.instance.bottomInset - this.height - 5;
        }
        if (Game.instance.height < 200) {
            this.contentY += 10;
        }
        // The popup starts rowHeight above the bottom of the game area, and animate slides yPos up
        // to contentY.
        this.yPos = Game.instance.height - this.rowHeight;
        if (Game.instance.layoutMode > 0) {
            this.contentY = Game.instance.screenHeight - this.height - MenuLayout.border - 3;
            if (Game.instance.layoutMode == 1) {
                this.contentY -= 7;
            }
            super.leftItem = null;
        }
        this.stripShown = false;
        this.selected = 0;
        // Scroll range beyond the five visible rows. Example: 8 rows of 20 give 60; five or fewer
        // rows give 0.
        this.maxScroll = (this.itemCount - 5) * this.rowHeight;
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }
        this.target = 0;
        this.scroll = 0;
        if (Game.instance.dirty) {
            Game.instance.refresh();
        }
        callback = null;
        // extent is the popup height, so key moves centre the selection within it.
        this.extent = this.height;
        Game.instance.currentList = this;
    }

    /**
     * Closes the menu first, then hands the focused item to the first present of its target, its
     * submenu, or the game's itemHandler with the item's id and param. Needs a non-empty items
     * vector and selected in range.
     */
    private void closeList() {
        this.stripShown = false;
        Game.instance.closeMenu();
        MenuItem menuItem = (MenuItem)this.items.elementAt(this.selected);
        if (menuItem.target != null) {
            menuItem.target.handle(menuItem.itemId);
        } else if (menuItem.submenu != null) {
            menuItem.submenu.open();
        } else {
            Game.instance.itemHandler.onSelect(menuItem.itemId, menuItem.param);
        }
    }

    public final void update() {
        super.update();
        ++this.frame;
        boolean keyMoved = false;
        // Keys 2 and 4 step back and keys 8 and 6 step forward, both wrapping around the ends; a
        // key move shows the focus again.
        if (Game.instance.isKeyPressed(2) || Game.instance.isKeyPressed(4)) {
            keyMoved = true;
            --this.selected;
            if (this.selected < 0) {
                this.selected = this.itemCount - 1;
            }
            super.focusHidden = false;
        } else if (Game.instance.isKeyPressed(8) || Game.instance.isKeyPressed(6)) {
            keyMoved = true;
            ++this.selected;
            if (this.selected > this.itemCount - 1) {
                this.selected = 0;
            }
            super.focusHidden = false;
        }
        // The hit rectangle matches the panel frame drawn in paint, 2 pixels wider on each side
        // and 7 above; the press is consumed so nothing else handles it.
        if (Game.instance.pointerPressed && Game.instance.pointerWithin(this.xPos - 2, this.yPos - 7, this.width + 4, this.height + 15)) {
            Game.instance.pointerPressed = false;
            this.dragStartScroll = this.scroll;
            this.pxTime = System.currentTimeMillis() / 10L;
            this.pressed = true;
        }
        if (this.pressed) {
            // Drag distance along the scroll axis: vertical for the popup, horizontal for the
            // strip.
            int delta = Game.instance.dragDeltaY();
            if (this.stripShown) {
                delta = Game.instance.dragDeltaX();
            }
            long elapsed = System.currentTimeMillis() / 10L - this.pxTime;
            if (Game.instance.dragging) {
                // Every third Game frame records the pointer and the frame count as the fling
                // reference.
                if (Game.instance.frame % 3 == 0) {
                    this.pxReference = Game.instance.pointerX;
                    this.pxStartFrame = this.frame;
                }
                this.velocity = 0;
                // A drag under 20 pixels per scale unit counts as pointing, so the row under the
                // pointer becomes the selection. Example: target 40, pointer 30 past the start,
                // rows of 20: (40 + 30) / 20 = 3.
                if (Math.abs(delta) < 20 * MenuLayout.scale) {
                    this.selected = (this.target + Game.instance.pointerX - this.yPos) / this.rowHeight;
                    if (this.stripShown) {
                        this.selected = (this.target + Game.instance.customPointerX - this.xPos) / this.rowHeight;
                    }
                    this.validateSelection();
                }
                // Longer drags hide the focus; a hold between 0.1 and 0.2 s with little movement
                // shows it.
                if (MathUtil.abs(delta) >= 20 * MenuLayout.scale) {
                    super.focusHidden = true;
                } else if (elapsed > 10L && elapsed < 20L) {
                    super.focusHidden = false;
                }
                this.target = this.dragStartScroll + delta;
                // Beyond the scroll range only a third of the drag applies, giving a rubber-band
                // pull. Example: start 0 and delta -30 give -10.
                if (this.target < 0 || this.target > this.maxScroll) {
                    this.target = this.dragStartScroll + delta / 3;
                }
                this.scroll = this.target;
            }
            if (Game.instance.pointerReleased && Game.instance.pointerWithin(this.xPos - 2, this.yPos - 7, this.width + 4, this.height + 15)) {
                int dragDistance;
                int frames = (int)(this.frame - this.pxStartFrame);
                // A fling needs over 40 pixels since the last sample, fewer than 10 frames, and a
                // target strictly inside the range. Example: 60 pixels over 3 frames give velocity
                // 200.
                if (MathUtil.abs(dragDistance = this.pxReference - Game.instance.pointerX) > 40 && frames < 10 && this.target > 0 && this.target < this.maxScroll) {
                    this.velocity = dragDistance / frames * 10;
                }
                this.pxStartFrame = -1L;
                // A release after a short drag is a tap: quick taps show the focus, and with the
                // focus shown the row under the pointer is chosen and dispatched.
                if (Math.abs(delta) < 20 * MenuLayout.scale) {
                    if (elapsed <= 10L) {
                        super.focusHidden = false;
                    }
                    if (!super.focusHidden) {
                        this.selected = (this.target + Game.instance.pointerX - this.yPos) / this.rowHeight;
                        if (this.stripShown) {
                            this.selected = (this.target + Game.instance.customPointerX - this.xPos) / this.rowHeight;
                        }
                        this.validateSelection();
                        this.closeList();
                    }
                }
                Game.instance.pointerReleased = false;
            }
        }
        // A release with no press inside the panel dismisses the list and runs callback.
        if (Game.instance.pointerReleased) {
            if (!this.pressed) {
                this.stripShown = false;
                Game.instance.closeMenu();
                if (callback != null) {
                    callback.execute();
                }
            }
            this.pressed = false;
            Game.instance.pointerReleased = false;
        }
        if (keyMoved) {
            // Center the selected row in the visible extent, clamped to the scroll range. Example:
            // selected 6, rows 20, extent 100: 120 - 50 + 10 = 80.
            this.target = this.selected * this.rowHeight - this.extent / 2 + this.rowHeight / 2;
            // Returning early skips the lower check; both setup methods keep maxScroll at 0 or
            // more.
            if (this.target > this.maxScroll) {
                this.target = this.maxScroll;
                return;
            }
            if (this.target < 0) {
                this.target = 0;
            }
        }
    }

    public final void paint(Graphics graphics) {
        // origin shifts the drawing down while the slide-in runs.
        graphics.translate(0, this.origin);
        if (this.stripShown) {
            Game.instance.resetClip(graphics);
            Game.instance.theme.drawPanel(graphics, this.xPos, this.contentY, this.width, this.height);
            // The inner area starts past the border and 2 pixels of padding; the clip is one row
            // high and the inner width wide.
            graphics.translate(this.xPos + MenuLayout.border + 2, this.contentY + MenuLayout.border + 2);
            graphics.setClip(0, 0, this.width - (MenuLayout.border << 1) - 4, this.rowHeight);
            graphics.translate(-this.scroll, 0);
            // Only cells that can be visible are drawn: from the first cell scrolled into view to
            // width / rowHeight + 2 further, covering partly visible cells at both ends.
            int first = this.scroll / this.rowHeight;
            if (first < 0) {
                first = 0;
            }
            int last = first + this.width / this.rowHeight + 2;
            if (last > this.itemCount) {
                last = this.itemCount;
            }
            if (!this.focusHidden) {
                StatusBar.drawFocus(graphics, this.selected * this.rowHeight, 0, this.rowHeight, this.rowHeight);
            }
            for (int i = first; i < last; ++i) {
                ((MenuItem)this.items.elementAt(i)).draw(graphics, i * this.rowHeight + this.rowHeight / 2, this.rowHeight / 2);
            }
            if (this.selected >= 0 && this.selected < this.items.size()) {
                MenuItem menuItem = (MenuItem)this.items.elementAt(this.selected);
                // The clip is widened so the label above the panel, and past its sides, can show.
                graphics.setClip(this.scroll - 50, -100, this.scroll + Game.instance.width + 100, this.height + 200);
                int labelX = this.selected * this.rowHeight + this.rowHeight / 2;
                // When the whole strip is wider than the screen, the centred label is shifted to
                // stay between scroll and 15 pixels before the right edge. Example: cell centre
                // 10, label half-width 30, scroll 0: labelX becomes 30.
                if (this.itemCount * this.rowHeight + (MenuLayout.border << 1) + 10 > Game.instance.width) {
                    int halfWidth = Game.instance.font.stringWidth(menuItem.text) / 2;
                    if (labelX - halfWidth < this.scroll) {
                        labelX = this.scroll + halfWidth;
                    } else if (labelX + halfWidth > Game.instance.width + this.scroll - 15) {
                        labelX = Game.instance.width + this.scroll - halfWidth - 15;
                    }
                }
                Game.instance.font.drawString(graphics, menuItem.text, labelX, -MenuLayout.labelHeight - MenuLayout.border - 6 - (MenuLayout.scale == 2 ? 15 : 0), 2);
            }
            Game.instance.resetClip(graphics);
        } else if (this.itemCount != 0) {
            // The popup undoes the origin translation and uses absolute coordinates; it slides in
            // through yPos instead.
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
            Game.instance.resetClip(graphics);
            if (Preferences.touchMode) {
                Game.instance.theme.drawSunkenPanel(graphics, this.xPos - 2, this.yPos - 7, this.width + 4, this.height + 15);
            } else {
                Game.instance.theme.drawPanel(graphics, this.xPos - 2, this.yPos - 7, this.width + 4, this.height + 15);
            }
            // Every row is drawn, and the clip hides rows scrolled out of the content area.
            graphics.setClip(this.xPos, this.yPos, this.width, this.height);
            graphics.translate(this.xPos + 3, this.yPos + 1);
            graphics.translate(0, -this.scroll);
            // Offset that centres text in a row. Example: rows of 20 and text height 12 give 4.
            int textTop = (this.rowHeight - MenuLayout.textHeight) / 2;
            for (int i = 0; i < this.itemCount; ++i) {
                graphics.setColor(0);
                if (!this.focusHidden && i == this.selected) {
                    if (Preferences.touchMode) {
                        // Touch mode fills the focused row with a fixed colour; otherwise the
                        // theme draws the highlight.
                        graphics.setColor(35217);
                        graphics.fillRect(0, i * this.rowHeight, this.width - 6, this.rowHeight);
                    } else {
                        Game.instance.theme.drawHighlight(graphics, i * this.rowHeight, this.width - 6, this.rowHeight);
                    }
                }
                short iconWidth = 0;
                // An icon is drawn only when iconIds has an entry for this row, the entry is not
                // -1 and ImageDrawer knows it; the text then moves right by the icon's width.
                if (iconIds != null && i < iconIds.length && iconIds[i] != -1 && ImageDrawer.getItem(iconIds[i]) != null) {
                    iconWidth = ImageDrawer.getItem(iconIds[i]).iconWidth;
                    ImageDrawer.drawIcon(graphics, iconIds[i], 3, i * this.rowHeight + textTop + 1, 0);
                }
                if (Preferences.touchMode) {
                    Game.instance.font.drawString(graphics, ((MenuItem)this.items.elementAt(i)).text, iconWidth + 5, i * this.rowHeight + textTop, 0);
                    continue;
                }
                Game.instance.theme.drawText(graphics, ((MenuItem)this.items.elementAt(i)).text, iconWidth + 5, i * this.rowHeight + textTop, 0);
            }
        }
        super.paint(graphics);
    }

    public final void animate() {
        // origin moves half the remaining way each frame. Example: 320, 160, 80, ..., 1, then 1 +
        // (-1 >> 1) = 0.
        if (this.origin != 0) {
            this.origin += -this.origin >> 1;
        }
        // A negative origin would stop at -1, because 1 >> 1 is 0, so that value is snapped to 0.
        if (this.origin == -1) {
            this.origin = 0;
        }
        if (this.velocity != 0) {
            // Outside the range, the fling slows by a quarter per frame and moves at half its
            // in-range rate.
            if (this.scroll < 0 || this.scroll > this.maxScroll) {
                this.velocity -= this.velocity / 4;
                this.scroll += this.velocity / 20;
                if (MathUtil.abs(this.velocity) / 10 <= 1) {
                    this.velocity = 0;
                }
            }
            // Overscroll is capped at half the extent; reaching the cap stops the fling and aims
            // back at the nearest end.
            if (this.scroll < 0) {
                if (this.scroll < -this.extent / 2) {
                    this.scroll = -this.extent / 2;
                    this.target = 0;
                    this.velocity = 0;
                }
            } else if (this.scroll > this.maxScroll) {
                if (this.scroll > this.maxScroll + this.extent / 2) {
                    this.scroll = this.maxScroll + this.extent / 2;
                    this.target = this.maxScroll;
                    this.velocity = 0;
                }
            } else {
                this.scroll += this.velocity / 10;
            }
            // In-range flings move velocity/10 per frame and lose a tenth of their speed, and
            // target follows scroll so easing adds nothing. Example: 200 moves 20 and leaves 180.
            this.target = this.scroll;
            this.velocity -= this.velocity / 10;
            if (this.velocity / 10 == 0) {
                this.velocity = 0;
            }
        } else {
            // Without a fling, an overscrolled position is aimed back at the nearest end.
            if (this.scroll < 0) {
                this.target = 0;
            } else if (this.scroll > this.maxScroll) {
                this.target = this.maxScroll;
            }
        }
        // Ease the scroll position toward the target in 1/16 steps
        if (this.scroll != this.target) {
            // Example: target 100, scroll 0: step 400 moves scroll by 25, so each frame covers a
            // quarter of the gap, with the remainder kept in scrollFraction.
            this.scrollStep = this.target - this.scroll << 2;
            this.scrollFraction += this.scrollStep;
            this.scroll += this.scrollFraction >> 4;
            this.scrollFraction &= 15;
        }
        if (this.yPos > this.contentY) {
            // The popup top moves a quarter of the way to contentY each frame, at least 1 pixel.
            // Example: 300 toward 200 moves 25.
            int step = this.yPos - this.contentY >> 2;
            if (step <= 0) {
                step = 1;
            }
            this.yPos -= step;
        } else {
            this.yPos = this.contentY;
        }
    }
}
