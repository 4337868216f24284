package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import core.GameCanvas;

public class ScreenAndWorldTest extends RunningProgram {
    @Test
    public void itemScreenSelectionFillsTheInfoLines() throws Exception {
        // State 10 brings up the item screen.
        Program.push("state 10");
        Screen screen = Screen.getInstance();
        screen.refresh();
        Vector info = (Vector) Program.field(Screen.class, "info");
        assertEquals("Wood", info.elementAt(0));
        // Five steps right move the selection from Wood to the team entry.
        for (int i = 0; i < 5; ++i) {
            Program.press(javax.microedition.lcdui.Canvas.KEY_NUM6);
        }
        assertEquals("Ready Team", info.elementAt(0));
        assertTrue(info.contains(MessageIds.teamHint));
    }

    @Test
    public void countdownShowsHoursMinutesSecondsAndTheReadyTextAtZero() {
        final StringBuffer drawn = new StringBuffer();
        // A Graphics that only records each drawn string, followed by '|'.
        javax.microedition.lcdui.Graphics g = new javax.microedition.lcdui.Graphics() {
            public void drawString(String text, int x, int y, int anchor) {
                drawn.append(text).append('|');
            }
        };
        MenuItem cell = new CountdownItem("", MenuLayout.instance());
        int seconds = GameData.remainingSeconds;
        // 3725 s is 1 h 2 min 5 s, drawn as 1:2:5. 65 s is drawn as 1:5, without hours. 0 shows
        // the ready text.
        int[] values = {3725, 65, 0};
        for (int i = 0; i < values.length; ++i) {
            GameData.remainingSeconds = values[i];
            cell.paint(g, 0, 0);
        }
        GameData.remainingSeconds = seconds;
        assertEquals("Ready Team|1:2:5|Ready Team|1:5|Ready Team|" + MessageIds.readyText + "|", drawn.toString());
    }

    @Test
    public void panelLaysOutImagesSeparatorsHighlightsAndAlignment() throws Exception {
        Hashtable images = new Hashtable();
        images.put("7", Image.createImage(10, 30));
        ScrollTextPanel panel = ScrollTextPanel.getInstance();
        panel.setContent(images, "T", "top.\u00b57,17,0\u00b5\u00b6336699\u00b6\u0118bright\n\u01192mid.", (byte) -1);
        Vector lines = (Vector) Program.field(panel, "lines");
        Vector placed = (Vector) Program.field(panel, "images");
        // One image from the table is placed, in column 1.
        assertEquals(1, placed.size());
        assertEquals(1, ((ImageItem) placed.elementAt(0)).column);
        String texts = "";
        for (int i = 0; i < lines.size(); ++i) {
            TextLine line = (TextLine) lines.elementAt(i);
            texts += line.text + "/" + line.align + ";";
        }
        assertEquals("top/0;\u00b6336699/0;\u0118bright/0;mid/2;", texts);
        // The next line starts below the 30 px image, so its y must exceed the image's y plus 29.
        assertTrue(((TextLine) lines.elementAt(1)).y > ((ImageItem) placed.elementAt(0)).y + 29);
    }

    @Test
    public void speechBubbleWrapsToItsWidthAndEnds() {
        SpeechBubble bubble = new SpeechBubble(2, "hi", (byte) 0);
        assertEquals(1, bubble.lines.length);
        // The width is the text width plus 20, but never less than 30.
        assertEquals(GameCanvas.font.stringWidth("hi") + 20 >= 30 ? GameCanvas.font.stringWidth("hi") + 20 : 30,
                ((Integer) fieldOf(bubble, "bubbleWidth")).intValue());
        bubble.show(2, "a much longer line of chat that cannot fit in one bubble row");
        assertTrue(bubble.lines.length > 1);
        // One line height per row plus 8.
        assertEquals(DisplayMetrics.lineHeight * bubble.lines.length + 8, bubble.textHeight);
        // The first update after show returns false and the second true, which marks the bubble as
        // ended.
        assertFalse(bubble.update());
        assertTrue(bubble.update());
    }

    private static Object fieldOf(Object o, String name) {
        try {
            return Program.field(o, name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void movingSpriteFliesDropsAndIsReleased() throws Exception {
        GameWorld.enter(1);
        Vector sprites = (Vector) Program.field(GameWorld.class, "sprites");
        MovingSprite placed = new MovingSprite((byte) 1, (short) 2, 0);
        // Target -2 sets x at once to the given value and state 2, with no flight.
        placed.moveTo(-2, (short) 50, (short) 60);
        assertEquals(50, placed.x);
        assertEquals((byte) 2, Program.field(placed, "state"));
        MovingSprite flying = new MovingSprite((byte) 1, (short) 2, 0);
        flying.moveTo(0, (short) 10, (short) 10);
        // Target 0 starts the sprite at map point 0.
        assertEquals(GameWorld.getMapPoint(0).x, flying.x);
        flying.attachTo(1);
        GameWorld.addSprite(flying);
        // Capped at 40 frames so a sprite that never lands cannot loop forever. Landing removes it
        // from the world's list.
        for (int i = 0; i < 40 && sprites.contains(flying); ++i) {
            flying.update();
        }
        assertFalse(sprites.contains(flying));
        assertEquals(GameWorld.getMapPoint(1).x, flying.x);
        MovingSprite dropped = new MovingSprite((byte) 0, (short) 2, 0);
        dropped.moveTo(99, (short) 30, (short) 40);
        // 15 updates bring the dropped sprite to state 4, and one more to state 2.
        for (int i = 0; i < 15; ++i) {
            dropped.update();
        }
        assertEquals((byte) 4, Program.field(dropped, "state"));
        dropped.update();
        assertEquals((byte) 2, Program.field(dropped, "state"));
        MovingSprite rising = new MovingSprite((byte) 0, (short) 2, 0);
        GameWorld.addSprite(rising);
        rising.attachTo(-5);
        // Attached to -5, the sprite stays in the list through 17 updates and is gone after the
        // 17th.
        for (int i = 0; i < 17; ++i) {
            assertTrue(sprites.contains(rising));
            rising.update();
        }
        assertFalse(sprites.contains(rising));
    }

    @Test
    public void collectingASlotFliesItsItemToThePlayer() throws Exception {
        GameWorld.enter(1);
        int before = ((Vector) Program.field(GameWorld.class, "sprites")).size();
        // Collecting slot 0 adds exactly one sprite.
        GameWorld.collect(0);
        assertEquals(before + 1, ((Vector) Program.field(GameWorld.class, "sprites")).size());
    }

    @Test
    public void wispMovesWhenFreeAndStopsWhenBlocked() throws Exception {
        GameWorld.enter(1);
        Wisp wisp = new Wisp(9, (byte) 1);
        // Five cells right and three down from the origin, plus 12 px on each axis.
        wisp.startX = GameData.origin.x + 5 * GameWorld.CELL + 12;
        wisp.startY = GameData.origin.y + 3 * GameWorld.CELL + 12;
        // Moving left by 7 from here returns false but still sets dx to -speed. Moving down by 30
        // returns true and sets dx to 0.
        assertFalse(wisp.moveBy(-7, 0));
        assertEquals(-wisp.speed, wisp.dx);
        assertTrue(wisp.moveBy(0, 30));
        assertEquals(0, wisp.dx);
        wisp.startX = GameData.origin.x + 12;
        wisp.startY = GameData.origin.y + 12;
        assertTrue(wisp.moveBy(7, 0));
    }

    @Test
    public void findSpawnPointRefusesAnOccupiedPoint() {
        Vector list = GameData.spawnLists[1];
        Vector one = new Vector();
        SpawnPoint point = new SpawnPoint(GameData.origin.x + 5 * GameWorld.CELL + 12, GameData.origin.y + 3 * GameWorld.CELL + 12);
        one.addElement(point);
        // Swaps in a one-point list for kind 1; the original is put back at the end.
        GameData.spawnLists[1] = one;
        Wisp wisp = new Wisp(9, (byte) 1);
        assertSame(point, wisp.findSpawnPoint());
        // Once its only point is marked occupied, findSpawnPoint returns null.
        point.occupied = 1;
        assertNull(wisp.findSpawnPoint());
        GameData.spawnLists[1] = list;
    }
}
