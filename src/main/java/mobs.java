/*
 * Runs the seven mob types of a tile world: spawning into 32 slots of vars.mob, per-tick AI, jump
 * and vertical-limit settings from nearby block ids, tile collision, drawing, melee hits and
 * explosions. update_ai drives each tick: it removes slots that fell past y 2048 or have no hp
 * left, then dispatches on m_type 1 to 7 to an AI method that moves the mob, undoes the move on
 * collision and may start a jump. Each type has its own box, so collision, hit and blast checks
 * come in per-type variants that turn pixel corners into 16-pixel tile indices. Shared state lives
 * in vars and maps.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * All members are static, and callers name a mob by its vars.mob slot index; each per-type method
 * assumes the slot it is given holds that type.
 */
public class mobs
{
    /**
     * Zombie sprites are indexed [m_posi][frame]: draw_mobs takes the head from frame 0 and the
     * body from frames 6 to 9 (6 plus m_ani 0..3), so this array needs 10 columns while the others
     * need 4.
     */
    public static Image[][] zomb = new Image[2][10];
    /**
     * Indexed [m_posi][m_ani]; the AI methods keep m_ani in 0..3 and set m_posi to 0 or 1, which
     * fits the [2][4] shape the static block gives each of these arrays.
     */
    public static Image[][] pig;
    public static Image[][] sheep;
    public static Image[][] chicken;
    public static Image[][] creeper;
    public static Image[][] cow1;
    public static Image[][] cow2;
    /**
     * Shared frame counter: update_ai cycles it 0, 1, 2, 0 once per pass, and each AI method bumps
     * m_ani only when it equals 2, so a moving mob changes frame once every three passes.
     */
    public static int anim_del2; //animacja zwierzata
    /**
     * Chooses the draw path in draw_mobs: 0 fills a plain colored rectangle per mob, any other
     * value draws from the sprite arrays.
     */
    public static int load_mob_tex; //ladowanie grafiki moba, 0-kolorowe prostokaty, 1-tekstury
    /**
     * One entry per mob type at index type-1; create_mob copies mm_hp and mm_velx from here
     * through get_mob_info.
     */
    public static R_3[] mob_info; //info na temat moba, zycie i predkosc

    /**
     * Runs once when the class is first used: every sprite entry gets a blank 1x1 image so each
     * [posi][frame] slot starts non-null, then the seven-entry type table is built and filled.
     */
    static
    {
        try
        {
            int i, j;
            //puste obrazki 1x1
            for(i=0; i<2; i++)
            {
                // The same fill runs for each sprite array: 2 facings by 10 frames for zombies, 2
                // by 4 for the other types.
                for(j=0; j<10; j++) zomb[i][j] = Image.createImage(1, 1);
            }
            pig = new Image[2][4];
            for(i=0; i<2; i++)
            {
                for(j=0; j<4; j++) pig[i][j] = Image.createImage(1, 1);
            }
            sheep = new Image[2][4];
            for(i=0; i<2; i++)
            {
                for(j=0; j<4; j++) sheep[i][j] = Image.createImage(1, 1);
            }
            chicken = new Image[2][4];
            for(i=0; i<2; i++)
            {
                for(j=0; j<4; j++) chicken[i][j] = Image.createImage(1, 1);
            }
            creeper = new Image[2][4];
            for(i=0; i<2; i++)
            {
                for(j=0; j<4; j++) creeper[i][j] = Image.createImage(1, 1);
            }
            cow1 = new Image[2][4];
            for(i=0; i<2; i++)
            {
                for(j=0; j<4; j++) cow1[i][j] = Image.createImage(1, 1);
            }
            cow2 = new Image[2][4];
            for(i=0; i<2; i++)
            {
                for(j=0; j<4; j++) cow2[i][j] = Image.createImage(1, 1);
            }
            anim_del2 = 0;
            load_mob_tex = 0;
            // The seven R_3 objects must exist before load_mob_info runs, since it only writes
            // fields on existing entries and would fail on empty array slots.
            mob_info = new R_3[7];
            for(i=0; i<7; i++) mob_info[i] = new R_3();
            load_mob_info();
        }
        catch(Exception e)
        {
            // Any failure above, such as from Image.createImage, is rethrown unchecked with the
            // exception's text as its message, so the class fails to initialise.
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Sets the upward speed of a zombie from the block ids at probe cells in column (x+4)/16, rows
     * (y+30)/16, (y+16)/16 and (y+8)/16. Example: m_x 100, m_y 40 probes column 6 and rows 4, 3
     * and 3. It only writes m_vely when one of its rules matches.
     */
    public static void zomb_jmp_ctrl(int M) throws Exception
    {
        // Block 49 at the lower probe gives 5, else block 50 or 51 at the middle probe gives 4;
        // either value replaces whatever m_vely held, including a 7 the caller has just set.
        if(maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+30)/16) == 49) vars.mob[M].m_vely = 5;
        else if(maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 50 | maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 51) vars.mob[M].m_vely = 4;
        // Runs after the rules above and so wins: if the upper cell's get_block property 2 is 0
        // (not blocking in the coll methods' sense) and the middle cell is 50 or 51, speed becomes
        // 7. The single & and | evaluate every operand, so all map reads happen each call.
        if(items.get_block(2, maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+8)/16)) == 0 & (maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 50 | maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 51)) vars.mob[M].m_vely = 7;
    }
    /**
     * Same three rules as zomb_jmp_ctrl with probes for the pig box: column (x+14)/16, block 49 at
     * row (y+20)/16, blocks 50 or 51 at row (y+11)/16, while the last rule reads rows (y+8)/16 and
     * (y+16)/16.
     */
    public static void pig_jmp_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+20)/16) == 49) vars.mob[M].m_vely = 5;
        else if(maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+11)/16) == 50 | maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+11)/16) == 51) vars.mob[M].m_vely = 4;
        if(items.get_block(2, maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+8)/16)) == 0 & (maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 50 | maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 51)) vars.mob[M].m_vely = 7;
    }
    /**
     * Same probe cells and values as pig_jmp_ctrl; only the calling AI differs.
     */
    public static void sheep_jmp_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+20)/16) == 49) vars.mob[M].m_vely = 5;
        else if(maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+11)/16) == 50 | maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+11)/16) == 51) vars.mob[M].m_vely = 4;
        if(items.get_block(2, maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+8)/16)) == 0 & (maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 50 | maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 51)) vars.mob[M].m_vely = 7;
    }
    /**
     * For the 16x16 chicken the first two rules share one cell, (x+8, y+8), so that cell alone
     * decides between 5 and 4; the last rule still reads column (x+14)/16 at rows (y+8)/16 and
     * (y+16)/16.
     */
    public static void chicken_jmp_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+8)/16, (vars.mob[M].m_y+8)/16) == 49) vars.mob[M].m_vely = 5;
        else if(maps.getmap((vars.mob[M].m_x+8)/16, (vars.mob[M].m_y+8)/16) == 50 | maps.getmap((vars.mob[M].m_x+8)/16, (vars.mob[M].m_y+8)/16) == 51) vars.mob[M].m_vely = 4;
        if(items.get_block(2, maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+8)/16)) == 0 & (maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 50 | maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 51)) vars.mob[M].m_vely = 7;
    }
    /**
     * Same probe cells and values as zomb_jmp_ctrl, all in column (x+4)/16.
     */
    public static void creeper_jmp_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+30)/16) == 49) vars.mob[M].m_vely = 5;
        else if(maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 50 | maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 51) vars.mob[M].m_vely = 4;
        if(items.get_block(2, maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+8)/16)) == 0 & (maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 50 | maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 51)) vars.mob[M].m_vely = 7;
    }
    /**
     * Probes column (x+13)/16 at rows (y+22)/16 for block 49 and (y+13)/16 for 50 or 51; in the
     * last rule the 51 test reads (x+14, y+16) while the other tests read (x+13, y+13).
     */
    public static void cow_jmp_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+22)/16) == 49) vars.mob[M].m_vely = 5;
        else if(maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16) == 50 | maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16) == 51) vars.mob[M].m_vely = 4;
        if(items.get_block(2, maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16)) == 0 & (maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16) == 50 | maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 51)) vars.mob[M].m_vely = 7;
    }
    /**
     * Same probe cells and values as cow_jmp_ctrl.
     */
    public static void cow2_jmp_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+22)/16) == 49) vars.mob[M].m_vely = 5;
        else if(maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16) == 50 | maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16) == 51) vars.mob[M].m_vely = 4;
        if(items.get_block(2, maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16)) == 0 & (maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16) == 50 | maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 51)) vars.mob[M].m_vely = 7;
    }
    /**
     * Writes m_min_vely from the same cells as the first two zomb_jmp_ctrl rules: -5 for block 49
     * at (x+4, y+30), -4 for 50 or 51 at (x+4, y+16), otherwise -32. Unlike the jump methods it
     * always writes, so a mob that leaves those blocks gets -32 back on its next call.
     */
    public static void zomb_phy_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+30)/16) == 49) vars.mob[M].m_min_vely = -5;
        else if(maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 50 | maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 51) vars.mob[M].m_min_vely = -4;
        else vars.mob[M].m_min_vely = -32;
    }
    /**
     * Column (x+14)/16 with block 49 tested at row (y+20)/16; the 50 or 51 test reads row
     * (y+16)/16, not the (y+11)/16 row that pig_jmp_ctrl uses, so the two methods can see
     * different cells.
     */
    public static void pig_phy_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+20)/16) == 49) vars.mob[M].m_min_vely = -5;
        else if(maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 50 | maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 51) vars.mob[M].m_min_vely = -4;
        else vars.mob[M].m_min_vely = -32;
    }
    /**
     * Same cells and values as pig_phy_ctrl.
     */
    public static void sheep_phy_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+20)/16) == 49) vars.mob[M].m_min_vely = -5;
        else if(maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 50 | (maps.getmap((vars.mob[M].m_x+14)/16, (vars.mob[M].m_y+16)/16) == 51)) vars.mob[M].m_min_vely = -4;
        else vars.mob[M].m_min_vely = -32;
    }
    /**
     * One cell, (x+8, y+8), decides all three outcomes for the chicken.
     */
    public static void chicken_phy_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+8)/16, (vars.mob[M].m_y+8)/16) == 49) vars.mob[M].m_min_vely = -5;
        else if(maps.getmap((vars.mob[M].m_x+8)/16, (vars.mob[M].m_y+8)/16) == 50 | maps.getmap((vars.mob[M].m_x+8)/16, (vars.mob[M].m_y+8)/16) == 51) vars.mob[M].m_min_vely = -4;
        else vars.mob[M].m_min_vely = -32;
    }
    /**
     * Same cells and values as zomb_phy_ctrl.
     */
    public static void creeper_phy_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+30)/16) == 49) vars.mob[M].m_min_vely = -5;
        else if(maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 50 | maps.getmap((vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+16)/16) == 51) vars.mob[M].m_min_vely = -4;
        else vars.mob[M].m_min_vely = -32;
    }
    /**
     * Column (x+13)/16 at rows (y+22)/16 for block 49 and (y+13)/16 for 50 or 51, else -32.
     */
    public static void cow_phy_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+22)/16) == 49) vars.mob[M].m_min_vely = -5;
        else if(maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16) == 50 | maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16) == 51) vars.mob[M].m_min_vely = -4;
        else vars.mob[M].m_min_vely = -32;
    }
    /**
     * Same cells and values as cow_phy_ctrl.
     */
    public static void cow2_phy_ctrl(int M) throws Exception
    {
        if(maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+22)/16) == 49) vars.mob[M].m_min_vely = -5;
        else if(maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16) == 50 | maps.getmap((vars.mob[M].m_x+13)/16, (vars.mob[M].m_y+13)/16) == 51) vars.mob[M].m_min_vely = -4;
        else vars.mob[M].m_min_vely = -32;
    }
    /**
     * Fills the per-type table, written as type-1 indices: types 1, 5, 6 and 7 get 10 hp, types 2
     * and 3 get 5, type 4 gets 4, and every type moves 1 pixel per step.
     */
    public static void load_mob_info() throws Exception
    {
        mob_info[1-1].mm_hp = 10;
        mob_info[1-1].mm_velx = 1;
        mob_info[2-1].mm_hp = 5;
        mob_info[2-1].mm_velx = 1;
        mob_info[3-1].mm_hp = 5;
        mob_info[3-1].mm_velx = 1;
        mob_info[4-1].mm_hp = 4;
        mob_info[4-1].mm_velx = 1;
        mob_info[5-1].mm_hp = 10;
        mob_info[5-1].mm_velx = 1;
        mob_info[6-1].mm_hp = 10;
        mob_info[6-1].mm_velx = 1;
        mob_info[7-1].mm_hp = 10;
        mob_info[7-1].mm_velx = 1;
    }
    /**
     * Reads field inf of mob type type: inf 0 is mm_hp, 1 is mm_velx, any other inf yields 0.
     * Example: get_mob_info(0, 4) reads mob_info[3].mm_hp, which is 4.
     */
    public static int get_mob_info(int inf, int type) throws Exception
    {
        int wyn = 0;
        // Types outside 1..7 return 0 instead of indexing out of range; create_mob then gives such
        // a mob 0 hp, and update_ai removes it on its next pass since hp is below 1.
        if(type < 1 | type > 7) return wyn;
        if(inf == 0) wyn = mob_info[type-1].mm_hp;
        else if(inf == 1) wyn = mob_info[type-1].mm_velx;
        return wyn;
    }
    /**
     * Puts a new mob of type typ at pixel (x, y) in the first slot whose m_type is 0; when all 32
     * slots are taken the call does nothing and reports nothing.
     */
    public static void create_mob(int typ, int x, int y) throws Exception
    {
        int M;
        // The count 32 is also hard-coded in update_ai, draw_mobs, useweap and boom, so vars.mob
        // must hold at least 32 entries.
        for(M=0; M<32; M++)
        {
            if(vars.mob[M].m_type == 0)
            {
                vars.mob[M].m_type = typ;
                vars.mob[M].m_x = x;
                vars.mob[M].m_y = y;
                vars.mob[M].m_vely = 0;
                vars.mob[M].m_ani = 0;
                vars.mob[M].m_fall = -1;
                vars.mob[M].m_del = 0;
                // Facing is the reverse of vars.posi: 0 there gives 1 here, any other value gives
                // 0.
                if(vars.posi == 0) vars.mob[M].m_posi = 1;
                else vars.mob[M].m_posi = 0;
                // hp and speed come from the type table, so a type outside 1..7 starts with 0 of
                // each.
                vars.mob[M].m_hp = get_mob_info(0, typ);
                vars.mob[M].m_velx = get_mob_info(1, typ);
                // Stops the scan so one call fills exactly one slot.
                break;
            }
        }
    }
    /**
     * Tests whether tile (bx, by) is one of the six cells an 8x32 box at the player position
     * (vars.x, vars.y) covers: columns x/16 and (x+7)/16, rows y/16, (y+15)/16 and (y+31)/16.
     * Returns -1 on a match, else 0; boom calls it for each ray step. Example: player at (40, 60)
     * covers column 2 and rows 3, 4 and 5.
     */
    public static int coll_boom(int bx, int by) throws Exception
    {
        int klo = 0;
        int x1 = vars.x/16;
        int y1 = vars.y/16;
        int x2 = (vars.x+7)/16;
        int y2 = (vars.y+15)/16;
        int x3 = x1;
        int y3 = (vars.y+31)/16;
        int x4 = x2;
        int y4 = y3;
        // No map bounds check is needed because only tile coordinates are compared and no map cell
        // is read.
        if((x1 == bx & y1 == by) | (x2 == bx & y2 == by) | (x1 == bx & y2 == by) | (x2 == bx & y1 == by) | (x3 == bx & y3 == by) | (x4 == bx & y4 == by)) klo = -1;
        return klo;
    }
    /**
     * Collision test for the 8x32 zombie box: returns -1 when any of its six cells blocks, else 0.
     * The AI methods step first and call this afterwards, undoing the step on -1. Example: m_x 30,
     * m_y 100 checks columns 1 and 2 against rows 6, 7 and 8.
     */
    public static int m1_coll(int M) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x2 = (vars.mob[M].m_x+7)/16;
        int y2 = (vars.mob[M].m_y+15)/16;
        int x3 = x1;
        int y3 = (vars.mob[M].m_y+31)/16;
        int x4 = x2;
        int y4 = y3;
        // maps.map is read only when the whole box lies within columns 0..255 and rows 0..127; a
        // box reaching outside that range returns 0 without reading the map.
        if(x1 >= 0 & x2 <= 255 & y1 >= 0 & y3 <= 127)
        {
            // Property 2 of a block id equal to 1 is what every *_coll method treats as blocking;
            // the single | reads all six cells each call.
            if(items.get_block(2, maps.map[x1][y1]) == 1 | items.get_block(2, maps.map[x2][y1]) == 1 | items.get_block(2, maps.map[x1][y2]) == 1 | items.get_block(2, maps.map[x1][y3]) == 1 | items.get_block(2, maps.map[x2][y2]) == 1 | items.get_block(2, maps.map[x2][y4]) == 1) klo = -1;
        }
        return klo;
    }
    /**
     * Same six cells as m1_coll, matched against a block id bl instead of the blocking property;
     * the AI methods pass 51 to take 5 hp from a mob touching that block.
     */
    public static int m1_coll_bl(int M, int bl) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x2 = (vars.mob[M].m_x+7)/16;
        int y2 = (vars.mob[M].m_y+15)/16;
        int x3 = x1;
        int y3 = (vars.mob[M].m_y+31)/16;
        int x4 = x2;
        int y4 = y3;
        if(x1 >= 0 & x2 <= 255 & y1 >= 0 & y3 <= 127)
        {
            if(maps.map[x1][y1] == bl | maps.map[x2][y1] == bl | maps.map[x1][y2] == bl | maps.map[x1][y3] == bl | maps.map[x2][y2] == bl | maps.map[x2][y4] == bl) klo = -1;
        }
        return klo;
    }
    /**
     * Same six cells as m1_coll compared against tile (bx, by), with no bounds check since no map
     * cell is read; boom reaches it through mob_coll_boom for each ray step.
     */
    public static int m1_coll_boom(int M, int bx, int by) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x2 = (vars.mob[M].m_x+7)/16;
        int y2 = (vars.mob[M].m_y+15)/16;
        int x3 = x1;
        int y3 = (vars.mob[M].m_y+31)/16;
        int x4 = x2;
        int y4 = y3;
        if((x1 == bx & y1 == by) | (x2 == bx & y2 == by) | (x1 == bx & y2 == by) | (x2 == bx & y1 == by) | (x3 == bx & y3 == by) | (x4 == bx & y4 == by)) klo = -1;
        return klo;
    }
    /**
     * Collision test for the 28x22 pig box: columns from x, x+15 and x+27 and rows from y, y+15
     * and y+21, each divided by 16. The middle column covers the cell between the edges when the
     * box spans three columns. Example: m_x 10 gives columns 0, 1 and 2.
     */
    public static int m2_coll(int M) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+27)/16;
        int y3 = (vars.mob[M].m_y+21)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        // Bounds use the far column x3 and the bottom row y3, the largest indices read below.
        if(x1 >= 0 & x3 <= 255 & y1 >= 0 & y3 <= 127)
        {
            // The nine terms pair each of x1, x2 and x3 with rows y1, y4 and y3, where y6 equals
            // y3, so all nine cells of the 3x3 grid are tested.
            if(items.get_block(2, maps.map[x1][y1]) == 1 | items.get_block(2, maps.map[x2][y1]) == 1 | items.get_block(2, maps.map[x3][y1]) == 1 | items.get_block(2, maps.map[x1][y4]) == 1 | items.get_block(2, maps.map[x1][y3]) == 1 | items.get_block(2, maps.map[x2][y4]) == 1 | items.get_block(2, maps.map[x3][y4]) == 1 | items.get_block(2, maps.map[x2][y6]) == 1 | items.get_block(2, maps.map[x3][y6]) == 1) klo = -1;
        }
        return klo;
    }
    /**
     * Same nine cells as m2_coll, matched against block id bl; pig_ai passes 51.
     */
    public static int m2_coll_bl(int M, int bl) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+27)/16;
        int y3 = (vars.mob[M].m_y+21)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        if(x1 >= 0 & x3 <= 255 & y1 >= 0 & y3 <= 127)
        {
            if(maps.map[x1][y1] == bl | maps.map[x2][y1] == bl | maps.map[x3][y1] == bl | maps.map[x1][y4] == bl | maps.map[x1][y3] == bl | maps.map[x2][y4] == bl | maps.map[x3][y4] == bl | maps.map[x2][y6] == bl | maps.map[x3][y6] == bl) klo = -1;
        }
        return klo;
    }
    /**
     * Same nine cells as m2_coll compared against tile (bx, by), with no bounds check since
     * nothing is read from the map.
     */
    public static int m2_coll_boom(int M, int bx, int by) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+27)/16;
        int y3 = (vars.mob[M].m_y+21)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        if((x1 == bx & y1 == by) | (x2 == bx & y1 == by) | (x3 == bx & y1 == by) | (x1 == bx & y4 == by) | (x1 == bx & y3 == by) | (x2 == bx & y4 == by) | (x3 == bx & y4 == by) | (x2 == bx & y6 == by) | (x3 == bx & y6 == by)) klo = -1;
        return klo;
    }
    /**
     * Same layout as m2_coll for the 28x24 sheep box; only the bottom row moves to (y+23)/16.
     */
    public static int m3_coll(int M) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+27)/16;
        int y3 = (vars.mob[M].m_y+23)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        if(x1 >= 0 & x3 <= 255 & y1 >= 0 & y3 <= 127)
        {
            if(items.get_block(2, maps.map[x1][y1]) == 1 | items.get_block(2, maps.map[x2][y1]) == 1 | items.get_block(2, maps.map[x3][y1]) == 1 | items.get_block(2, maps.map[x1][y4]) == 1 | items.get_block(2, maps.map[x1][y3]) == 1 | items.get_block(2, maps.map[x2][y4]) == 1 | items.get_block(2, maps.map[x3][y4]) == 1 | items.get_block(2, maps.map[x2][y6]) == 1 | items.get_block(2, maps.map[x3][y6]) == 1) klo = -1;
        }
        return klo;
    }
    /**
     * Same cells as m3_coll, matched against block id bl.
     */
    public static int m3_coll_bl(int M, int bl) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+27)/16;
        int y3 = (vars.mob[M].m_y+23)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        if(x1 >= 0 & x3 <= 255 & y1 >= 0 & y3 <= 127)
        {
            if(maps.map[x1][y1] == bl | maps.map[x2][y1] == bl | maps.map[x3][y1] == bl | maps.map[x1][y4] == bl | maps.map[x1][y3] == bl | maps.map[x2][y4] == bl | maps.map[x3][y4] == bl | maps.map[x2][y6] == bl | maps.map[x3][y6] == bl) klo = -1;
        }
        return klo;
    }
    /**
     * Same cells as m3_coll, compared against tile (bx, by).
     */
    public static int m3_coll_boom(int M, int bx, int by) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+27)/16;
        int y3 = (vars.mob[M].m_y+23)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        if((x1 == bx & y1 == by) | (x2 == bx & y1 == by) | (x3 == bx & y1 == by) | (x1 == bx & y4 == by) | (x1 == bx & y3 == by) | (x2 == bx & y4 == by) | (x3 == bx & y4 == by) | (x2 == bx & y6 == by) | (x3 == bx & y6 == by)) klo = -1;
        return klo;
    }
    /**
     * 16x16 chicken box: the four cells at columns x/16, (x+15)/16 and rows y/16, (y+15)/16. A
     * grid-aligned chicken at m_x 32, m_y 48 sits in one cell, (2, 3), which all four terms test.
     */
    public static int m4_coll(int M) throws Exception
    {
        int klo = 0;
        int x1 = (vars.mob[M].m_x)/16;
        int y1 = (vars.mob[M].m_y)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int y2 = (vars.mob[M].m_y+15)/16;
        int x3 = x1;
        int y3 = y2;
        int x4 = x2;
        int y4 = y1;
        if(x1 >= 0 & x2 <= 255 & y1 >= 0 & y2 <= 127)
        {
            if(items.get_block(2, maps.map[x1][y1]) == 1 | items.get_block(2, maps.map[x2][y1]) == 1 | items.get_block(2, maps.map[x1][y2]) == 1 | items.get_block(2, maps.map[x2][y2]) == 1) klo = -1;
        }
        return klo;
    }
    /**
     * Same four cells as m4_coll, matched against block id bl.
     */
    public static int m4_coll_bl(int M, int bl) throws Exception
    {
        int klo = 0;
        int x1 = (vars.mob[M].m_x)/16;
        int y1 = (vars.mob[M].m_y)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int y2 = (vars.mob[M].m_y+15)/16;
        int x3 = x1;
        int y3 = y2;
        int x4 = x2;
        int y4 = y1;
        if(x1 >= 0 & x2 <= 255 & y1 >= 0 & y2 <= 127)
        {
            if(maps.map[x1][y1] == bl | maps.map[x2][y1] == bl | maps.map[x1][y2] == bl | maps.map[x2][y2] == bl) klo = -1;
        }
        return klo;
    }
    /**
     * Same four cells as m4_coll, compared against tile (bx, by).
     */
    public static int m4_coll_boom(int M, int bx, int by) throws Exception
    {
        int klo = 0;
        int x1 = (vars.mob[M].m_x)/16;
        int y1 = (vars.mob[M].m_y)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int y2 = (vars.mob[M].m_y+15)/16;
        int x3 = x1;
        int y3 = y2;
        int x4 = x2;
        int y4 = y1;
        if((x1 == bx & y1 == by) | (x2 == bx & y1 == by) | (x1 == bx & y2 == by) | (x2 == bx & y2 == by)) klo = -1;
        return klo;
    }
    /**
     * Creeper box of 8 by 26 pixels: the six-cell pattern of m1_coll with the bottom row at
     * (y+25)/16.
     */
    public static int m5_coll(int M) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x2 = (vars.mob[M].m_x+7)/16;
        int y2 = (vars.mob[M].m_y+15)/16;
        int x3 = x1;
        int y3 = (vars.mob[M].m_y+25)/16;
        int x4 = x2;
        int y4 = y3;
        if(x1 >= 0 & x2 <= 255 & y1 >= 0 & y3 <= 127)
        {
            if(items.get_block(2, maps.map[x1][y1]) == 1 | items.get_block(2, maps.map[x2][y1]) == 1 | items.get_block(2, maps.map[x1][y2]) == 1 | items.get_block(2, maps.map[x1][y3]) == 1 | items.get_block(2, maps.map[x2][y2]) == 1 | items.get_block(2, maps.map[x2][y4]) == 1) klo = -1;
        }
        return klo;
    }
    /**
     * Same six cells as m5_coll, matched against block id bl.
     */
    public static int m5_coll_bl(int M, int bl) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x2 = (vars.mob[M].m_x+7)/16;
        int y2 = (vars.mob[M].m_y+15)/16;
        int x3 = x1;
        int y3 = (vars.mob[M].m_y+25)/16;
        int x4 = x2;
        int y4 = y3;
        if(x1 >= 0 & x2 <= 255 & y1 >= 0 & y3 <= 127)
        {
            if(maps.map[x1][y1] == bl | maps.map[x2][y1] == bl | maps.map[x1][y2] == bl | maps.map[x1][y3] == bl | maps.map[x2][y2] == bl | maps.map[x2][y4] == bl) klo = -1;
        }
        return klo;
    }
    /**
     * Same six cells as m5_coll, compared against tile (bx, by).
     */
    public static int m5_coll_boom(int M, int bx, int by) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x2 = (vars.mob[M].m_x+7)/16;
        int y2 = (vars.mob[M].m_y+15)/16;
        int x3 = x1;
        int y3 = (vars.mob[M].m_y+25)/16;
        int x4 = x2;
        int y4 = y3;
        if((x1 == bx & y1 == by) | (x2 == bx & y2 == by) | (x1 == bx & y2 == by) | (x2 == bx & y1 == by) | (x1 == bx & y3 == by) | (x2 == bx & y4 == by)) klo = -1;
        return klo;
    }
    /**
     * 27x27 box for type 6: columns from x, x+15 and x+26 and rows from y, y+15 and y+26, nine
     * cells as in m2_coll.
     */
    public static int m6_coll(int M) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+26)/16;
        int y3 = (vars.mob[M].m_y+26)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        if(x1 >= 0 & x3 <= 255 & y1 >= 0 & y3 <= 127)
        {
            if(items.get_block(2, maps.map[x1][y1]) == 1 | items.get_block(2, maps.map[x2][y1]) == 1 | items.get_block(2, maps.map[x3][y1]) == 1 | items.get_block(2, maps.map[x1][y4]) == 1 | items.get_block(2, maps.map[x1][y3]) == 1 | items.get_block(2, maps.map[x2][y4]) == 1 | items.get_block(2, maps.map[x3][y4]) == 1 | items.get_block(2, maps.map[x2][y6]) == 1 | items.get_block(2, maps.map[x3][y6]) == 1) klo = -1;
        }
        return klo;
    }
    /**
     * Same nine cells as m6_coll, matched against block id bl.
     */
    public static int m6_coll_bl(int M, int bl) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+26)/16;
        int y3 = (vars.mob[M].m_y+26)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        if(x1 >= 0 & x3 <= 255 & y1 >= 0 & y3 <= 127)
        {
            if(maps.map[x1][y1] == bl | maps.map[x2][y1] == bl | maps.map[x3][y1] == bl | maps.map[x1][y4] == bl | maps.map[x1][y3] == bl | maps.map[x2][y4] == bl | maps.map[x3][y4] == bl | maps.map[x2][y6] == bl | maps.map[x3][y6] == bl) klo = -1;
        }
        return klo;
    }
    /**
     * Same nine cells as m6_coll, compared against tile (bx, by).
     */
    public static int m6_coll_boom(int M, int bx, int by) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+26)/16;
        int y3 = (vars.mob[M].m_y+26)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        if((x1 == bx & y1 == by) | (x2 == bx & y1 == by) | (x3 == bx & y1 == by) | (x1 == bx & y4 == by) | (x1 == bx & y3 == by) | (x2 == bx & y4 == by) | (x3 == bx & y4 == by) | (x2 == bx & y6 == by) | (x3 == bx & y6 == by)) klo = -1;
        return klo;
    }
    /**
     * Same box and cells as m6_coll, used for type 7.
     */
    public static int m7_coll(int M) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+26)/16;
        int y3 = (vars.mob[M].m_y+26)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        if(x1 >= 0 & x3 <= 255 & y1 >= 0 & y3 <= 127)
        {
            if(items.get_block(2, maps.map[x1][y1]) == 1 | items.get_block(2, maps.map[x2][y1]) == 1 | items.get_block(2, maps.map[x3][y1]) == 1 | items.get_block(2, maps.map[x1][y4]) == 1 | items.get_block(2, maps.map[x1][y3]) == 1 | items.get_block(2, maps.map[x2][y4]) == 1 | items.get_block(2, maps.map[x3][y4]) == 1 | items.get_block(2, maps.map[x2][y6]) == 1 | items.get_block(2, maps.map[x3][y6]) == 1) klo = -1;
        }
        return klo;
    }
    /**
     * Same cells as m7_coll, matched against block id bl.
     */
    public static int m7_coll_bl(int M, int bl) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+26)/16;
        int y3 = (vars.mob[M].m_y+26)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        if(x1 >= 0 & x3 <= 255 & y1 >= 0 & y3 <= 127)
        {
            if(maps.map[x1][y1] == bl | maps.map[x2][y1] == bl | maps.map[x3][y1] == bl | maps.map[x1][y4] == bl | maps.map[x1][y3] == bl | maps.map[x2][y4] == bl | maps.map[x3][y4] == bl | maps.map[x2][y6] == bl | maps.map[x3][y6] == bl) klo = -1;
        }
        return klo;
    }
    /**
     * Same cells as m7_coll, compared against tile (bx, by).
     */
    public static int m7_coll_boom(int M, int bx, int by) throws Exception
    {
        int klo = 0;
        int x1 = vars.mob[M].m_x/16;
        int y1 = vars.mob[M].m_y/16;
        int x3 = (vars.mob[M].m_x+26)/16;
        int y3 = (vars.mob[M].m_y+26)/16;
        int x2 = (vars.mob[M].m_x+15)/16;
        int x4 = x2;
        int y4 = (vars.mob[M].m_y+15)/16;
        int x5 = x3;
        int y5 = y4;
        int x6 = x1;
        int y6 = y3;
        int x7 = x2;
        int y7 = y6;
        if((x1 == bx & y1 == by) | (x2 == bx & y1 == by) | (x3 == bx & y1 == by) | (x1 == bx & y4 == by) | (x1 == bx & y3 == by) | (x2 == bx & y4 == by) | (x3 == bx & y4 == by) | (x2 == bx & y6 == by) | (x3 == bx & y6 == by)) klo = -1;
        return klo;
    }
    /**
     * Picks the collision test by the typ argument rather than the slot's own m_type; an unknown
     * typ returns 0, meaning no collision.
     */
    public static int mob_coll(int M, int typ) throws Exception
    {
        int klo = 0;
        if(typ == 1) klo = m1_coll(M);
        else if(typ == 2) klo = m2_coll(M);
        else if(typ == 3) klo = m3_coll(M);
        else if(typ == 4) klo = m4_coll(M);
        else if(typ == 5) klo = m5_coll(M);
        else if(typ == 6) klo = m6_coll(M);
        else if(typ == 7) klo = m7_coll(M);
        return klo;
    }
    /**
     * Dispatches on the slot's stored m_type, so type 0 returns 0; boom also filters by m_hp
     * before calling.
     */
    public static int mob_coll_boom(int M, int bx, int by) throws Exception
    {
        int typ = vars.mob[M].m_type;
        int klo = 0;
        if(typ == 1) klo = m1_coll_boom(M, bx, by);
        else if(typ == 2) klo = m2_coll_boom(M, bx, by);
        else if(typ == 3) klo = m3_coll_boom(M, bx, by);
        else if(typ == 4) klo = m4_coll_boom(M, bx, by);
        else if(typ == 5) klo = m5_coll_boom(M, bx, by);
        else if(typ == 6) klo = m6_coll_boom(M, bx, by);
        else if(typ == 7) klo = m7_coll_boom(M, bx, by);
        return klo;
    }
    /**
     * Chases the player: when the player's 16x32 box comes within 128 pixels of the zombie's 16x32
     * box it steps m_velx toward the player, and stands still while vars.x is within 8 of m_x.
     * Blocked steps are undone and may start a jump; contact costs the player 3 hp at most once
     * per 30 calls.
     */
    public static void zomb_ai(int M) throws Exception
    {
        // m_del counts every call, near the player or not, and serves as the cooldown for the
        // contact damage below.
        vars.mob[M].m_del = vars.mob[M].m_del + 1;
        //pierwszy "if" - tylko gdy zombie blisko
        if(vars.x+16 > vars.mob[M].m_x-128 & vars.x < vars.mob[M].m_x+16+128 & vars.y+32 > vars.mob[M].m_y-128 & vars.y < vars.mob[M].m_y+32+128)
        {
            // Example: vars.x 100, m_x 120 gives 108 < 120, so the zombie steps left; at m_x 105
            // neither this test nor the next passes and it stands still.
            if(vars.x+8 < vars.mob[M].m_x) //w lewo
            {
                vars.mob[M].m_x = vars.mob[M].m_x-vars.mob[M].m_velx;
                // The frame advances only on passes where anim_del2 is 2 and wraps from 3 to 0,
                // matching the four body frames zomb[..][6..9].
                if(anim_del2 == 2) vars.mob[M].m_ani = vars.mob[M].m_ani + 1;
                if(vars.mob[M].m_ani > 3) vars.mob[M].m_ani = 0;
                // Facing is set before the collision test, so a blocked zombie still faces the
                // player.
                vars.mob[M].m_posi = 0;
                // The step is taken, tested and reversed on -1, so a horizontal step never leaves
                // the mob inside a blocking cell.
                if(m1_coll(M)==-1) //wpadl w kolizje
                {
                    vars.mob[M].m_x = vars.mob[M].m_x+vars.mob[M].m_velx; //cofnij w pole poprzednio zajmowane
                    //dodaj skok
                    if(vars.mob[M].m_jmp == -1)
                    {
                        // A jump starts only while m_jmp is -1; setting it to 0 keeps further
                        // blocked steps from restarting the jump while it stays 0, and m_fall goes
                        // back to -1, the value create_mob gives a new mob.
                        vars.mob[M].m_vely = 7;
                        vars.mob[M].m_jmp = 0;
                        vars.mob[M].m_fall = -1;
                    }
                    // Called even when no jump started, so a blocked zombie in block 49, 50 or 51
                    // still gets its speed from those rules.
                    zomb_jmp_ctrl(M);
                }
            }
            else if(vars.x-8 > vars.mob[M].m_x) //w prawo
            {
                vars.mob[M].m_x = vars.mob[M].m_x+vars.mob[M].m_velx;
                if(anim_del2 == 2) vars.mob[M].m_ani = vars.mob[M].m_ani + 1;
                if(vars.mob[M].m_ani > 3) vars.mob[M].m_ani = 0;
                vars.mob[M].m_posi = 1;
                if(m1_coll(M)==-1)
                {
                    vars.mob[M].m_x = vars.mob[M].m_x-vars.mob[M].m_velx; //cofnij w pole poprzednio zajmowane
                    //dodaj skok
                    if(vars.mob[M].m_jmp == -1)
                    {
                        vars.mob[M].m_vely = 7;
                        vars.mob[M].m_jmp = 0;
                        vars.mob[M].m_fall = -1;
                    }
                    zomb_jmp_ctrl(M);
                }
            }
            // While the player's y is smaller than the zombie's, the jump rules run every call,
            // blocked or not; outside blocks 49, 50 and 51 they write nothing.
            if(vars.y < vars.mob[M].m_y) zomb_jmp_ctrl(M); //skok
        }
        // Clamps run after any move; at 4086 the right column (4086+7)/16 is 255, the last column
        // the coll methods accept.
        if(vars.mob[M].m_x < 0) vars.mob[M].m_x = 0;
        if(vars.mob[M].m_x+8 > 4094) vars.mob[M].m_x = 4086; //sprawdz czy nie wypadl poza mape (plansze)
        // Each call in which any covered cell holds block 51 takes 5 hp; a 10-hp zombie reaches 0
        // after two such calls and update_ai removes it on its next pass.
        if(m1_coll_bl(M, 51)==-1) vars.mob[M].m_hp = vars.mob[M].m_hp-5;
        // Contact box: player 16x32 against zombie 16x32, both from top-left pixel positions; the
        // tests are strict, so boxes that only share an edge do not count.
        if(vars.x+16 > vars.mob[M].m_x & vars.x < vars.mob[M].m_x+16 & vars.y+32 > vars.mob[M].m_y & vars.y < vars.mob[M].m_y+32)
        {
            // Because m_del keeps counting between hits, a zombie that has gone 30 calls or more
            // without hitting strikes on first contact, then waits 30 calls for the next.
            if(vars.mob[M].m_del >= 30)
            {
                vars.hp = vars.hp-3;
                vars.mob[M].m_del = 0;
            }
        }
    }
    /**
     * Wanders: steps m_velx per call in its facing direction while m_del is 0, which nothing in
     * this method changes, and turns at random. The parameter is lower-case m because M.RNG names
     * the class M; an int parameter called M would obscure that class and break those calls.
     */
    public static void pig_ai(int m) throws Exception
    {
        // Masking the sign bit makes the modulo 0..1499, so matching one value gives about a 1 in
        // 1500 chance per call of turning around.
        if((M.RNG.nextInt()&Integer.MAX_VALUE)%1500 == 1247) //zmien kierunek
        {
             // The else keeps a facing just set to 1 from being flipped straight back to 0.
             if(vars.mob[m].m_posi == 0) vars.mob[m].m_posi = 1;
             else if(vars.mob[m].m_posi == 1) vars.mob[m].m_posi = 0;
        }
        // create_mob sets m_del to 0, and no shown code in this method changes it.
        if(vars.mob[m].m_del == 0)
        {
            if(vars.mob[m].m_posi == 0) //w lewo
            {
                vars.mob[m].m_x = vars.mob[m].m_x-vars.mob[m].m_velx;
                if(anim_del2 == 2) vars.mob[m].m_ani = vars.mob[m].m_ani + 1;
                if(vars.mob[m].m_ani > 3) vars.mob[m].m_ani = 0;
                // A blocked step is undone, may start a jump with m_vely 7, and pig_jmp_ctrl may
                // replace that speed from nearby block ids.
                if(m2_coll(m)==-1)
                {
                    vars.mob[m].m_x = vars.mob[m].m_x+vars.mob[m].m_velx; //cofnij w pole poprzednio zajmowane
                    if(vars.mob[m].m_jmp == -1) //skok
                    {
                        vars.mob[m].m_vely = 7;
                        vars.mob[m].m_jmp = 0;
                        vars.mob[m].m_fall = -1;
                    }
                    pig_jmp_ctrl(m);
                    // Only rolled on a blocked step, so a pig facing a wall keeps stepping and
                    // jumping into it until a roll near 1 in 16 turns it.
                    if((M.RNG.nextInt()&Integer.MAX_VALUE)%16 == 1) vars.mob[m].m_posi = 1; //czasem zmien kierunek na prawo
                }
            }
            else if(vars.mob[m].m_posi == 1) //w prawo
            {
                vars.mob[m].m_x = vars.mob[m].m_x+vars.mob[m].m_velx;
                if(anim_del2 == 2) vars.mob[m].m_ani = vars.mob[m].m_ani + 1;
                if(vars.mob[m].m_ani > 3) vars.mob[m].m_ani = 0;
                if(m2_coll(m)==-1)
                {
                    vars.mob[m].m_x = vars.mob[m].m_x-vars.mob[m].m_velx; //cofnij w pole poprzednio zajmowane
                    //dodaj skok
                    if(vars.mob[m].m_jmp == -1) //skok
                    {
                        vars.mob[m].m_vely = 7;
                        vars.mob[m].m_jmp = 0;
                        vars.mob[m].m_fall = -1;
                    }
                    pig_jmp_ctrl(m);
                    if((M.RNG.nextInt()&Integer.MAX_VALUE)%16 == 1) vars.mob[m].m_posi = 0; //czasem zmien kierunek na lewo
                }
            }
        }
        // Same clamps as the zombie for a 28-wide box: at 4066 the far column (4066+27)/16 is 255.
        if(vars.mob[m].m_x < 0) vars.mob[m].m_x = 0; //sprawdz czy nie wypadl poza mape (plansze)
        if(vars.mob[m].m_x+28 > 4094) vars.mob[m].m_x = 4066; //28-szerokosc zwierzecia
        // Pigs start with 5 hp, so one call inside block 51 leaves 0 and the next update_ai pass
        // removes the pig.
        if(m2_coll_bl(m, 51)==-1) vars.mob[m].m_hp = vars.mob[m].m_hp-5; //odejmij zycie
    }
    /**
     * Same wandering as pig_ai, tested against the 28x24 sheep box of m3_coll.
     */
    public static void sheep_ai(int m) throws Exception
    {
        if((M.RNG.nextInt()&Integer.MAX_VALUE)%1500 == 1247) //zmien kierunek
        {
             if(vars.mob[m].m_posi == 0) vars.mob[m].m_posi = 1;
             else if(vars.mob[m].m_posi == 1) vars.mob[m].m_posi = 0;
        }
        if(vars.mob[m].m_del == 0)
        {
            if(vars.mob[m].m_posi == 0) //w lewo
            {
                vars.mob[m].m_x = vars.mob[m].m_x-vars.mob[m].m_velx;
                if(anim_del2 == 2) vars.mob[m].m_ani = vars.mob[m].m_ani + 1;
                if(vars.mob[m].m_ani > 3) vars.mob[m].m_ani = 0;
                // Blocked steps follow the pig pattern: undo, start a jump if m_jmp is -1, apply
                // sheep_jmp_ctrl, then a roll near 1 in 16 to turn.
                if(m3_coll(m)==-1)
                {
                    vars.mob[m].m_x = vars.mob[m].m_x+vars.mob[m].m_velx; //cofnij w pole poprzednio zajmowane
                    if(vars.mob[m].m_jmp == -1) //skok
                    {
                        vars.mob[m].m_vely = 7;
                        vars.mob[m].m_jmp = 0;
                        vars.mob[m].m_fall = -1;
                    }
                    sheep_jmp_ctrl(m);
                    if((M.RNG.nextInt()&Integer.MAX_VALUE)%16 == 1) vars.mob[m].m_posi = 1; //czasem zmien kierunek na prawo
                }
            }
            else if(vars.mob[m].m_posi == 1) //w prawo
            {
                vars.mob[m].m_x = vars.mob[m].m_x+vars.mob[m].m_velx;
                if(anim_del2 == 2) vars.mob[m].m_ani = vars.mob[m].m_ani + 1;
                if(vars.mob[m].m_ani > 3) vars.mob[m].m_ani = 0;
                if(m3_coll(m)==-1)
                {
                    vars.mob[m].m_x = vars.mob[m].m_x-vars.mob[m].m_velx; //cofnij w pole poprzednio zajmowane
                    //dodaj skok
                    if(vars.mob[m].m_jmp == -1) //skok
                    {
                        vars.mob[m].m_vely = 7;
                        vars.mob[m].m_jmp = 0;
                        vars.mob[m].m_fall = -1;
                    }
                    sheep_jmp_ctrl(m);
                    if((M.RNG.nextInt()&Integer.MAX_VALUE)%16 == 1) vars.mob[m].m_posi = 0; //czasem zmien kierunek na lewo
                }
            }
        }
        if(vars.mob[m].m_x < 0) vars.mob[m].m_x = 0; //sprawdz czy nie wypadl poza mape (plansze)
        if(vars.mob[m].m_x+28 > 4094) vars.mob[m].m_x = 4066; //28-szerokosc zwierzecia
        if(m3_coll_bl(m, 51)==-1) vars.mob[m].m_hp = vars.mob[m].m_hp-5; //odejmij zycie
    }
    /**
     * Same wandering as pig_ai against the 16x16 box of m4_coll, plus a rare drop each call.
     */
    public static void chicken_ai(int m) throws Exception
    {
        if((M.RNG.nextInt()&Integer.MAX_VALUE)%1500 == 1247) //zmien kierunek
        {
             if(vars.mob[m].m_posi == 0) vars.mob[m].m_posi = 1;
             else if(vars.mob[m].m_posi == 1) vars.mob[m].m_posi = 0;
        }
        if(vars.mob[m].m_del == 0)
        {
            if(vars.mob[m].m_posi == 0) //w lewo
            {
                vars.mob[m].m_x = vars.mob[m].m_x-vars.mob[m].m_velx;
                if(anim_del2 == 2) vars.mob[m].m_ani = vars.mob[m].m_ani + 1;
                if(vars.mob[m].m_ani > 3) vars.mob[m].m_ani = 0;
                // Blocked steps follow the pig pattern with chicken_jmp_ctrl and a roll near 1 in
                // 16 to turn.
                if(m4_coll(m)==-1)
                {
                    vars.mob[m].m_x = vars.mob[m].m_x+vars.mob[m].m_velx; //cofnij w pole poprzednio zajmowane
                    if(vars.mob[m].m_jmp == -1)
                    {
                        vars.mob[m].m_vely = 7;
                        vars.mob[m].m_jmp = 0;
                        vars.mob[m].m_fall = -1;
                    }
                    chicken_jmp_ctrl(m);
                    if((M.RNG.nextInt()&Integer.MAX_VALUE)%16 == 1) vars.mob[m].m_posi = 1; //czasem zmien kierunek na prawo
                }
            }
            else if(vars.mob[m].m_posi == 1) //w prawo
            {
                vars.mob[m].m_x = vars.mob[m].m_x+vars.mob[m].m_velx;
                if(anim_del2 == 2) vars.mob[m].m_ani = vars.mob[m].m_ani + 1;
                if(vars.mob[m].m_ani > 3) vars.mob[m].m_ani = 0;
                if(m4_coll(m)==-1)
                {
                    vars.mob[m].m_x = vars.mob[m].m_x-vars.mob[m].m_velx; //cofnij w pole poprzednio zajmowane
                if(vars.mob[m].m_jmp == -1)
                    {
                        vars.mob[m].m_vely = 7;
                        vars.mob[m].m_jmp = 0;
                        vars.mob[m].m_fall = -1;
                    }
                    chicken_jmp_ctrl(m);
                    if((M.RNG.nextInt()&Integer.MAX_VALUE)%16 == 1) vars.mob[m].m_posi = 0; //czasem zmien kierunek na lewo
                }
            }
        }
        if(vars.mob[m].m_x < 0) vars.mob[m].m_x = 0; //sprawdz czy nie wypadl poza mape (plansze)
        // 16-wide box: at 4078 the right column (4078+15)/16 is 255.
        if(vars.mob[m].m_x+16 > 4094) vars.mob[m].m_x = 4078; //16-szerokosc zwierzecia
        // Two independent draws, each reduced to 0..4999, match about once in 5000 calls; the call
        // passes item 177, count argument 1 and the chicken's position plus 4 pixels on each axis
        // to vars.createdrop.
        if((M.RNG.nextInt()&Integer.MAX_VALUE)%5000 == (M.RNG.nextInt()&Integer.MAX_VALUE)%5000) vars.createdrop(177, 1, vars.mob[m].m_x+4, vars.mob[m].m_y+4);
        // Chickens start with 4 hp, so one call in block 51 takes them to -1.
        if(m4_coll_bl(m, 51)==-1) vars.mob[m].m_hp = vars.mob[m].m_hp-5; //odejmij zycie
    }
    /**
     * Chases like zomb_ai, tested against its 8x26 box, and instead of contact damage counts
     * toward an explosion while the player stays close. Here m_del counts only calls with the
     * player in fuse range and resets to 0 otherwise, unlike the always-counting zombie.
     */
    public static void creeper_ai(int M) throws Exception
    {
        //pierwszy "if" - tylko gdy creeper blisko
        if(vars.x+16 > vars.mob[M].m_x-128 & vars.x < vars.mob[M].m_x+16+128 & vars.y+32 > vars.mob[M].m_y-128 & vars.y < vars.mob[M].m_y+32+128)
        {
            // Same 8-pixel dead zone as zomb_ai: with vars.x within 8 of m_x the creeper stands
            // still.
            if(vars.x+8 < vars.mob[M].m_x) //w lewo
            {
                vars.mob[M].m_x = vars.mob[M].m_x-vars.mob[M].m_velx;
                if(anim_del2 == 2) vars.mob[M].m_ani = vars.mob[M].m_ani + 1;
                if(vars.mob[M].m_ani > 3) vars.mob[M].m_ani = 0;
                vars.mob[M].m_posi = 0;
                // Blocked steps are undone and may start a jump, with creeper_jmp_ctrl applied
                // afterwards as in zomb_ai.
                if(m5_coll(M)==-1) //wpadl w kolizje
                {
                    vars.mob[M].m_x = vars.mob[M].m_x+vars.mob[M].m_velx; //cofnij w pole poprzednio zajmowane
                    //dodaj skok
                    if(vars.mob[M].m_jmp == -1)
                    {
                        vars.mob[M].m_vely = 7;
                        vars.mob[M].m_jmp = 0;
                        vars.mob[M].m_fall = -1;
                    }
                    creeper_jmp_ctrl(M);
                }
            }
            else if(vars.x-8 > vars.mob[M].m_x) //w prawo
            {
                vars.mob[M].m_x = vars.mob[M].m_x+vars.mob[M].m_velx;
                if(anim_del2 == 2) vars.mob[M].m_ani = vars.mob[M].m_ani + 1;
                if(vars.mob[M].m_ani > 3) vars.mob[M].m_ani = 0;
                vars.mob[M].m_posi = 1;
                if(m5_coll(M)==-1)
                {
                    vars.mob[M].m_x = vars.mob[M].m_x-vars.mob[M].m_velx; //cofnij w pole poprzednio zajmowane
                    //dodaj skok
                    if(vars.mob[M].m_jmp == -1)
                    {
                        vars.mob[M].m_vely = 7;
                        vars.mob[M].m_jmp = 0;
                        vars.mob[M].m_fall = -1;
                    }
                    creeper_jmp_ctrl(M);
                }
            }
        }
        if(vars.mob[M].m_x < 0) vars.mob[M].m_x = 0;
        if(vars.mob[M].m_x+8 > 4094) vars.mob[M].m_x = 4086; //sprawdz czy nie wypadl poza mape (plansze)
        if(m5_coll_bl(M, 51)==-1) vars.mob[M].m_hp = vars.mob[M].m_hp-5;
        // Fuse range: the creeper's 16x26 box grown by 16 pixels on every side, tested against the
        // player's 16x32 box.
        if(vars.x+16 > vars.mob[M].m_x-16 & vars.x < vars.mob[M].m_x+16+16 & vars.y+32 > vars.mob[M].m_y-16 & vars.y < vars.mob[M].m_y+26+16) //wybuch
        {
            // Counts only while the player stays in range; one call out of range resets it through
            // the else below.
            vars.mob[M].m_del = vars.mob[M].m_del + 1;
            // 45 consecutive calls in range set it off.
            if(vars.mob[M].m_del >= 45)
            {
               // Type and hp are cleared before boom runs, so boom's mob loop, which skips slots
               // with hp 0 or less, does not hit the creeper, and update_ai never calls die_mob
               // for it, so it leaves no drop.
               vars.mob[M].m_type = 0;
               vars.mob[M].m_hp = 0;
               // Radius 4 and power 100, centred on the tile that holds pixel (x+4, y+4).
               boom(4, 100, (vars.mob[M].m_x+4)/16, (vars.mob[M].m_y+4)/16);
            }
        }
        else vars.mob[M].m_del = 0;
    }
    /**
     * Same wandering as pig_ai against the 27x27 box of m6_coll, with cow_jmp_ctrl on blocked
     * steps.
     */
    public static void cow_ai(int m) throws Exception
    {
        if((M.RNG.nextInt()&Integer.MAX_VALUE)%1500 == 1247) //zmien kierunek
        {
             if(vars.mob[m].m_posi == 0) vars.mob[m].m_posi = 1;
             else if(vars.mob[m].m_posi == 1) vars.mob[m].m_posi = 0;
        }
        if(vars.mob[m].m_del == 0)
        {
            if(vars.mob[m].m_posi == 0) //w lewo
            {
                vars.mob[m].m_x = vars.mob[m].m_x-vars.mob[m].m_velx;
                if(anim_del2 == 2) vars.mob[m].m_ani = vars.mob[m].m_ani + 1;
                if(vars.mob[m].m_ani > 3) vars.mob[m].m_ani = 0;
                // A blocked step is undone, may start a jump, and then a roll near 1 in 16 may
                // turn the cow.
                if(m6_coll(m)==-1)
                {
                    vars.mob[m].m_x = vars.mob[m].m_x+vars.mob[m].m_velx; //cofnij w pole poprzednio zajmowane
                    //dodaj skok
                    if(vars.mob[m].m_jmp == -1)
                    {
                        vars.mob[m].m_vely = 7;
                        vars.mob[m].m_jmp = 0;
                        vars.mob[m].m_fall = -1;
                     }
                    cow_jmp_ctrl(m);
                    if((M.RNG.nextInt()&Integer.MAX_VALUE)%16 == 1) vars.mob[m].m_posi = 1; //czasem zmien kierunek na prawo
                }
            }
            else if(vars.mob[m].m_posi == 1) //w prawo
            {
                vars.mob[m].m_x = vars.mob[m].m_x+vars.mob[m].m_velx;
                if(anim_del2 == 2) vars.mob[m].m_ani = vars.mob[m].m_ani + 1;
                if(vars.mob[m].m_ani > 3) vars.mob[m].m_ani = 0;
                if(m6_coll(m)==-1)
                {
                    vars.mob[m].m_x = vars.mob[m].m_x-vars.mob[m].m_velx; //cofnij w pole poprzednio zajmowane
                    if(vars.mob[m].m_jmp == -1)
                    {
                        vars.mob[m].m_vely = 7;
                        vars.mob[m].m_jmp = 0;
                        vars.mob[m].m_fall = -1;
                    }
                    cow_jmp_ctrl(m);
                    if((M.RNG.nextInt()&Integer.MAX_VALUE)%16 == 1) vars.mob[m].m_posi = 0; //czasem zmien kierunek na lewo
                }
            }
        }
        if(vars.mob[m].m_x < 0) vars.mob[m].m_x = 0; //sprawdz czy nie wypadl poza mape (plansze)
        // 27-wide box: at 4066 the far column (4066+26)/16 is 255.
        if(vars.mob[m].m_x+28 > 4094) vars.mob[m].m_x = 4066; //28-szerokosc zwierzecia
        if(m6_coll_bl(m, 51)==-1) vars.mob[m].m_hp = vars.mob[m].m_hp-5; //odejmij zycie
    }
    /**
     * Same wandering as cow_ai, using m7_coll and cow2_jmp_ctrl.
     */
    public static void cow2_ai(int m) throws Exception
    {
        if((M.RNG.nextInt()&Integer.MAX_VALUE)%1500 == 1247) //zmien kierunek
        {
             if(vars.mob[m].m_posi == 0) vars.mob[m].m_posi = 1;
             else if(vars.mob[m].m_posi == 1) vars.mob[m].m_posi = 0;
        }
        if(vars.mob[m].m_del == 0)
        {
            if(vars.mob[m].m_posi == 0) //w lewo
            {
                vars.mob[m].m_x = vars.mob[m].m_x-vars.mob[m].m_velx;
                if(anim_del2 == 2) vars.mob[m].m_ani = vars.mob[m].m_ani + 1;
                if(vars.mob[m].m_ani > 3) vars.mob[m].m_ani = 0;
                // Blocked steps follow the cow pattern with cow2_jmp_ctrl.
                if(m7_coll(m)==-1)
                {
                    vars.mob[m].m_x = vars.mob[m].m_x+vars.mob[m].m_velx; //cofnij w pole poprzednio zajmowane
                    if(vars.mob[m].m_jmp == -1)
                    {
                        vars.mob[m].m_vely = 7;
                        vars.mob[m].m_jmp = 0;
                        vars.mob[m].m_fall = -1;
                    }
                    cow2_jmp_ctrl(m);
                    if((M.RNG.nextInt()&Integer.MAX_VALUE)%16 == 1) vars.mob[m].m_posi = 1; //czasem zmien kierunek na prawo
                }
            }
            else if(vars.mob[m].m_posi == 1) //w prawo
            {
                vars.mob[m].m_x = vars.mob[m].m_x+vars.mob[m].m_velx;
                if(anim_del2 == 2) vars.mob[m].m_ani = vars.mob[m].m_ani + 1;
                if(vars.mob[m].m_ani > 3) vars.mob[m].m_ani = 0;
                if(m7_coll(m)==-1)
                {
                    vars.mob[m].m_x = vars.mob[m].m_x-vars.mob[m].m_velx; //cofnij w pole poprzednio zajmowane
                    if(vars.mob[m].m_jmp == -1)
                    {
                        vars.mob[m].m_vely = 7;
                        vars.mob[m].m_jmp = 0;
                        vars.mob[m].m_fall = -1;
                    }
                    cow2_jmp_ctrl(m);
                    if((M.RNG.nextInt()&Integer.MAX_VALUE)%16 == 1) vars.mob[m].m_posi = 0; //czasem zmien kierunek na lewo
                }
            }
        }
        if(vars.mob[m].m_x < 0) vars.mob[m].m_x = 0; //sprawdz czy nie wypadl poza mape (plansze)
        // Same clamp as cow_ai: at 4066 the far column (4066+26)/16 is 255.
        if(vars.mob[m].m_x+28 > 4094) vars.mob[m].m_x = 4066; //28-szerokosc zwierzecia
        if(m7_coll_bl(m, 51)==-1) vars.mob[m].m_hp = vars.mob[m].m_hp-5; //odejmij zycie
    }
    /**
     * Passes the type's drops to vars.createdrop at the mob's position, then frees the slot.
     * Counts come from the masked random draw: types 2, 3 and 5 pass 0 to 2 of one item, type 4
     * passes 0 to 2 of item 197 plus 1 of 203, and types 6 and 7 pass 0 to 1 of item 198 and 1 to
     * 2 of item 199.
     */
    public static void die_mob(int m) throws Exception
    {
        if(vars.mob[m].m_type == 1)
        {
            vars.createdrop(190, (M.RNG.nextInt()&Integer.MAX_VALUE)%3-1, vars.mob[m].m_x+4, vars.mob[m].m_y+12);
        }
        else if(vars.mob[m].m_type == 2) vars.createdrop(188, (M.RNG.nextInt()&Integer.MAX_VALUE)%3, vars.mob[m].m_x+10, vars.mob[m].m_y+7);
        else if(vars.mob[m].m_type == 3) vars.createdrop(32, (M.RNG.nextInt()&Integer.MAX_VALUE)%3, vars.mob[m].m_x+10, vars.mob[m].m_y+8);
        else if(vars.mob[m].m_type == 4)
        {
            // Chickens get two calls at pixel (x+4, y+4): a random count 0..2 of item 197, then a
            // fixed count 1 of item 203.
            vars.createdrop(197, (M.RNG.nextInt()&Integer.MAX_VALUE)%3, vars.mob[m].m_x+4, vars.mob[m].m_y+4);
            vars.createdrop(203, 1, vars.mob[m].m_x+4, vars.mob[m].m_y+4);
        }
        else if(vars.mob[m].m_type == 5)
        {
            vars.createdrop(183, (M.RNG.nextInt()&Integer.MAX_VALUE)%3, vars.mob[m].m_x+4, vars.mob[m].m_y+4);
        }
        else if(vars.mob[m].m_type == 6)
        {
            // %2 gives 0 or 1 for item 198, while %2+1 gives 1 or 2 for item 199, so the count
            // passed for 199 is never 0.
            vars.createdrop(198, (M.RNG.nextInt()&Integer.MAX_VALUE)%2, vars.mob[m].m_x+4, vars.mob[m].m_y+4);
            vars.createdrop(199, (M.RNG.nextInt()&Integer.MAX_VALUE)%2+1, vars.mob[m].m_x+4, vars.mob[m].m_y+4);
        }
        else if(vars.mob[m].m_type == 7)
        {
            vars.createdrop(198, (M.RNG.nextInt()&Integer.MAX_VALUE)%2, vars.mob[m].m_x+4, vars.mob[m].m_y+4);
            vars.createdrop(199, (M.RNG.nextInt()&Integer.MAX_VALUE)%2+1, vars.mob[m].m_x+4, vars.mob[m].m_y+4);
        }
        // Clearing m_type returns the slot to the pool create_mob searches; zeroing hp makes
        // boom's m_hp > 0 filter skip it.
        vars.mob[m].m_type = 0;
        vars.mob[m].m_hp = 0;
    }
    /**
     * Per-tick driver over all 32 slots, skipping empty ones (type 0); anim_del2 advances only
     * after the loop, so every mob sees the same value during one pass.
     */
    public static void update_ai() throws Exception
    {
        int M;
        for(M=0; M<32; M++)
        {
            if(vars.mob[M].m_type != 0)
            {
                // A mob below y 2048, which is 128 rows of 16 pixels, the row range the coll
                // methods accept, or with hp under 1 is removed first. die_mob sets m_type to 0,
                // so the dispatch below matches nothing and the mob gets no AI this pass; if both
                // tests hold, the second call finds type 0 and only re-zeroes the slot.
                if(vars.mob[M].m_y > 2048) die_mob(M);
                if(vars.mob[M].m_hp < 1) die_mob(M);
                // Dispatch by type; each AI method receives the slot index.
                if(vars.mob[M].m_type == 1) zomb_ai(M);
                else if(vars.mob[M].m_type == 2)
                {
                    pig_ai(M);
                }
                else if(vars.mob[M].m_type == 3)
                {
                    sheep_ai(M);
                }
                else if(vars.mob[M].m_type == 4)
                {
                    chicken_ai(M);
                }
                else if(vars.mob[M].m_type == 5)
                {
                    creeper_ai(M);
                }
                else if(vars.mob[M].m_type == 6)
                {
                    cow_ai(M);
                }
                else if(vars.mob[M].m_type == 7)
                {
                    cow2_ai(M);
                }
            }
        }
        // Cycles 0, 1, 2; since the AI methods advance frames only at 2, a walking mob changes
        // frame on one pass in three.
        anim_del2 = anim_del2 + 1;
        if(anim_del2 > 2) anim_del2 = 0;
    }
    /**
     * Draws each occupied slot at world position minus camera (vars.camx, vars.camy) in slot
     * order, so higher slots paint over lower ones. With load_mob_tex 0 each type is a rectangle
     * of its own color and size; otherwise the sprite for [m_posi][m_ani] is drawn.
     */
    public static void draw_mobs() throws Exception
    {
        int m;
        for(m=0; m<32; m++)
        {
            if(vars.mob[m].m_type != 0)
            {
                if(vars.mob[m].m_type == 1)
                {
                    // Placeholder mode: fillRect uses the mob's top-left as its own top-left.
                    if(load_mob_tex == 0)
                    {
                        M.G.setColor(61, 103, 47);
                        // The zombie placeholder is 8x32, the same footprint m1_coll tests.
                        M.G.fillRect(vars.mob[m].m_x-vars.camx, vars.mob[m].m_y-vars.camy, 8, 32);
                    }
                    else //1
                    {
                        // Textured zombie: head frame 0 drawn 6 pixels left and 2 up of the mob's
                        // position, then body frame 6+m_ani drawn 2 left and 20 down, so the
                        // sprite extends past the 8-pixel collision box.
                        M.G.drawImage(zomb[vars.mob[m].m_posi][0], (vars.mob[m].m_x-6-vars.camx), (vars.mob[m].m_y-2-vars.camy), Graphics.LEFT | Graphics.TOP); //glowa
                        M.G.drawImage(zomb[vars.mob[m].m_posi][6+vars.mob[m].m_ani], (vars.mob[m].m_x-2-vars.camx), (vars.mob[m].m_y+20-vars.camy), Graphics.LEFT | Graphics.TOP); //cialo
                    }
                }
                else if(vars.mob[m].m_type == 2)
                {
                    if(load_mob_tex == 0)
                    {
                        M.G.setColor(236, 149, 148);
                        M.G.fillRect(vars.mob[m].m_x-vars.camx, vars.mob[m].m_y-vars.camy, 28, 22);
                    }
                    else //1
                    {
                        M.G.drawImage(pig[vars.mob[m].m_posi][vars.mob[m].m_ani], (vars.mob[m].m_x-vars.camx), (vars.mob[m].m_y-vars.camy), Graphics.LEFT | Graphics.TOP);
                    }
                }
                else if(vars.mob[m].m_type == 3)
                {
                    if(load_mob_tex == 0)
                    {
                        M.G.setColor(211, 211, 211);
                        M.G.fillRect(vars.mob[m].m_x-vars.camx, vars.mob[m].m_y-vars.camy, 28, 24);
                    }
                    else //1
                    {
                        M.G.drawImage(sheep[vars.mob[m].m_posi][vars.mob[m].m_ani], (vars.mob[m].m_x-vars.camx), (vars.mob[m].m_y-vars.camy), Graphics.LEFT | Graphics.TOP);
                    }
                }
                else if(vars.mob[m].m_type == 4)
                {
                    if(load_mob_tex == 0)
                    {
                        M.G.setColor(226, 226, 226);
                        M.G.fillRect(vars.mob[m].m_x-vars.camx, vars.mob[m].m_y-vars.camy, 16, 16);
                    }
                    else //1
                    {
                        M.G.drawImage(chicken[vars.mob[m].m_posi][vars.mob[m].m_ani], (vars.mob[m].m_x-vars.camx), (vars.mob[m].m_y-vars.camy), Graphics.LEFT | Graphics.TOP);
                    }
                }
                else if(vars.mob[m].m_type == 5)
                {
                    if(load_mob_tex == 0)
                    {
                        M.G.setColor(0, 165, 0);
                        M.G.fillRect(vars.mob[m].m_x-vars.camx, vars.mob[m].m_y-vars.camy, 16, 26);
                    }
                    else //1
                    {
                        // The textured creeper is drawn 4 pixels left of m_x.
                        M.G.drawImage(creeper[vars.mob[m].m_posi][vars.mob[m].m_ani], (vars.mob[m].m_x-4-vars.camx), (vars.mob[m].m_y-vars.camy), Graphics.LEFT | Graphics.TOP);
                    }
                }
                else if(vars.mob[m].m_type == 6)
                {
                    if(load_mob_tex == 0)
                    {
                        M.G.setColor(63, 48, 36);
                        M.G.fillRect(vars.mob[m].m_x-vars.camx, vars.mob[m].m_y-vars.camy, 27, 27);
                    }
                    else //1
                    {
                        M.G.drawImage(cow1[vars.mob[m].m_posi][vars.mob[m].m_ani], (vars.mob[m].m_x-vars.camx), (vars.mob[m].m_y-vars.camy), Graphics.LEFT | Graphics.TOP);
                    }
                }
                else if(vars.mob[m].m_type == 7)
                {
                    if(load_mob_tex == 0)
                    {
                        M.G.setColor(148, 14, 15);
                        M.G.fillRect(vars.mob[m].m_x-vars.camx, vars.mob[m].m_y-vars.camy, 27, 27);
                    }
                    else //1
                    {
                        M.G.drawImage(cow2[vars.mob[m].m_posi][vars.mob[m].m_ani], (vars.mob[m].m_x-vars.camx), (vars.mob[m].m_y-vars.camy), Graphics.LEFT | Graphics.TOP);
                    }
                }
            }
        }
    }
    /**
     * Dispatches on the slot's m_type to the matching m_min_vely rule; type 0 or any other value
     * writes nothing.
     */
    public static void mob_phy_ctrl(int M) throws Exception
    {
        if(vars.mob[M].m_type == 1) zomb_phy_ctrl(M);
        else if(vars.mob[M].m_type == 2) pig_phy_ctrl(M);
        else if(vars.mob[M].m_type == 3) sheep_phy_ctrl(M);
        else if(vars.mob[M].m_type == 4) chicken_phy_ctrl(M);
        else if(vars.mob[M].m_type == 5) creeper_phy_ctrl(M);
        else if(vars.mob[M].m_type == 6) cow_phy_ctrl(M);
        else if(vars.mob[M].m_type == 7) cow2_phy_ctrl(M);
    }
    /**
     * Applies one melee hit to slot M using the selected inventory slot vars.invslot. When
     * get_item property 0 of the held item is 1, the mob loses get_tool property 4 of that item
     * and the stack count sum_i drops by one; otherwise the hit does 1 damage and uses nothing up.
     */
    public static void weap_proc(int M) throws Exception //zmniejsz punkty zycia i na bloku narzedzia
    {
        if(items.get_item(0, vars.inv[vars.invslot].item_i) == 1)
        {
            // Example: with get_tool property 4 equal to 3 and the mob at 10 hp, one hit leaves 7.
            vars.mob[M].m_hp = vars.mob[M].m_hp-items.get_tool(4, vars.inv[vars.invslot].item_i);
            vars.inv[vars.invslot].sum_i = vars.inv[vars.invslot].sum_i-1;
            // At a count of 0 or below the slot's item id becomes 0, emptying it.
            if(vars.inv[vars.invslot].sum_i <= 0) vars.inv[vars.invslot].item_i = 0;
        }
        else vars.mob[M].m_hp = vars.mob[M].m_hp-1;
    }
    /**
     * Hits at most one mob: the first slot, in order 0 to 31, whose box overlaps tile (x, y),
     * which spans pixels x*16 to x*16+15 and likewise in y. Example: tile (3, 2) covers x 48..63,
     * y 32..47; a zombie at (60, 10) spans 60..75 by 10..41, and 64 > 60, 48 < 76, 48 > 10, 32 <
     * 42 all hold, so it is hit.
     */
    public static void useweap(int x, int y) throws Exception //uzyj broni
    {
        int M;
        for(M=0; M<32; M++)
        {
            if(vars.mob[M].m_type == 1)
            {
                // The zombie's hit box here is 16x32, twice the 8-pixel width of its collision
                // box.
                if(x*16+16 > vars.mob[M].m_x & x*16 < vars.mob[M].m_x+16 & y*16+16 > vars.mob[M].m_y & y*16 < vars.mob[M].m_y+32) { weap_proc(M); return; }
            }
            else if(vars.mob[M].m_type == 2)
            {
                if(x*16+16 > vars.mob[M].m_x & x*16 < vars.mob[M].m_x+28 & y*16+16 > vars.mob[M].m_y & y*16 < vars.mob[M].m_y+22) { weap_proc(M); return; }
            }
            else if(vars.mob[M].m_type == 3)
            {
                if(x*16+16 > vars.mob[M].m_x & x*16 < vars.mob[M].m_x+28 & y*16+16 > vars.mob[M].m_y & y*16 < vars.mob[M].m_y+24) { weap_proc(M); return; }
            }
            else if(vars.mob[M].m_type == 4)
            {
                if(x*16+16 > vars.mob[M].m_x & x*16 < vars.mob[M].m_x+16 & y*16+16 > vars.mob[M].m_y & y*16 < vars.mob[M].m_y+16) { weap_proc(M); return; }
            }
            else if(vars.mob[M].m_type == 5)
            {
                if(x*16+16 > vars.mob[M].m_x & x*16 < vars.mob[M].m_x+16 & y*16+16 > vars.mob[M].m_y & y*16 < vars.mob[M].m_y+26) { weap_proc(M); return; }
            }
            else if(vars.mob[M].m_type == 6)
            {
                if(x*16+16 > vars.mob[M].m_x & x*16 < vars.mob[M].m_x+27 & y*16+16 > vars.mob[M].m_y & y*16 < vars.mob[M].m_y+27) { weap_proc(M); return; }
            }
            else if(vars.mob[M].m_type == 7)
            {
                if(x*16+16 > vars.mob[M].m_x & x*16 < vars.mob[M].m_x+27 & y*16+16 > vars.mob[M].m_y & y*16 < vars.mob[M].m_y+27) { weap_proc(M); return; }
            }
        }
    }
    /**
     * Explosion at tile (bx, by): clears the centre tile, then walks 360 rays outward for bradius
     * steps each. Each ray carries a power starting at bmoc that every cell's get_block property 1
     * drains; while power remains the ray damages the player and mobs it reaches and may remove
     * blocks. Damage is summed over all rays and divided by 360 at the end.
     */
    public static void boom(int bradius, int bmoc, int bx, int by) throws Exception
    {
        int i, j, r, x, y;
        int dx; //przesuniecie x i y
        int dmg_p = 0; //dmg (damage, dmg) to gracz
        // Indexed by ray 0..359; a ray whose power reaches 0 is skipped for every later step.
        int[] moc = new int[360]; //moc na promien, na koncu:max zasiegi, moc 0
        // Per-slot damage sums matching the 32 vars.mob slots; a new int array starts at all
        // zeros.
        int[] dmg = new int[32]; //dmg do zwierzakow
        // A chained boom from a block-27 cell also clears that cell here before its own rays run,
        // so the same cell cannot set off a second blast.
        maps.setmap(0, bx, by); //usun blok w srodku wybuchu
        for(i=0; i<360; i++) moc[i] = bmoc;
        // Steps go outward: all 360 rays take step 1 before any takes step 2, so blocks removed at
        // distance 1 are already gone when distance 2 is read.
        for(j=1; j<=bradius; j++)
        {
            for(i=0; i<360; i++)
            {
                // Once a hard enough block drains a ray to 0, cells beyond it on that ray are
                // neither damaged nor cleared by that ray.
                if(moc[i] > 0) //jeszcze dziala
                {
                    // On step 1 only, rays 0 to 180 get an extra -1 and rays 181 to 359 an extra
                    // +1; ray 180 takes the first branch because it is tested first. The same dx
                    // is added to both x and y.
                    if(i >= 0 & i <= 180 & j == 1) dx = -1;
                    else if(i >= 180 & i <= 360 & j == 1) dx = 1;
                    else dx = 0;

                    // Cell of ray i at step j: bx and by plus an offset F computes from i and j,
                    // plus dx.
                    x = bx+F.tI(F.M(F.C(F.fI(i)), F.fI(j)))+dx;
                    y = by+F.tI(F.M(F.s(F.fI(i)), F.fI(j)))+dx;

                    // Power is drained before damage is counted, so a cell's own resistance
                    // already lowers the damage dealt in it; results below 0 clamp to 0 and end
                    // the ray.
                    moc[i] = moc[i]-items.get_block(1, maps.getmap(x, y));
                    if(moc[i] < 0) moc[i] = 0;
                    // Each ray step inside the player's box adds twice the remaining power.
                    // Example: 90 ray steps at power 100 add 18000, which the division after the
                    // loops turns into 50 hp.
                    if(coll_boom(x, y)==-1) dmg_p = dmg_p+moc[i]*2;
                    for(r=0; r<32; r++)
                    {
                        // Only mobs with hp above 0 collect damage, which leaves out empty slots
                        // and a creeper that has just cleared itself.
                        if(vars.mob[r].m_hp > 0)
                        {
                            if(mob_coll_boom(r, x, y)==-1) dmg[r] = dmg[r]+moc[i]*2;
                        }
                    }
                    // Block 27 starts a nested blast of radius 4 and power 100 at that cell, which
                    // runs fully before this ray continues; its damage is applied inside that
                    // call, apart from this call's totals.
                    if(maps.getmap(x, y) == 27) boom(4, 100, x, y);
                    // Removal is judged against the blast's starting power bmoc, not the ray's
                    // remaining power. With 70 of the 100 roll values passing, destroy_block_1
                    // runs for about 70% of removed blocks; the cell is set to 0 either way.
                    if(items.get_block(1, maps.getmap(x, y)) <= bmoc)
                    {
                        if((M.RNG.nextInt()&Integer.MAX_VALUE)%100 >= 30)
                        {
                                items.destroy_block_1(maps.getmap(x, y), x, y);
                        }
                        maps.setmap(0, x, y);
                        // Particle type 7 at the cell's pixel centre (x*16+8, y*16+8) shifted 16
                        // pixels up and left.
                        particles.create_particle(7, x*16+8-16, y*16+8-16);
                    }
                }
            }
        }
        // Integer division averages over all 360 rays, so totals under 360 do no damage: one ray
        // step at full power 100 adds 200 and rounds down to 0.
        dmg_p = (dmg_p/360);
        vars.hp = vars.hp-dmg_p;
        for(r=0; r<32; r++)
        {
            // Applied to all 32 slots; slots no ray reached hold 0 and lose nothing.
            dmg[r] = dmg[r] / 360;
            vars.mob[r].m_hp = vars.mob[r].m_hp-dmg[r];
        }
    }
}
