/*
 * Loads four game tables (items, blocks, crafting recipes, tools) from bundled binary resources
 * into Lib_items_store when the class is first used, then serves as the lookup, drawing and
 * block-removal layer over them. The static initializer fills every image slot with a 1x1
 * placeholder before the loaders run, so each slot starts out non-null. The get_* methods read one
 * table column chosen by a numeric mode, and the draw methods use them to pick a texture. The
 * destroy and set methods edit maps.map and maps.i_map and call vars to spawn drops, chests and
 * signs.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class items
{
/**
 * tex is sized here to 117 entries, indices 0..116, matching get_max_block_tex; the other three
 * arrays are allocated in the static initializer, item and item8 with 101 entries.
 */
public static Image tex[] = new Image[117],tex8[],item[],item8[];
/**
 * Each count holds the highest valid index read from its file, so a table has count + 1 entries;
 * all four stay 0 if their resource is missing.
 */
public static int maxitems,maxblocks,maxcraft,maxtools;

/**
 * Tiles are 16 px, so cell (3,2) with camx 20 and camy 0 is drawn at (28,32); cell value 0 draws
 * nothing.
 */
public static void draw_block(int x,int y) throws Exception
{
    // Blocks 50 and 51 add the animation offset vars.bl_ani5 to their base texture index, so their
    // frames must sit consecutively in tex.
    if(maps.map[x][y] == 50)M.G.drawImage(tex[get_block(0,maps.map[x][y]) + vars.bl_ani5],x * 16 - vars.camx,y * 16 - vars.camy,Graphics.TOP | Graphics.LEFT);
    else if(maps.map[x][y] == 51)M.G.drawImage(tex[get_block(0,maps.map[x][y]) + vars.bl_ani5],x * 16 - vars.camx,y * 16 - vars.camy,Graphics.TOP | Graphics.LEFT);
    else if(maps.map[x][y] != 0)M.G.drawImage(tex[get_block(0,maps.map[x][y])],x * 16 - vars.camx,y * 16 - vars.camy,Graphics.TOP | Graphics.LEFT);
}
/**
 * Item type 0 means the id names a block and is drawn from tex; a positive type is drawn from
 * item; a negative type draws nothing.
 */
public static void draw_item(int id,int sum,int x,int y) throws Exception
{
    if(sum > 0)
    {
           if(get_item(0,id) == 0)M.G.drawImage(tex[get_block(0,id)],x,y,Graphics.TOP | Graphics.LEFT);
              else if(get_item(0,id) > 0)M.G.drawImage(item[get_item(1,id)],x,y,Graphics.TOP | Graphics.LEFT);
    }
    // A stack of 1 shows no number and, for a type-1 item, no bar.
    if(sum > 1)
    {
        if(get_item(0,id) == 1)
        {
            // durability bar, 16 px at full durability
                        int xl = get_item(2,id);
            // Scaling by 10000 keeps precision in integer math. For max 100 and sum 50: 160000 /
            // 100 = 1600, times 50 is 80000, divided by 10000 gives an 8 px bar.
            xl = (10000 * 16) / xl;
            xl *= sum;
            xl = xl / 10000;
            // Bars of 3 px or less are red, longer ones green.
            if(xl <= 3)M.G.setColor(255,0,0);else M.G.setColor(0,255,0);
            M.G.drawLine(x,y + 15,x + xl,y + 15);
        }
        else
        {
            // Non-type-1 items show sum as text, drawn 8 px below the icon's top.
            vars.drawfonttext("" + sum,x,y + 8);
        }
    }
}
/**
 * Assembles a big-endian 32-bit value from four unsigned bytes; bytes 0,0,1,2 give 258.
 */
public static int readint(InputStream is) throws Exception
{
        int r = 0;
    r |= (Lib_localfiles.readunsbyte(is) << 24);
    r |= (Lib_localfiles.readunsbyte(is) << 16);
    r |= (Lib_localfiles.readunsbyte(is) << 8);
    r |= (Lib_localfiles.readunsbyte(is));
    return r;
}
public static void loaditems() throws Exception
{
        // Each record is 7 bytes: type byte, texture byte, 4-byte max, info byte.
        InputStream is = S.r("/items.iif");
        if(is != null)
        {
                // The first byte must be 4. Otherwise destroyApp is called and the thread then
                // joins itself, which does not return while the thread runs, so no further bytes
                // are parsed.
                if(Lib_localfiles.readunsbyte(is) != 4)
                {
                        FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);
                }
                // The stored byte is the last index, so reset_items gets maxitems + 1 slots and
                // the loop runs 0..maxitems inclusive.
                maxitems = Lib_localfiles.readunsbyte(is);System.out.println("maxitems" + maxitems);Lib_items_store.reset_items(maxitems + 1);
                for(int i = 0; maxitems >= i;i++)
                {
                        Lib_items_store.set_item_type(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_item_tex(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_item_max(i,readint(is));
                        Lib_items_store.set_item_info(i,Lib_localfiles.readunsbyte(is));
                }
                S.r(is);
        }
}
public static void loadblocks() throws Exception
{
        // Each block record is 11 bytes: texture, 4-byte hp, then collision, tool, level, flags,
        // tr and li bytes.
        InputStream is = S.r("/blocks.bif");
        if(is != null)
        {
                if(Lib_localfiles.readunsbyte(is) != 4)
                {
                        FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);
                }
                maxblocks = Lib_localfiles.readunsbyte(is);Lib_items_store.reset_blocks(
                        maxblocks + 1);for(int i = 0; maxblocks >= i;i++)
                {
                        Lib_items_store.set_block_tex(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_block_hp(i,readint(is));
                        Lib_items_store.set_block_coll(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_block_tool(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_block_lvl(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_block_flags(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_block_tr(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_block_li(i,Lib_localfiles.readunsbyte(is));
                }
                S.r(is);
        }
}
public static void loadcraft() throws Exception
{
        // Each recipe is 14 bytes: four (input item, input count) byte pairs, output item byte,
        // 4-byte output count, flag byte.
        InputStream is = S.r("/craft.cif");
        if(is != null)
        {
                if(Lib_localfiles.readunsbyte(is) != 4)
                {
                        FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);
                }
                maxcraft = Lib_localfiles.readunsbyte(is);
                System.out.println("maxcraft:" + maxcraft);Lib_items_store.reset_crafts(
                maxcraft + 1);for(int i = 0; maxcraft >= i;i++)
                {
                        // Exactly four input slots, j = 0..3, are read per recipe, matching the s
                        // index get_craft takes.
                        for(int j = 0; 3 >= j;j++)
                        {
                                Lib_items_store.set_craftin_item(i,j,Lib_localfiles.readunsbyte(is));
                                Lib_items_store.set_craftin_sum(i,j,Lib_localfiles.readunsbyte(is));
                        }
                        Lib_items_store.set_craftout_item(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_craftout_sum(i,readint(is));
                        Lib_items_store.set_craftout_flag(i,Lib_localfiles.readunsbyte(is));
                }S.r(is);
        }
}
public static void loadtools() throws Exception
{
        // Each tool record is 4 bytes: tool, level, speed, damage.
        InputStream is = S.r("tools.tif");
        if(is != null)
        {
                if(Lib_localfiles.readunsbyte(is) != 4)
                {
                        FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);
                }
                maxtools = Lib_localfiles.readunsbyte(is);
                Lib_items_store.reset_tools(maxtools + 1);for(int i = 0; maxtools >= i;
                        i++)
                {
                        Lib_items_store.set_tool_tool(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_tool_lvl(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_tool_speed(i,Lib_localfiles.readunsbyte(is));
                        Lib_items_store.set_tool_damg(i,Lib_localfiles.readunsbyte(is));
                }
                S.r(is);
        }
}
/**
 * Modes 0..9 pick a block column; any other mode gives -1. An id above maxblocks returns 0 without
 * touching the store; negative ids are not checked here.
 */
public static int get_block(int mode,int id) throws Exception
{
        int r = 0;
    if(id > maxblocks)return r;
    if(mode == 0)r = Lib_items_store.get_block_tex(id);
    else if(mode == 1)r = Lib_items_store.get_block_hp(id);
    else if(mode == 2)r = Lib_items_store.get_block_coll(id);
    else if(mode == 3)r = Lib_items_store.get_block_back(id);
    else if(mode == 4)r = Lib_items_store.get_block_tool(id);
    else if(mode == 5)r = Lib_items_store.get_block_lvl(id);
    else if(mode == 6)r = Lib_items_store.get_block_fore(id);
    else if(mode == 7)r = Lib_items_store.get_block_tr(id);
    else if(mode == 8)r = Lib_items_store.get_block_li(id);
    else if(mode == 9)r = Lib_items_store.get_block_set(id);
    else r = -1;
    return r;
}
/**
 * Mode 0 type, 1 texture index, 2 max (used by draw_item as full durability), 3 info; the info
 * value is the tool-table index used by get_tool.
 */
public static int get_item(int mode,int id) throws Exception
{
        int r = 0;
    if(id > maxitems)return r;
    if(mode == 0)r = Lib_items_store.get_item_type(id);
    else if(mode == 1)r = Lib_items_store.get_item_tex(id);
    else if(mode == 2)r = Lib_items_store.get_item_max(id);
    else if(mode == 3)r = Lib_items_store.get_item_info(id);
    else r = -1;
    return r;
}
/**
 * s selects one of the four input slots and is used only by modes 0 and 1.
 */
public static int get_craft(int mode,int id,int s) throws Exception
{
        int r = 0;
    if(id > maxcraft)return r;
    if(mode == 0)r = Lib_items_store.get_craftin_item(id,s);
    else if(mode == 1)r = Lib_items_store.get_craftin_sum(id,s);
    else if(mode == 2)r = Lib_items_store.get_craftout_item(id);
    else if(mode == 3)r = Lib_items_store.get_craftout_sum(id);
    else if(mode == 4)r = Lib_items_store.get_craftout_flag(id);
    else r = -1;
    return r;
}
/**
 * id is an item id, not a tool index: the bound check and every lookup go through that item's info
 * field, so an item whose info exceeds maxtools yields 0.
 */
public static int get_tool(int mode,int id) throws Exception
{
        int r = 0;
    // Mode 1 only prints a console message and returns 0.
    if(Lib_items_store.get_item_info(id) > maxtools)return r;
    if(mode == 0)r = Lib_items_store.get_tool_tool(Lib_items_store.get_item_info(id));
    else if(mode == 1)System.out.println("Get_tool(1," + id + "); !!!");
    else if(mode == 2)r = Lib_items_store.get_tool_lvl(Lib_items_store.get_item_info(id));
    else if(mode == 3)r = Lib_items_store.get_tool_speed(Lib_items_store.get_item_info(id));
    else if(mode == 4)r = Lib_items_store.get_tool_damg(Lib_items_store.get_item_info(id));
    else r = -1;
    return r;
}
public static int get_max_block_tex() throws Exception
{
    // Matches the last index of tex and tex8.
    return 116;
}
public static int get_max_item_tex() throws Exception
{
    return 100;
}
/**
 * Runs once, on first use of the class, so the tables are loaded before any getter can be called.
 * Any Throwable is wrapped in a RuntimeException, which makes class initialization fail rather
 * than leave the tables half loaded.
 */
static
{
    try
    {
        // The loop counter is the shared static M.IC[0], so this block must not run alongside
        // other code using that slot.
        for(M.IC[0] = 0; M.IC[0] <= 116;M.IC[0]++)
        {
                tex[M.IC[0]] = Image.createImage(1,1);
        }
        tex8 = new Image[117];
        for(M.IC[0] = 0; M.IC[0] <= 116;M.IC[0]++)
        {
                tex8[M.IC[0]] = Image.createImage(1,1);
        }
        item = new Image[101];
        for(M.IC[0] = 0; M.IC[0] <= 100;M.IC[0]++)
        {
                item[M.IC[0]] = Image.createImage(1,1);
        }
        item8 = new Image[101];
        for(M.IC[0] = 0; M.IC[0] <= 100;M.IC[0]++)
        {
                item8[M.IC[0]] = Image.createImage(1,1);
        }
        // Counts are zeroed before loading so that a missing resource leaves its table empty
        // instead of holding a stale bound.
        maxitems = maxblocks = maxcraft = maxtools = 0;
        // Items, blocks, crafts, tools are read in this order, each from its own stream.
        loaditems();
        loadblocks();
        loadcraft();
        loadtools();
    }
    catch(Throwable e)
    {
        throw new RuntimeException(e);
    }
}
/**
 * Removes a block together with the cells tied to it: 77 and 78 pair with the cell to the right
 * and left, 79 and 81 with the cell below, 80 and 82 with the cell above. Chests (28, 102) are
 * discarded without dropping their contents and signs (104) are released.
 */
public static void destroy_block_cr(int id,int x,int y) throws Exception
{
                // items + blocks_crator
               if(id==28)
               {
                      maps.map[x][y]=0;vars.destchest_nodrp(maps.i_map[x][y]);
               }
                else if(id==62)
               {
                             // Block 62 becomes block 50 instead of being cleared.
                             maps.map[x][y]=50;
               }
               else if(id==62)
               {
                      maps.map[x][y]=0;maps.i_map[x][y]=0;
               }
               else if(id==77)
               {
                      maps.map[x][y]=0; maps.map[x+1][y]=0;
               }
               else if(id==78)
               {
                      maps.map[x][y]=0; maps.map[x-1][y]=0;
               }
               else if(id==79)
               {
                      maps.map[x][y]=0; maps.map[x][y+1]=0;
               }
               else if(id==80)
               {
                      maps.map[x][y]=0; maps.map[x][y-1]=0;
               }
               else if(id==81)
               {
                      maps.map[x][y]=0; maps.map[x][y+1]=0;
               }
               else if(id==82)
               {
                      maps.map[x][y]=0; maps.map[x][y-1]=0;
               }
               else if(id==102)
               {
                      maps.map[x][y]=0; vars.destchest_nodrp(maps.i_map[x][y]);
               }
               else if(id==104)
               {
                      maps.map[x][y]=0; vars.destsign(maps.i_map[x][y]);
               }
               else
               {
                      maps.map[x][y]=0;
               }
}
/**
 * Returns -1 when the chest or sign for this cell could not be created, and 0 in every other case,
 * including ids with no attached data.
 */
public static int set_block_code(int id,int x,int y) throws Exception
{
        int r = 0;
    // items+blocks_code
    if(id == 28)
    {
            if(vars.createchest(x,y) == -1)r = -1;
    }
    else if(id == 102)
    {
            if(vars.createchest(x,y) == -1)r = -1;
    }
    else if(id == 104)
    {
            if(vars.createsign(x,y) == -1)r = -1;
    }
    else r = 0;
    return r;
}
/**
 * Unlike destroy_block_cr, most branches here leave cell (x,y) itself untouched; only the final
 * else clears it.
 */
public static void destroy_block_0(int id,int x,int y) throws Exception
{
    if(id == 21)
    {
         // Two independent rolls each in 0..19 match with chance 1/20, giving item 201; failing
         // that, two 0..9 rolls match with chance 1/10, giving item 52. The mask clears the sign
         // bit so the remainder is never negative.
         if((M.RNG.nextInt() & 0x7fffffff) % 20 == (M.RNG.nextInt() &
                                                    0x7fffffff) % 20)
         {
            vars.createdrop(201,1,x * 16 + 4,y * 16 + 4);
         }
         else if((M.RNG.nextInt() & 0x7fffffff) % 10 == (M.RNG.nextInt() &
                                                         0x7fffffff) % 10)
         {
            vars.createdrop(52,1,x * 16 + 4,y * 16 + 4);
         }
    }
    else if(id == 28)vars.destchest_nodrp(maps.i_map[x][y]);
    else if(id == 62)maps.map[x][y] = 50;
    else if(id == 62)maps.i_map[x][y] = 0;
    else if(id == 77)maps.map[x + 1][y] = 0;
    else if(id == 78)maps.map[x - 1][y] = 0;
    else if(id == 79)maps.map[x][y + 1] = 0;
    else if(id == 80)maps.map[x][y - 1] = 0;
    else if(id == 81)maps.map[x][y + 1] = 0;
    else if(id == 82)maps.map[x][y - 1] = 0;
    else if(id == 102)vars.destchest(maps.i_map[x][y]);
    else if(id == 104)vars.destsign(maps.i_map[x][y]);
    else maps.map[x][y] = 0;
}
/**
 * Drop table for a broken block. Each drop spawns at the block's pixel corner plus 4 on both axes,
 * inside its 16 px tile.
 */
public static void destroy_block_1(int id,int x,int y) throws Exception
{
        if(id == 2)
        {
            vars.createdrop(1,1,x * 16 + 4,y * 16 + 4);
        }
        else if(id == 3)
        {
            vars.createdrop(5,1,x * 16 + 4,y * 16 + 4);
        }
        else if(id == 8)
        {
                if((M.RNG.nextInt() & 0x7fffffff) % 10 == (M.RNG.nextInt()
                & 0x7fffffff) % 10)
                {
                    vars.createdrop(207,1,x * 16 + 4,y * 16 + 4);
        }
        else
        {
                    vars.createdrop(8,1,x * 16 + 4,y * 16 + 4);
        }
    }
    else if(id == 11)
    {
        vars.createdrop(170,3,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 18)
    {
        vars.createdrop(160,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 19)
    {
        vars.createdrop(162,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 20)
    {
        // Count is 4 or 5; the same pattern gives 4..7 for block 54, 4..5 for 61 and 3..6 for 73.
        vars.createdrop(161,4 + ((M.RNG.nextInt() & 0x7fffffff) % 2),x * 16 + 4,y * 16 + 4);
    }
    else if(id == 28)
    {
        // The chest's stored data is released before the chest block itself is dropped as item 28.
        vars.destchest(maps.i_map[x][y]);vars.createdrop(28,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 48)
    {
        vars.createdrop(1,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 50)
    {
        // Blocks 50 and 51 pass item 0 with a count of 0.
        vars.createdrop(0,0,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 51)
    {
        vars.createdrop(0,0,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 54)
    {
        vars.createdrop(166,4 + ((M.RNG.nextInt() & 0x7fffffff) % 4),x * 16 + 4,y * 16 + 4);
    }
    else if(id == 59)
    {
        vars.createdrop(167,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 61)
    {
        vars.createdrop(168,4 + ((M.RNG.nextInt() & 0x7fffffff) % 2),x * 16 + 4,y * 16 + 4);
    }
    else if(id == 62)
    {
        maps.map[x][y] = 50;
    }
    else if(id == 63)
    {
        vars.createdrop(168,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 64)
    {
        vars.createdrop(169,4,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 73)
    {
        vars.createdrop(176,3 + ((M.RNG.nextInt() & 0x7fffffff) % 4),x * 16 + 4,y * 16 + 4);
    }
    else if(id == 74)
    {
        vars.createdrop(1,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 75)
    {
        vars.createdrop(9,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 76)
    {
        // Only the cell's attached data is cleared; no item is dropped.
        maps.i_map[x][y] = 0;
    }
    else if(id == 77)
    {
        // Paired blocks drop one item and also clear their partner cell, in the same directions as
        // destroy_block_cr.
        vars.createdrop(179,1,x * 16 + 4,y * 16 + 4);maps.map[x + 1][y] = 0;
    }
    else if(id == 78)
    {
        vars.createdrop(179,1,x * 16 + 4,y * 16 + 4);maps.map[x - 1][y] = 0;
    }
    else if(id == 79)
    {
        vars.createdrop(178,1,x * 16 + 4,y * 16 + 4);maps.map[x][y + 1] = 0;
    }
    else if(id == 80)
    {
        vars.createdrop(178,1,x * 16 + 4,y * 16 + 4);maps.map[x][y - 1] = 0;
    }
    else if(id == 81)
    {
        vars.createdrop(178,1,x * 16 + 4,y * 16 + 4);maps.map[x][y + 1] = 0;
    }
    else if(id == 82)
    {
        vars.createdrop(178,1,x * 16 + 4,y * 16 + 4);maps.map[x][y - 1] = 0;
    }
    else if(id == 84)
    {
        vars.createdrop(83,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 86)
    {
        vars.createdrop(85,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 88)
    {
            // The count is 0, 1 or 2 minus 1, giving -1, 0 or 1.
            vars.createdrop(24,((M.RNG.nextInt() & 0x7fffffff) % 3) - 1,x * 16 +
                            4,y * 16 + 4);
    }
    else if(id == 89)
    {
            vars.createdrop(24,((M.RNG.nextInt() & 0x7fffffff) % 3) - 1,x * 16 +
                            4,y * 16 + 4);
    }
    else if(id == 90)
    {
            vars.createdrop(25,((M.RNG.nextInt() & 0x7fffffff) % 3) - 1,x * 16 +
                            4,y * 16 + 4);
    }
    else if(id == 91)
    {
            vars.createdrop(25,((M.RNG.nextInt() & 0x7fffffff) % 3) - 1,x * 16 +
                            4,y * 16 + 4);
    }

    else if(id == 93)
    {
        vars.createdrop(92,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 94)
    {
        vars.createdrop(4,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 95)
    {
        vars.createdrop(187,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 95)
    {
        vars.createdrop(187,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 95)
    {
        vars.createdrop(187,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 96)
    {
        vars.createdrop(187,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 97)
    {
        vars.createdrop(187,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 98)
    {
        vars.createdrop(187,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 99)
    {
        vars.createdrop(187,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 100)
    {
        vars.createdrop(187,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 101)
    {
        vars.createdrop(187,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 102)
    {
        // Block 102 drops item 28, the same item the 28 branch drops.
        vars.destchest(maps.i_map[x][y]);vars.createdrop(28,1,x * 16 + 4,y * 16 + 4);
    }
    else if(id == 104)
    {
        vars.destsign(maps.i_map[x][y]);vars.createdrop(104,1,x * 16 + 4,y * 16 + 4);
    }
    else
    {
        // Any block without its own rule drops one of itself, using its block id as the item id.
        vars.createdrop(id,1,x * 16 + 4,y * 16 + 4);
    }
}
}
