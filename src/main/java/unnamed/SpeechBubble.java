package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import core.GameCanvas;

public final class SpeechBubble {
    private int framesLeft;
    public int posX;
    public int posY;
    public int textHeight;
    private int bubbleWidth;
    private static short cornerSize;
    public String[] lines;
    private static SpriteSheet[] corners;
    private static Image[] images;
    /**
     * Selects the corner sprites, the tail image and the colours. It must be 0 or 1, because both
     * arrays have length 2.
     */
    private byte type = 0;

    public SpeechBubble() {
    }

    public SpeechBubble(final int frames, final String text, final byte type) {
        this.type = type;
        this.show(frames, text);
    }

    public final void setPosition(final int x, final int y) {
        this.posX = x;
        this.posY = y;
    }

    /**
     * Returns true once the bubble has expired. A negative count is never decremented, so that
     * bubble never reports expiry.
     */
    public final boolean update() {
        if (this.framesLeft > 0) {
            --this.framesLeft;
        }
        if (this.framesLeft == 0) {
            return true;
        }
        // While playing, the position is pulled back so that the bubble stays clear of the top and
        // side edges.
        if (GameCanvas.state == GameState.PLAYING) {
            if (this.posY - this.textHeight < 0) {
                this.posY = this.textHeight + 10;
            }
            if (this.posX - 30 < 0) {
                this.posX = 32;
            }
            if (this.posX + 30 > GameCanvas.width) {
                this.posX = GameCanvas.width - 40;
            }
        }
        return false;
    }

    public final void show(final int frames, final String text) {
        this.bubbleWidth = 80 * DisplayMetrics.scale;
        this.lines = GameCanvas.font.wrapText(text, this.bubbleWidth - 25);
        // Height is the lines plus 8 pixels of padding, with a floor of two corners so the corners
        // never overlap. For example, line height 12 and 2 lines give 32.
        if ((this.textHeight = DisplayMetrics.lineHeight * this.lines.length + 4 + 4) < SpeechBubble.cornerSize << 1) {
            this.textHeight = SpeechBubble.cornerSize << 1;
        }
        // A single line shrinks the bubble to the text width plus 20. Wrapping is done at the full
        // width minus 25, which is 55 at scale 1.
        if (this.lines.length == 1) {
            this.bubbleWidth = GameCanvas.font.stringWidth(this.lines[0]) + 20;
        }
        // Minimum width is 30 per scale unit, so 30 at scale 1.
        if (this.bubbleWidth < 30 * DisplayMetrics.scale) {
            this.bubbleWidth = 30 * DisplayMetrics.scale;
        }
        this.framesLeft = frames;
    }

    public final void paint(final Graphics g) {
        int scale = DisplayMetrics.scale;
        // Positions are multiplied by the display scale except while playing.
        if (GameCanvas.state == GameState.PLAYING) {
            scale = 1;
        }
        // The box sits above posY with its bottom edge at posY, centred on posX.
        drawBox(g, this.posX * scale - this.bubbleWidth / 2, this.posY * scale
                - this.textHeight, this.bubbleWidth, this.textHeight,
                (this.type == 1) ? 16773580 : 16777215, (this.type == 1) ? 14957056
                        : 1, this.type);
        // The tail starts one pixel up so that it covers the box's bottom border.
        g.drawImage(SpeechBubble.images[this.type], this.posX * scale, this.posY * scale
                - 1, Graphics.TOP | Graphics.HCENTER);
        final byte lineHeight = DisplayMetrics.lineHeight;
        for (int i = 0; i < this.lines.length; ++i) {
            GameCanvas.font
                    .drawText(
                            g,
                            this.lines[i],
                            this.posX * scale - this.bubbleWidth / 2
                                    + this.bubbleWidth / 2,
                            this.posY * scale - this.textHeight / 2 + i * lineHeight
                                    - this.lines.length * lineHeight / 2, 2);
        }
    }

    /**
     * Draws four corner frames and then fills between them. Width and height should be at least
     * twice cornerSize (16) so the fill sizes stay non-negative.
     */
    public static void drawBox(final Graphics g, final int x, final int y, final int width, final int height, final int color1, final int color2, final byte type) {
        SpeechBubble.corners[type].draw(0, x, y, 0, g);
        SpeechBubble.corners[type]
                .draw(1, x + width - SpeechBubble.cornerSize, y, 0, g);
        SpeechBubble.corners[type]
                .draw(3, x, y + height - SpeechBubble.cornerSize, 0, g);
        SpeechBubble.corners[type].draw(2, x + width - SpeechBubble.cornerSize, y
                + height - SpeechBubble.cornerSize, 0, g);
        g.setColor(color1);
        g.fillRect(x + SpeechBubble.cornerSize, y, width - (SpeechBubble.cornerSize << 1),
                SpeechBubble.cornerSize);
        g.fillRect(x + SpeechBubble.cornerSize, y + height - SpeechBubble.cornerSize,
                width - (SpeechBubble.cornerSize << 1), SpeechBubble.cornerSize - 1);
        g.fillRect(x, y + SpeechBubble.cornerSize, width, height
                - (SpeechBubble.cornerSize << 1));
        // The second colour draws 1-pixel border lines over the edges of the fill.
        g.setColor(color2);
        g.fillRect(x + SpeechBubble.cornerSize, y, width - (SpeechBubble.cornerSize << 1), 1);
        g.fillRect(x + SpeechBubble.cornerSize, y + height - 1,
                width - (SpeechBubble.cornerSize << 1), 1);
        g.fillRect(x, y + SpeechBubble.cornerSize, 1, height
                - (SpeechBubble.cornerSize << 1));
        g.fillRect(x + width - 1, y + SpeechBubble.cornerSize, 1, height
                - (SpeechBubble.cornerSize << 1));
    }

    static {
        SpeechBubble.corners = new SpriteSheet[2];
        SpeechBubble.images = new Image[2];
        TokenLoader.init(ConfigKeys.bubbleResource);
        // The corner size must be set before the sprites load, because it is their frame size.
        SpeechBubble.cornerSize = 8;
        SpeechBubble.corners[0] = SpriteSheet.load("c", SpeechBubble.cornerSize, SpeechBubble.cornerSize);
        SpeechBubble.corners[1] = SpriteSheet.load("cB", SpeechBubble.cornerSize, SpeechBubble.cornerSize);
        SpeechBubble.images[0] = TokenLoader.loadImage("ar");
        SpeechBubble.images[1] = TokenLoader.loadImage("ara");
        // Every resource is loaded between init and release, once, when the class is initialised.
        TokenLoader.release();
    }
}
