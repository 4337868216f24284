/*
 * Sprite that now and then emits an expanding oval ring near its position and sometimes plays an
 * 8-frame flash that swaps its image and offsets it. think updates the ring and flash state before
 * the base think, and paint draws the ring over the base sprite. The placement helpers put the
 * sprite or its anchor on a grid measured from GameData.origin. moveBy sets its step from speed
 * unless the target cell is blocked, and findSpawnPoint tries one random entry of spawn list 1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Wisp
extends SpriteBase {
    public static int size = 5;
    private Pulse pulse;
    private byte flashTimer = 0;

    public Wisp(int id, byte type) {
        super(id, type);
        this.wanderMode = 0;
        super.spawnType = 1;
        super.wanderRange = 7;
        this.pulse = new Pulse(-10, 0, MathUtil.randomInt(8));
    }

    public final void think() {
        // x of -10, set in the constructor, marks an unplaced ring. Either that or age 6 moves the
        // ring to the sprite: 3 pixels right at level 2 variant 0, otherwise 3 left.
        if (this.pulse.age == 6 || this.pulse.x == -10) {
            this.pulse.x = super.x + (super.level == 2 && super.variantIndex == 0 ? 3 : -3);
            this.pulse.y = super.y + 2;
        }
        this.pulse.age++;
        // The ring restarts after 17 * (3 - level) frames, e.g. 17 at level 2, and stays at 0
        // during a flash.
        if (this.pulse.age > 17 * (3 - super.level) || this.flashTimer > 0) {
            this.pulse.age = 0;
        }
        super.imageIndex = ItemIcons.getSpriteSet(super.setId).frames[super.state][super.frameIndex];
        if (MathUtil.randomInt(100) == 2 && this.flashTimer <= 0 && super.state == 0) {
            this.flashTimer = 8;
        }
        if (this.flashTimer > 0) {
            // Flash image, from the timer before the decrement: 2 for 8..6, 3 for 5..3, 4 for
            // 2..1.
            super.imageIndex = (byte)(2 - this.flashTimer / 3 + 2);
            this.flashTimer--;
            // Offsets over one flash run -6, -7, -8, -9, -8, -7, -6, -5.
            super.bobOffset = this.flashTimer;
            if (super.bobOffset >= 4) {
                super.bobOffset = (byte)(4 - this.flashTimer % 4);
            }
            super.bobOffset += 5;
            super.bobOffset = (byte)-super.bobOffset;
        } else {
            super.bobOffset = 0;
        }
        super.think();
    }

    public final void paint(Graphics graphics) {
        super.paint(graphics);
        // The ring is drawn for ages 0..15, age tiles wide and half as tall, centred on the pulse
        // point.
        if (this.pulse.age < 16) {
            graphics.setColor(Palette.colors[GameWorld.paletteIndex]);
            graphics.drawRoundRect((this.pulse.x - this.pulse.age / 2) * MapPoint.tileSize, (this.pulse.y - this.pulse.age / 4) * MapPoint.tileSize, this.pulse.age * MapPoint.tileSize, this.pulse.age / 2 * MapPoint.tileSize, this.pulse.age * MapPoint.tileSize, this.pulse.age * MapPoint.tileSize);
        }
    }

    public final void randomizeStart() {
        super.anchor = new Pulse();
        // Columns lie one cell apart from origin. Rows are 12 or 36 below it.
        super.anchor.x = super.startX = super.x = GameData.origin.x + MathUtil.randomInt(GameData.columnCount - 1) * GameWorld.CELL;
        super.anchor.y = super.startY = super.y = GameData.origin.y + 12 + MathUtil.randomInt(2) * GameWorld.CELL;
    }

    public final void placeAtSpawn() {
        super.anchor = new Pulse(GameData.origin.x + 30 + MathUtil.randomInt(GameData.columnCount - 2) * GameWorld.CELL, GameData.origin.y + 12 + MathUtil.randomInt(2) * GameWorld.CELL);
    }

    public final void setAnchorNear(Pulse pulse) {
        super.anchor = new Pulse(pulse.x - 10 + MathUtil.randomInt(20), pulse.y - 10 + MathUtil.randomInt(20));
    }

    /**
     * Returns false only when a step is accepted. Blocking is tested at startX and startY plus the
     * step, and an axis with a zero step keeps its previous dx or dy.
     */
    public final boolean moveBy(int stepX, int stepY) {
        if (super.state == -1) {
            super.dx = 0;
            super.dy = 0;
            return true;
        }
        if (super.state == 0 || super.state == 1) {
            super.state = 1;
            if (!GameWorld.isBlocked(super.startX + stepX, super.startY + stepY)) {
                if (stepX != 0) {
                    super.dx = stepX > 0 ? super.speed : -super.speed;
                }
                if (stepY != 0) {
                    super.dy = stepY > 0 ? super.speed : -super.speed;
                }
                return false;
            }
            super.dx = 0;
            super.dy = 0;
            return true;
        }
        super.dx = 0;
        super.dy = 0;
        return true;
    }

    public final SpawnPoint findSpawnPoint() {
        // One random draw with no retry: a blocked or occupied point gives null.
        SpawnPoint spawnPoint = (SpawnPoint)GameData.spawnLists[super.spawnType].elementAt(MathUtil.randomInt(GameData.spawnLists[super.spawnType].size()));
        if (!GameWorld.isBlocked(spawnPoint.x, spawnPoint.y) && spawnPoint.occupied == 0) {
            return spawnPoint;
        }
        return null;
    }
}
