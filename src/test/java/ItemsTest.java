/*
 * Checks the game tables read from the shipped data files, then block and item drawing, the three
 * ways of destroying a block, and the bookkeeping of chests and drops. Each test starts from a
 * world emptied by World.clear. The expected numbers come from the data files, so they must follow
 * any change to them.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

// Game data, drawing, digging, placing and drops on the shipped data files
public class ItemsTest{
    @Before public void world(){
        World.clear();
    }

    @Test public void gameDataAnswersFromTheFiles() throws Exception{
        assertEquals(106,items.maxblocks);
        assertEquals(207,items.maxitems);
        // Block 50 draws from texture 107, which waterIsDrawnInItsCurrentFrame relies on.
        assertEquals(107,items.get_block(0,50));
        assertEquals(112,items.get_block(0,51));
        assertEquals(1,items.get_block(2,3));
        assertEquals(0,items.get_block(2,49));
        assertEquals(1,items.get_block(4,19));
        assertEquals(1,items.get_block(5,19));
        assertEquals(0,items.get_block(4,2));
        assertEquals(10,items.get_block(1,3));
        assertEquals(0,items.get_block(0,150));
        assertEquals(1,items.get_item(0,108));
        assertEquals(60,items.get_item(2,108));
        assertEquals(2,items.get_item(0,150));
        assertEquals(43,items.get_item(1,150));
        assertEquals(0,items.get_item(0,3));
        assertEquals(5,items.get_craft(0,0,0));
        assertEquals(3,items.get_craft(1,0,0));
        assertEquals(108,items.get_craft(2,1,0));
        assertEquals(1,items.get_craft(3,1,0));
        assertEquals(1,items.get_tool(0,107));
        assertEquals(2,items.get_tool(0,108));
        assertEquals(5,items.get_tool(4,108));
        assertEquals(2,items.get_tool(4,107));
    }

    static Image solid(int rgb){
        Image img=Image.createImage(16,16);
        Graphics g=img.getGraphics();
        g.setColor(rgb);
        g.fillRect(0,0,16,16);
        return img;
    }

    @Test public void waterIsDrawnInItsCurrentFrame() throws Exception{
        // Textures 107 to 111 get shades 0x10 to 0x50, so frame 3 of block 50 is texture 110,
        // shade 0x40.
        for(int i=0;i<5;i++) items.tex[107+i]=solid(0x000010*(i+1));
        items.tex[3]=solid(0x808080);
        maps.map[1][1]=50;
        maps.map[2][1]=3;
        vars.bl_ani5=3;
        items.draw_block(1,1);
        items.draw_block(2,1);
        // Tile (1,1) covers pixels 16 to 31 and tile (2,1) covers 32 to 47.
        assertEquals(0x000040,Device.pixel(20,20));
        assertEquals(0x808080,Device.pixel(40,20));
    }

    @Test public void itemsShowTheirCountOrDurability() throws Exception{
        M.G.setColor(0);
        M.G.fillRect(0,0,240,320);
        // Digits are drawn from vars.font, which is filled here with flat colours: a count of 12
        // puts '1' at x 41 and '2' at x 49, 8 px further on.
        vars.font['1']=solid(0x0000AA);
        vars.font['2']=solid(0x00AA00);
        items.draw_item(3,12,40,0);
        assertEquals(0x0000AA,Device.pixel(41,9));
        assertEquals(0x00AA00,Device.pixel(49,9));
        // Tool 107 shows a wear bar instead of digits: 30 gives green up to x 7, and 15 gives a
        // shorter red bar that ends before x 5.
        items.draw_item(107,30,0,0);
        assertEquals(0x00FF00,Device.pixel(7,15));
        assertEquals(0,Device.pixel(9,15));
        items.draw_item(107,15,0,20);
        assertEquals(0xFF0000,Device.pixel(3,35));
        assertEquals(0,Device.pixel(5,35));
    }

    @Test public void diggingWithTheRightToolDrops() throws Exception{
        items.destroy_block_1(3,5,5);
        assertEquals(1,World.drops(5));
        // A drop is placed 4 px into its 16 px cell, which is 84 for column 5.
        assertEquals(5*16+4,vars.drop[0].x_d);
        maps.map[6][5]=62;
        // Block 62 leaves block 50 behind and makes no drop.
        items.destroy_block_1(62,6,5);
        assertEquals(50,maps.map[6][5]);
        assertEquals(0,World.drops(62));
        vars.b_sign[2]=-1;
        vars.sign[2]="a";
        maps.i_map[8][5]=2;
        // Breaking block 104 frees its b_sign entry, empties its text and makes one drop.
        items.destroy_block_1(104,8,5);
        assertEquals(0,vars.b_sign[2]);
        assertEquals("",vars.sign[2]);
        assertEquals(1,World.drops(104));
    }

    @Test public void aChestGivesBackItsContents() throws Exception{
        assertEquals(0,items.set_block_code(28,7,5));
        int c=maps.i_map[7][5];
        vars.chest[c][0].item_i=160;
        vars.chest[c][0].sum_i=4;
        vars.chest[c][26].item_i=3;
        vars.chest[c][26].sum_i=9;
        // Every chest slot, including the last one, 26, drops its stack, and the chest also drops
        // itself.
        items.destroy_block_1(28,7,5);
        assertEquals(4,World.drops(160));
        assertEquals(9,World.drops(3));
        assertEquals(1,World.drops(28));
        assertEquals(0,vars.b_chest[c]);
        assertEquals(0,vars.chest[c][0].sum_i);
    }

    @Test public void theWrongToolOrCreativeGiveNoDrops() throws Exception{
        maps.map[5][5]=3;
        items.destroy_block_0(3,5,5);
        assertEquals(0,maps.map[5][5]);
        items.set_block_code(28,7,5);
        int c=maps.i_map[7][5];
        vars.chest[c][0].item_i=160;
        vars.chest[c][0].sum_i=4;
        maps.map[7][5]=28;
        // Creative destroys the chest and empties it without making any drops.
        items.destroy_block_cr(28,7,5);
        assertEquals(0,maps.map[7][5]);
        assertEquals(0,vars.b_chest[c]);
        assertEquals(0,vars.chest[c][0].sum_i);
        for(int i=0;i<256;i++) assertEquals(0,vars.drop[i].sum_d);
    }

    @Test public void thirtyTwoChestsAtMost() throws Exception{
        // Ids 28 and 102 share one pool of 32 chest indices. The 33rd chest gets -1, and freeing
        // index 5 lets the next chest take 5.
        for(int i=0;i<32;i++) assertEquals(0,items.set_block_code(i%2==0?28:102,i,3));
        assertEquals(31,maps.i_map[31][3]);
        assertEquals(-1,items.set_block_code(28,40,3));
        vars.destchest(5);
        assertEquals(0,items.set_block_code(28,41,3));
        assertEquals(5,maps.i_map[41][3]);
    }

    @Test public void dropsReuseTheOldestPlace() throws Exception{
        // All 256 drop places are filled; a drop with item 0 or count 0 is ignored and takes no
        // place.
        for(int i=0;i<256;i++) vars.createdrop(1+i%100,1,i,0);
        vars.createdrop(0,5,0,0);
        vars.createdrop(7,0,0,0);
        assertEquals(1,vars.drop[0].item_d);
        // Once every place is full, new drops overwrite from old_drop onward, here places 0 and 1,
        // which leaves old_drop at 2.
        vars.createdrop(150,2,9,9);
        vars.createdrop(151,3,9,9);
        assertEquals(150,vars.drop[0].item_d);
        assertEquals(2,vars.drop[0].sum_d);
        assertEquals(151,vars.drop[1].item_d);
        assertEquals(2,vars.old_drop);
    }
}
