package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Sprite that glides between a map point and a target, drawn raised by lift above its shadow with
 * a small bob.
 */
public final class MovingSprite extends SpriteBase{
   public short itemId;
   private short lift;
   public int targetX;
   public int targetY;
   public int slot;
   private byte speed;
   private byte bobDir;

   // state: 0 = moving from a map point to the target, 1 = moving to a map point, 2 = settled,
   // 3 = rising until removed, 4 = dropping into place
   private byte bobTimer;
   private byte bobStep = 1; // bobbing: oscillates between 1 and -1

   // kind: 0 = drawn from its sprite info, otherwise drawn as an item image
   public byte kind;
   private byte state;
   
   public MovingSprite(){
      priority = 5;
   }
   
   public MovingSprite(byte kind, short id, int slot){
      this.slot = slot;
      priority = 5;
      this.kind = kind;
      this.itemId = id;
      bobDir = 0;
      
      SpriteInfo info = ImageDrawer.getInfo(id);
      iconWidth = ImageDrawer.frames[info.frameIndex].width;
      bobTimer = (byte)MathUtil.random(10);
   }
   
   public final void update(){
      switch(state){
      case 0: // moving from map point to target
      case 1: // moving to map point
         // Each update closes a quarter of the remaining gap, so it slows near the target: 40 px
         // away moves 10, then 7 (30 >> 2).
         x += targetX - x >> 2;
         y += targetY - y >> 2;
         // From speed 6 the lift rises to 21 and is back at 0 after 13 updates (6 + 5 + ... + 0 -
         // 1 ... - 6 = 0). Speed then stays at -7 and lift stops changing.
         if(speed >= -6){
            lift += speed;
            speed--;
         }
         // Either axis within 4 px is enough, but only once the toss has landed (lift at most 1).
         if(((MathUtil.abs(x - targetX) < 4) || (MathUtil.abs(y - targetY) < 4)) && lift <= 1){
            x = targetX;
            y = targetY;
            lift = 0;
            speed = 0;
            if(state == 1){
               // A sprite flying to a map point is handed back to the world on arrival; its state
               // still becomes 2.
               GameWorld.releaseSprite(this);
            }
            state = 2; // settled
            return;
         }
         break;
      case 2: // settled
         break;
      case 3: // rising until removed
         lift += 3;
         // Rising 3 per update, it is released on the 17th update, when lift reaches 51.
         if(lift > 50){
            GameWorld.releaseSprite(this);
         }
         break;
      case 4: // dropping into place
         if(lift > 0){
            // From lift 100 and speed 0 it falls 0, 1, 2, ... px. Lift first goes negative on the
            // 15th update (100 - 105) and is clamped to 0 on the next.
            lift -= speed;
            speed++;
         } else {
            lift = 0;
            state = 2; // settle
         }
         break;
      }
   }

   public final void paint(Graphics g) {
      g.drawImage(GameWorld.shadow, x, y + 1, Graphics.BOTTOM | Graphics.HCENTER);
      
      if(kind == 0){
         // Integer division leaves the bob offset at 0 until the counter reaches ±10, so the bob
         // is a one-pixel jump at each end of the swing.
         ImageDrawer.getInfo(itemId).draw(g, x, y + (bobTimer/10) - lift, Graphics.BOTTOM | Graphics.HCENTER);
      } else {
         // Item images recompute iconWidth on every paint, with a 10 px margin.
         iconWidth = (short)(ImageDrawer.lookup(itemId).width + 10);
         ImageDrawer.drawItem(g, itemId, x, y + (bobTimer/10) - lift, Graphics.BOTTOM | Graphics.HCENTER);
      }
      
      bobTimer += bobStep;
      // The check runs after the step, so the counter reaches ±10 once before turning.
      if(MathUtil.abs(bobTimer) >= 10){
         bobStep = (byte)(-bobStep);
      }
   }
   
   /**
    * Flies the sprite from where it is to the map point for itemIndex, releasing it on arrival.
    * With no map point it rises and is released.
    */
   public final void attachTo(int itemIndex){
      MapPoint mp = GameWorld.getMapPoint(itemIndex);
      if(mp != null){
         targetX = mp.x;
         targetY = mp.y;
         state = 1; // moving to map point
         lift = 0;
      } else {
         lift = 0;
         state = 3; // rising until removed
      }
      // Both branches start the toss at 6; state 3 never reads speed.
      speed = 6;
   }
   
   /**
    * Sets up travel to (originX, originY). -2 places it there at once, a known map point starts
    * the flight from that point, otherwise it drops into place from lift 100.
    */
   public final void moveTo(int itemIndex, short originX, short originY){
      if(itemIndex == -2){
         // place directly at origin
         x = originX;
         y = originY;
         state = 2; // settled
      } else {
         MapPoint mp = GameWorld.getMapPoint(itemIndex);
         if(mp != null){
            x = mp.x;
            y = mp.y;
            state = 0; // moving from map point to origin
            speed = 6;
            lift = 0;
         } else {
            // no map point: drop into place at origin
            state = 4;
            x = originX;
            y = originY;
            lift = 100;
            speed = 0;
         }
      }
      // Set on every path so that state 0 flies toward the origin.
      targetX = originX;
      targetY = originY;
   }
}
