/*
 * Builds and shows a scrollable popup panel of wrapped text lines and images, parsed from a markup
 * string, that scrolls by drag, fling or held keys. setContent parses the markup through
 * parseText, parseSegment and addWrapped, which append TextLine entries with rising y to lines,
 * while image segments add ImageItem entries; it then sizes and centres the panel and sets
 * maxScroll. update runs each frame, turning pointer and key input into scrollTarget and easing
 * scrollPos toward it; paint draws only the entries inside the visible band, shifted by scrollPos.
 * The scroll state is static, so it is shared by every instance, and refresh re-runs setContent
 * with the stored inputs.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import core.GameCanvas;

public final class ScrollTextPanel extends Screen {
    /**
     * scrollPos at the moment a drag began; the drag distance is added to it.
     */
    private int dragStartScroll = 0;
    private String text = "";
    /**
     * TextLine entries in content order, each placed lineHeight below the one before.
     */
    private Vector lines = new Vector();
    private boolean dragging = false;
    /**
     * Sound id played on event 1; -1 means setContent creates no left command.
     */
    private byte softKeyId;
    private int panelY;
    private int textOffsetX;
    /**
     * Running y while parsing: setContent starts it at -10, and each line adds lineHeight before
     * it is placed.
     */
    private int currentY;
    /**
     * Widest wrapped line seen while parsing, raised to at least 140 * scale afterwards and used
     * to narrow the panel.
     */
    private int rightEdge;
    private int panelWidth;
    private int panelHeight;
    /**
     * Static, so every instance shares it; the constructor sets it from ScreenMetrics.fontHeight.
     */
    private static int lineHeight = 14;
    /**
     * Width of the title text plus 20 * scale, never below 50 + 20 * scale; passed on to
     * drawDialog.
     */
    private int contentHeight;
    private static int flingVelocity;
    private static int scrollTarget;
    private static int scrollPos;
    /**
     * Sub-pixel remainder of the easing step, in sixteenths of a pixel.
     */
    private static int scrollFraction;
    private static int scrollStep;
    /**
     * Largest resting scroll offset; 0 when the content fits the panel.
     */
    private static int maxScroll;
    /**
     * Fling speed times ten; while inside the range, scrollPos advances by a tenth of it per
     * frame.
     */
    private int lastFlingDelta;
    private int frameCounter;
    /**
     * Frame at which lastPointerY was last sampled; set to -1 on release.
     */
    private int lastFlingFrame;
    private int lastPointerY;
    private String markup;
    private int leftMargin;
    /**
     * Maps image id strings to Image objects, as passed to setContent.
     */
    private Hashtable imageTable;
    private int panelX;
    /**
     * ImageItem entries placed by setContent.
     */
    private Vector images;

    private void updateSize() {
        // The panel is the screen inset by 10 on each side, above the command bar; setContent may
        // shrink these sizes, so refresh resets them before parsing again.
        this.panelWidth = GameCanvas.instance.screenWidth - 20;
        this.panelHeight = GameCanvas.instance.screenHeight - GameCanvas.instance.commandBarHeight - 20;
    }

    public final void refresh() {
        this.updateSize();
        // Re-parses the stored inputs so lines and sizes follow the new screen size.
        this.setContent(this.imageTable, this.text, this.markup, this.softKeyId);
    }

    /**
     * Splits on "Ę": text before it is plain, text after it up to the next newline gets the "Ę"
     * prefix, and parsing goes on after that newline. For example, "aĘb\nc" gives "a" plain, "Ęb",
     * then "c" plain.
     */
    private void parseText(String source) {
        int markerPos;
        while((markerPos = source.indexOf("Ę")) != -1) {
            this.parseSegment(source.substring(0, markerPos), "");

            String rest = source.substring(markerPos + 1);
            int newline = rest.indexOf("\n");
            if(newline == -1) {
                // No newline means the rest of the string is all prefixed.
                this.parseSegment(rest, "Ę");
                return;
            }

            source = rest.substring(newline + 1);
            this.parseSegment(rest.substring(0, newline), "Ę");
        }

        this.parseSegment(source, "");
    }

    private void parseSegment(String line, String prefix) {
        // Loops over alignment markers "ę"; text before a marker keeps alignment 0, and text after
        // it up to the next newline takes the digit's alignment.
        while(!line.equals("")) {
            int markerPos;
            if((markerPos = line.indexOf("ę")) != -1) {
                String before = line.substring(0, markerPos);
                if(!before.equals("")) {
                    this.addWrapped(before, prefix, 0);
                }

                // The digit after the marker selects the alignment of the following text.
                int align = Integer.parseInt(line.substring(markerPos + 1, markerPos + 2));
                // Skips the marker and its digit, which is a single character.
                String after = line.substring(markerPos + 2, line.length());
                int nl = after.indexOf("\n");
                if(nl == -1) {
                    this.addWrapped(after, prefix, align);
                    return;
                }

                String sub = after.substring(0, nl);
                this.addWrapped(sub, prefix, align);
                // Text after the newline is scanned again for further markers.
                line = after.substring(nl + 1);
            } else {
                this.addWrapped(line, prefix, 0);
                break;
            }
        }

    }

    private void addWrapped(String text, String prefix, int align) {
        boolean special = false;
        String[] wrapped;
        // Text containing "tem" is both wrapped and measured with highlightFont; all other text
        // uses the normal font.
        if(text.indexOf("tem") != -1) {
            special = true;
            // Wrap width leaves 30 pixels plus 8 * scale of the panel width for margins.
            wrapped = GameCanvas.instance.highlightFont.wrapText(text, this.panelWidth - 30 - 8 * ScreenMetrics.scale);
        } else {
            wrapped = GameCanvas.instance.font.wrapText(text, this.panelWidth - 30 - 8 * ScreenMetrics.scale);
        }

        for(int index = 0; index < wrapped.length; ++index) {
            int width;
            if(special) {
                width = GameCanvas.instance.highlightFont.stringWidth(wrapped[index]);
            } else {
                width = GameCanvas.instance.font.stringWidth(wrapped[index]);
            }

            // Keeps the widest line so setContent can narrow the panel to fit it.
            if(width > this.rightEdge) {
                this.rightEdge = width;
            }

            // The y is raised before the line is stored, so the first line after the start value
            // of -10 sits at -10 + lineHeight.
            this.currentY += lineHeight;
            TextLine textLine;
            (textLine = new TextLine(this.leftMargin, this.currentY, new StringBuffer(String.valueOf(prefix)).append(wrapped[index]).toString())).align = align;
            this.lines.addElement(textLine);
        }
    }

    public final void setContent(Hashtable images, String text, String markup, byte softKey) {
        // Restarts frame counting, which fling timing uses.
        this.frameCounter = 0;
        this.leftCommand = null;
        if(softKey != -1) {
            this.leftCommand = new Label(MessageIds.OK, 1);
        }

        this.softKeyId = softKey;
        this.rightEdge = 0;
        this.contentHeight = GameCanvas.instance.font.stringWidth(text) + 20 * ScreenMetrics.scale;
        if(this.contentHeight < 50 + 20 * ScreenMetrics.scale) {
            this.contentHeight = 50 + 20 * ScreenMetrics.scale;
        }

        this.imageTable = images;
        this.text = text;
        this.markup = markup;
        // Clears earlier content so that refresh does not duplicate lines or images.
        this.lines.removeAllElements();
        this.images.removeAllElements();
        boolean imageNext = false;
        int markerPos;
        this.leftMargin = 0;
        this.currentY = -10;

        // Segments separated by "µ" alternate between text and image entries ("id,anchor,sameRow").
        while((markerPos = markup.indexOf("µ")) != -1) {
            String segment = markup.substring(0, markerPos);
            markup = markup.substring(markerPos + 1, markup.length());
            if(imageNext) {
                // An image segment has the form "id,anchor,sameRow"; id is a key into imageTable
                // and also parsed as an int.
                int comma = segment.indexOf(",");
                String id = segment.substring(0, comma);
                String rest = segment.substring(comma + 1, segment.length());
                int secondComma = rest.indexOf(",");
                int anchor = Integer.parseInt(rest.substring(0, secondComma));
                boolean sameRow = Integer.parseInt(rest.substring(secondComma + 1, rest.length())) != 0;
                Image image = (Image)this.imageTable.get(id);
                int column = 0;
                // The column picks the x position as a multiple of half the inner width.
                if(anchor == (Graphics.TOP | Graphics.HCENTER)) {
                    column = 1;
                } else if(anchor == (Graphics.TOP | Graphics.RIGHT)) {
                    column = 2;
                }

                // An image is placed 5 pixels below where the next text line would go.
                ImageItem item = new ImageItem(Integer.parseInt(id), column, this.currentY + lineHeight + 5, anchor);
                item.height = image.getHeight();
                // A same-row image lines up its bottom with the previous image. For example, a
                // previous image of height 20 at y 100 and a new image of height 30 move the
                // previous one to y 110 and give the new one y 110 + 20 - 30 = 100, so both
                // bottoms are at 130.
                if(sameRow) {
                    ImageItem previous = (ImageItem)this.images.elementAt(this.images.size() - 1);
                    int previousHeight = ((Image)this.imageTable.get(String.valueOf(previous.imageId))).getHeight();
                    if(image.getHeight() > previousHeight) {
                        previous.y += image.getHeight() - previousHeight;
                    }

                    item.y = previous.y + previousHeight - image.getHeight();
                }

                // Moves the text cursor to the image bottom minus 10, so the next line added with
                // lineHeight falls just below the image.
                this.currentY = item.y + image.getHeight() - 10;
                this.images.addElement(item);
                // The image spec must not also be parsed as text below.
                segment = "";
            }

            // Segments alternate, so the one after a text segment is read as an image spec.
            if(imageNext) {
                imageNext = false;
            } else {
                imageNext = true;
            }

            while(true) {
                int paragraphPos;
                // Each "¶" ends one part, which becomes a separator or ordinary text.
                if((paragraphPos = segment.indexOf("¶")) != -1) {
                    String part = segment.substring(0, paragraphPos);
                    segment = segment.substring(paragraphPos + 1, segment.length());

                    // A hexadecimal part becomes a separator line in that color.
                    try {
                        Integer.parseInt(part, 16);
                        // The part is stored with a "¶" prefix, which paint reads as a separator
                        // in that hex color.
                        this.parseText(new StringBuffer("¶").append(part).toString());
                        // Pulls the next line up by half a line so that separators take less
                        // vertical space.
                        this.currentY -= lineHeight / 2;
                        continue;
                    } catch(Exception e) {
                        this.parseText(part);
                        continue;
                    }
                }

                if(!segment.equals("")) {
                    // The last character of what remains of the segment is left out of the text.
                    this.parseText(segment.substring(0, segment.length() - 1));
                }

                // After the final "µ", any remaining "¶" parts are handled in this same loop, and
                // markup is emptied.
                if(markup.indexOf("µ") != -1 || markup.indexOf("¶") == -1) {
                    break;
                }

                segment = markup;
                markup = "";
            }
        }

        // Parses whatever follows the last "µ", or everything when there is no "µ"; it is empty
        // when the loop above used it up.
        this.parseText(markup);
        this.textOffsetX = 9 * ScreenMetrics.scale;
        if(this.rightEdge < 140 * ScreenMetrics.scale) {
            this.rightEdge = 140 * ScreenMetrics.scale;
        }

        // Narrows the panel to the widest line plus 20 * scale only when that line is between 120
        // and the wrap area width.
        if(this.rightEdge >= 120 && this.rightEdge < this.panelWidth - 30) {
            this.panelWidth = this.rightEdge + 20 * ScreenMetrics.scale;
            this.textOffsetX = 10 * ScreenMetrics.scale;
        }

        // Shrinks the panel to fit short content: content ending at y 100 with lineHeight 14 gives
        // 100 + 10 + 28 + 20 = 158, if that is below panelHeight - 30.
        if(this.currentY + 10 + (lineHeight << 1) < this.panelHeight - 30) {
            this.panelHeight = this.currentY + 10 + (lineHeight << 1) + 20;
        }

        if(this.panelHeight < 80 * ScreenMetrics.scale + FontInfo.height) {
            this.panelHeight = 80 * ScreenMetrics.scale + FontInfo.height;
        }

        // Content bottom minus the visible text height. For example, currentY 400, panelHeight
        // 200, titleHeight 20, padding 5 and lineHeight 14 leave 200 - 20 - 10 - 28 = 142 visible,
        // so maxScroll is 258.
        maxScroll = this.currentY - (this.panelHeight - StatusBar.titleHeight - 2 * ScreenMetrics.padding - (lineHeight << 1));
        if(maxScroll < 0) {
            maxScroll = 0;
        }

        scrollTarget = 0;
        scrollPos = 0;
        // Centres the panel in the area above the command bar.
        this.panelX = (GameCanvas.instance.screenWidth - this.panelWidth) / 2;
        this.panelY = (GameCanvas.instance.screenHeight - GameCanvas.instance.commandBarHeight - this.panelHeight) / 2;
        this.lastTime = System.currentTimeMillis();
    }

    private long lastTime;

    public final void update() {
        if(System.currentTimeMillis() - this.lastTime >= 1000L) {
            this.lastTime = System.currentTimeMillis();
        }

        ++this.frameCounter;
        boolean moved = false;
        if(flingVelocity != 0) {
            // Halves the speed toward zero with an arithmetic shift. For example, -5 becomes -3,
            // then -2, then -1, where -(-1) >> 1 is 0, so -1 would stay; the next check clears it.
            flingVelocity += -flingVelocity >> 1;
        }

        if(flingVelocity == -1) {
            flingVelocity = 0;
        }

        // A drag starts only on a press inside the panel while no drag is active.
        if(GameCanvas.instance.pointerPressed && GameCanvas.instance.isPointerInRect(this.panelX, this.panelY, this.panelWidth, this.panelHeight) &&
            !this.dragging) {
            this.dragStartScroll = scrollPos;
            this.dragging = true;
            this.lastFlingDelta = 0;
        }

        if(this.dragging) {
            int dragDistance = GameCanvas.instance.getDragDistance();
            if(GameCanvas.instance.pointerDragged) {
                // Samples the pointer every third tick, so a release can measure recent movement
                // for a fling.
                if(GameCanvas.instance.tick % 3 == 0) {
                    this.lastPointerY = GameCanvas.instance.pointerY;
                    this.lastFlingFrame = this.frameCounter;
                }

                scrollTarget = this.dragStartScroll + dragDistance;
                this.lastFlingDelta = 0;
                if(scrollTarget < 0 || scrollTarget > maxScroll) {
                    // Outside the scroll range the drag moves at half speed. For example, starting
                    // at 0 and dragging -40 gives a target of -20.
                    scrollTarget = this.dragStartScroll + dragDistance / 2;
                }

                scrollPos = scrollTarget;
            }

            if(GameCanvas.instance.pointerReleased) {
                this.dragging = false;
                int frames = this.frameCounter - this.lastFlingFrame;
                int distance;
                // A fling needs over 40 pixels of movement since the last sample, within 10
                // frames, while inside the range. For example, 60 pixels over 3 frames gives 60 /
                // 3 * 10 = 200.
                if(MathUtil.abs(distance = this.lastPointerY - GameCanvas.instance.pointerY) > 40 &&
                    frames < 10 &&
                    scrollTarget > 0 &&
                    scrollTarget < maxScroll) {
                    this.lastFlingDelta = distance / frames * 10;
                }

                this.lastFlingFrame = -1;
                // A drag shorter than 10 pixels sets the target to the start plus that distance.
                if(Math.abs(dragDistance) < 10) {
                    scrollTarget = this.dragStartScroll + dragDistance;
                }
            }
        }

        // Held keys at index 2 and 8 scroll up and down by 14 pixels each frame, clamped to
        // 0..maxScroll.
        if(GameCanvas.instance.keyHeld[2]) {
            scrollTarget -= 14;
            moved = true;
        } else if(GameCanvas.instance.keyHeld[8]) {
            moved = true;
            scrollTarget += 14;
        }

        if(moved) {
            if(scrollTarget < 0) {
                scrollTarget = 0;
            }

            if(scrollTarget > maxScroll) {
                scrollTarget = maxScroll;
            }
        }

        if(this.lastFlingDelta != 0) {
            // Slow the fling down faster while overscrolled.
            if(scrollPos < 0 || scrollPos > maxScroll) {
                this.lastFlingDelta -= this.lastFlingDelta / 4;
                scrollPos += this.lastFlingDelta / 20;
                if(MathUtil.abs(this.lastFlingDelta) / 10 <= 1) {
                    this.lastFlingDelta = 0;
                }
            }

            if(scrollPos < 0) {
                // Overscroll stops at half the panel height, and the target goes back to the
                // nearest end.
                if(scrollPos < -this.panelHeight / 2) {
                    scrollPos = -this.panelHeight / 2;
                    scrollTarget = 0;
                    this.lastFlingDelta = 0;
                }
            } else if(scrollPos > maxScroll) {
                if(scrollPos > maxScroll + this.panelHeight / 2) {
                    scrollPos = maxScroll + this.panelHeight / 2;
                    scrollTarget = maxScroll;
                    this.lastFlingDelta = 0;
                }
            } else {
                scrollPos += this.lastFlingDelta / 10;
            }

            scrollTarget = scrollPos;
            // The fling loses a tenth each frame and stops once it drops below 10, for example
            // 200, 180, 162 and so on.
            this.lastFlingDelta -= this.lastFlingDelta / 10;
            if(this.lastFlingDelta / 10 == 0) {
                this.lastFlingDelta = 0;
            }
        } else if(scrollPos < 0) {
            scrollTarget = 0;
        } else if(scrollPos > maxScroll) {
            scrollTarget = maxScroll;
        }

        // Move the scroll position smoothly towards the target.
        if(scrollPos != scrollTarget) {
            // Eases toward the target by a quarter of the gap per frame. The low 4 bits of
            // scrollFraction carry the sub-pixel remainder into the next frame. For example, a gap
            // of 100 gives 400, so the position moves 25 and 400 & 15 leaves 0.
            scrollStep = scrollTarget - scrollPos << 2;
            scrollFraction += scrollStep;
            scrollPos += scrollFraction >> 4;
            scrollFraction &= 15;
        }

        super.update();
    }

    /**
     * Lazily creates the shared instance; event 0 clears it so the next call builds a new one.
     */
    public static ScrollTextPanel getInstance() {
        return instance == null?(instance = new ScrollTextPanel()):instance;
    }

    public ScrollTextPanel() {
        this.images = new Vector();
        this.markup = "";
        this.leftMargin = 5;
        this.currentY = 5;
        this.contentHeight = 30;
        this.updateSize();
        this.rightCommand = new Label(MessageIds.CLOSE, 0);
        // Sets the shared line height from the font metrics before any content is parsed.
        lineHeight = ScreenMetrics.fontHeight;
    }

    public static ScrollTextPanel instance;

    public final void paint(Graphics g) {
        GameCanvas.instance.paintBackground(g);
        GameCanvas.instance.dialogRenderer.drawDialog(g, this.panelX, this.panelY, this.panelHeight, this.panelWidth, 0, 0, StatusBar
            .getInstance()
            .frameColor, this.contentHeight, StatusBar.titleHeight, 1, 1, StatusBar.getInstance().titleColor, StatusBar.getInstance()
            .titleBackgroundColor, this.text);
        // Clips drawing to the dialog body below the title, then shifts by the scroll offset so
        // lines and images use content coordinates.
        g.setClip(this.panelX + 4, this.panelY + StatusBar.titleHeight + 4 * ScreenMetrics.scale, this.panelWidth - 8, this.panelHeight - StatusBar.titleHeight - 8 * ScreenMetrics.scale);
        g.translate(this.panelX + this.textOffsetX, this.panelY + StatusBar.titleHeight);
        g.translate(0, -scrollPos);
        g.setColor(0);

        int index;
        TextLine line;
        for(index = 0; index < this.lines.size(); ++index) {
            // Draws only lines between just above the scroll position and one panel height below
            // it.
            if((line = (TextLine)this.lines.elementAt(index)).y > scrollPos - 10 && line.y < scrollPos + this.panelHeight) {
                // A line starting with "¶" holds a hex color and is drawn as a separator instead
                // of text.
                if(line.text.length() > 2 && line.text.substring(0, 1).equals("¶")) {
                    int color = Integer.parseInt(line.text.substring(1, line.text.length()), 16);
                    StatusBar.drawSeparator(line.x, line.y, GameCanvas.instance.screenWidth - (line.x << 1), 1, color, g);
                } else {
                    int x = line.x;
                    // Alignment 2 shifts x to the middle of the wrap area and alignment 1 to its
                    // right end; the same value is passed to drawString.
                    if(line.align == 2) {
                        x += (this.panelWidth - 30) / 2 + 4;
                    } else if(line.align == 1) {
                        x += this.panelWidth - 30 + 10;
                    }

                    // A "Ę" prefix is dropped and the rest is drawn with highlightFont.
                    if(line.text.length() > 2 && line.text.substring(0, 1)
                        .equals("Ę")) {
                        GameCanvas.instance.highlightFont.drawString(g, line.text.substring(1, line.text.length()), x, line.y, line.align);
                    } else if(line.text.length() > 1 && line.text.substring(0, 1)
                        .equals("0")) {
                        g.setColor(8654855);
                        int boxWidth = GameCanvas.instance.labelFont.stringWidth(line.text.substring(1)) + 20;
                        g.fillRect(x - boxWidth / 2, line.y + ScreenMetrics.rowHeight / 2 - ScreenMetrics.labelHeight / 2 - 1, boxWidth, GameCanvas.instance.labelFont
                            .getHeight());
                        GameCanvas.instance.labelFont.drawString(g, line.text.substring(1), x, line.y + ScreenMetrics.rowHeight / 2 - ScreenMetrics.fontHeight / 2, line.align);
                    } else {
                        GameCanvas.instance.font.drawString(g, line.text, x, line.y, line.align);
                    }
                }
            }
        }

        for(index = 0; index < this.images.size(); ++index) {
            ImageItem item;
            // Draws images that overlap the visible band; x is the column times half the inner
            // width, so columns 0, 1 and 2 give left, middle and right.
            if((item = (ImageItem)this.images.elementAt(index)).y + item.height > scrollPos && item.y < scrollPos + this.panelHeight) {
                g.drawImage((Image)this.imageTable.get(String.valueOf(item.imageId)), item.column * ((this.panelWidth - (this.textOffsetX << 1)) / 2), item.y, item.anchor);
            }
        }

        super.paint(g);
    }

    public final void handleEvent(int event, int param) {
        switch(event) {
        // Event 0 empties the lines, the images and the image table passed in by the caller,
        // removes the popup, restores the previous screen, and drops the shared instance.
        case 0:
            System.out.println("aaaaaaaaaaaaaaaaaaaaaa");
            this.lines.removeAllElements();
            this.images.removeAllElements();
            this.imageTable.clear();
            GameCanvas.instance.currentPopup = null;
            GameCanvas.instance.restoreScreen();
            instance = null;
            return;
        case 1:
            // Event 1 plays the sound stored by setContent.
            SoundPlayer.getInstance().play(this.softKeyId);
            break;
        default:
            break;
        }

    }
}
