package unnamed;

import javax.microedition.lcdui.Graphics;

/** A sprite on the map: position, speed, state, frame, wander fields and its speech bubble. */
public class SpriteBase {
    public int x;
    public int y;
    public int startX;
    public int startY;
    public int dx;
    public int dy;
    /**
     * Pixels per tick while moving; it also divides wanderRange in think.
     */
    public int speed = 1;
    public int state;
    public byte frameIndex;
    public byte imageIndex;
    public byte bobOffset;
    public int level;
    public int variantIndex;
    public int setId;
    public int wanderMode;
    public int spawnType;
    public int wanderRange;
    public Pulse anchor;
    public int priority;
    public short iconWidth;
    /**
     * -1 means the sprite belongs to no room yet.
     */
    public int roomId = -1;
    public int id;
    public byte type;
    private int moveTicks;
    private SpeechBubble bubble;

    public SpriteBase() {
    }

    public SpriteBase(int id, byte type) {
        this.id = id;
        this.type = type;
        // The level starts equal to the type.
        this.level = type;
    }

    public void update() {
        think();
    }

    /** Wanders around the anchor: now and then a step that stays within wanderRange. */
    public void think() {
        if (this.state == 0 && this.anchor != null && MathUtil.randomInt(20) == 0) {
            int stepX = (MathUtil.randomInt(3) - 1) * this.wanderRange;
            int stepY = (MathUtil.randomInt(3) - 1) * this.wanderRange;
            if (MathUtil.abs(this.startX + stepX - this.anchor.x) <= this.wanderRange
                    && MathUtil.abs(this.startY + stepY - this.anchor.y) <= this.wanderRange && !moveBy(stepX, stepY)) {
                // The step length divided by the speed gives the move time: range 8 at speed 2
                // moves 4 ticks, 8 px in total.
                this.moveTicks = this.wanderRange / this.speed;
            } else {
                // An out-of-range or blocked target leaves the sprite idle.
                this.state = 0;
            }
        }
        // State 1 is moving. When the ticks run out, the end point becomes the new start for the
        // next wander check.
        if (this.state == 1) {
            this.x += this.dx;
            this.y += this.dy;
            if (--this.moveTicks <= 0) {
                this.state = 0;
                this.dx = this.dy = 0;
                this.startX = this.x;
                this.startY = this.y;
            }
        }
        // Swaps frame 0 and 1 with a 1 in 6 chance each tick.
        if (MathUtil.randomInt(6) == 0) {
            this.frameIndex = (byte) (1 - this.frameIndex);
        }
        if (this.bubble != null) {
            this.bubble.setPosition(this.x, this.y - 12);
            // The bubble is dropped once its update returns true.
            if (this.bubble.update()) {
                this.bubble = null;
            }
        }
    }

    public void paint(Graphics g) {
        // Drawn bottom-centred, so x and y are the sprite's feet; bobOffset shifts only the
        // drawing.
        ItemIcons.getSpriteSet(this.setId).draw(g, this.imageIndex, this.x, this.y + this.bobOffset, Graphics.BOTTOM | Graphics.HCENTER);
        if (this.bubble != null) {
            this.bubble.paint(g);
        }
    }

    /** Starts a step unless the target is blocked; true when the sprite will not move. */
    public boolean moveBy(int stepX, int stepY) {
        if (GameWorld.isBlocked(this.startX + stepX, this.startY + stepY)) {
            return true;
        }
        this.state = 1;
        this.dx = stepX > 0 ? this.speed : stepX < 0 ? -this.speed : 0;
        this.dy = stepY > 0 ? this.speed : stepY < 0 ? -this.speed : 0;
        return false;
    }

    public SpawnPoint findSpawnPoint() {
        // Always null here.
        return null;
    }

    public void randomizeStart() {
        // The anchor becomes the current position.
        this.anchor = new Pulse(this.x, this.y);
    }

    public void placeAtSpawn() {
        randomizeStart();
    }

    public void setAnchorNear(Pulse pulse) {
        // Copies the coordinates, so moving the given pulse later does not move the anchor.
        this.anchor = new Pulse(pulse.x, pulse.y);
    }

    /** Shows a line above the sprite for a few seconds. */
    public void showStatus(String text) {
        // Replaces any bubble already shown.
        this.bubble = new SpeechBubble(60, text, (byte) 0);
        this.bubble.setPosition(this.x, this.y - 12);
    }

    public void setState(int state) {
        this.state = state;
    }
}
