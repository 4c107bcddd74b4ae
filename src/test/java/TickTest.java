/*
 * Drives M.tick with one key per call on the floor world, with the player standing at column 100
 * over ground row 40 and cury at 40. Checks digging, placing, cursor limits, slots, creative mode,
 * sign text and walking.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

// The keys and the player in the game's tick
public class TickTest{
    @Before public void world() throws Exception{
        World.floor();
        M.start_x=100*16;
        M.start_y=38*16;
        M.reset_player();
        vars.min_vely=-32;
        vars.gamemode=0;
        vars.fly=0;
        vars.game_time=1;
        M.KP=0;
    }

    static void press(int key) throws Exception{
        // Sets KC as a phone key would, and one tick reads and uses it.
        M.KC=key;
        M.tick();
    }

    @Test public void fireDigsByTheToolRule() throws Exception{
        assertEquals(40,vars.cury);
        press(-5);
        // Bare hands clear the ground block but drop nothing; tool 107 makes one drop of item 5,
        // and creative makes none.
        assertEquals(0,maps.map[100][40]);
        assertEquals(0,World.drops(5));
        vars.inv[0].item_i=107;
        vars.inv[0].sum_i=60;
        vars.curx=101;
        press(-5);
        assertEquals(1,World.drops(5));
        vars.gamemode=1;
        vars.curx=102;
        press(-5);
        assertEquals(0,maps.map[102][40]);
        assertEquals(1,World.drops(5));
    }

    @Test public void zeroPlacesTheHeldBlockOrFillsAChest() throws Exception{
        vars.inv[0].item_i=28;
        vars.inv[0].sum_i=2;
        vars.cury=39;
        vars.curx=101;
        // 48 is KEY_NUM0. The chest is placed and the stack drops to 1; a second press then moves
        // all 60 of item 107 into chest slot 0.
        press(48);
        assertEquals(28,maps.map[101][39]);
        assertEquals(1,vars.inv[0].sum_i);
        vars.inv[0].item_i=107;
        vars.inv[0].sum_i=60;
        press(48);
        assertEquals(0,vars.inv[0].sum_i);
        assertEquals(107,vars.chest[maps.i_map[101][39]][0].item_i);
        vars.inv[0].item_i=107;
        vars.inv[0].sum_i=60;
        vars.curx=102;
        // A tool is not a block item, so the empty cell stays empty.
        press(48);
        assertEquals(0,maps.map[102][39]);
    }

    @Test public void theCursorStaysNearTheHead() throws Exception{
        // hx=(1600+4)/16=100, so curx stops at 103; hy=38, so cury stops at 35.
        for(int i=0;i<5;i++) press(51);
        assertEquals(103,vars.curx);
        for(int i=0;i<5;i++) press(55);
        assertEquals(35,vars.cury);
    }

    @Test public void slotsItemsAndCreative() throws Exception{
        // * goes back from slot 0 to 8 and # goes forward to 0. 5 turns creative and flying on; *
        // then wraps the held item to 207, # wraps it to 1, and two more # give item 3 with its
        // limit of 64.
        press(42);
        assertEquals(8,vars.invslot);
        press(35);
        assertEquals(0,vars.invslot);
        press(53);
        assertEquals(1,vars.fly);
        press(42);
        assertEquals(207,vars.inv[0].item_i);
        press(35);
        assertEquals(1,vars.inv[0].item_i);
        press(35);
        press(35);
        assertEquals(3,vars.inv[0].item_i);
        assertEquals(64,vars.inv[0].sum_i);
    }

    @Test public void aSignShowsItsLastLine() throws Exception{
        maps.map[100][39]=104;
        vars.sign[0]="a";
        vars.cury=39;
        // A camera at (1484,464) puts the cursor at (116,160) and the single line "a" at y 120.
        M.draw();
        assertEquals(0xFFFFFF,Device.pixel(116,120));
    }

    @Test public void thePlayerWalksFallsAndPicksUp() throws Exception{
        maps.map[102][39]=3;
        vars.createdrop(5,3,101*16,38*16);
        M.KP=-4;
        // Walking right stops against the block at column 102, at x 1624, and picks up the drop on
        // the way.
        for(int i=0;i<20;i++) M.tick();
        assertEquals(102*16-8,vars.x);
        assertEquals(38*16,vars.y);
        assertEquals(3,vars.inv[0].sum_i);
        assertEquals(5,vars.inv[0].item_i);
        M.KP=-1;
        M.tick();
        // A jump of 7 rises 6 px in its own tick.
        assertEquals(38*16-6,vars.y);
        M.KP=0;
        maps.map[101][40]=0;
        // With the floor under column 101 gone, the player falls past 2048 and returns to the
        // start.
        for(int i=0;i<100;i++) M.tick();
        assertEquals(38*16,vars.y);
        assertEquals(100*16,vars.x);
    }
}
