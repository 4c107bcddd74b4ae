import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class M extends Canvas implements Runnable{
    public static Graphics G;
    public static Image I;
    public static M T;
    public static int[] IC=new int[2];
    /**
     * KC holds the last key pressed or repeated until it is read; KP holds the key that is down,
     * or 0 when none is. keyReleased clears only KP.
     */
    public static int KC;
    public static int KP;
    public static Random RNG=new Random();
    /**
     * Spawn point in pixels; reset_player puts the player back here.
     */
    static int start_x,start_y;
    
    public M(){
        setFullScreenMode(true);
        I=Image.createImage(getWidth(),getHeight());
        G=I.getGraphics();
    }
    
    protected void keyPressed(int key){
        KC=key;
        KP=key;
    }
    
    // MicroEmulator reports a shifted key (* and # of a PC keyboard) pressed again as repeated
    protected void keyRepeated(int key){
        KC=key;
    }
    
    protected void keyReleased(int key){
        KP=0;
    }
    
    /**
     * State 1 for a press or drag and 0 for a release, at the pointer position in screen pixels.
     */
    protected void pointerPressed(int x,int y){
        Lib_sensor.set_pointer(1,x,y);
    }
    
    protected void pointerDragged(int x,int y){
        Lib_sensor.set_pointer(1,x,y);
    }
    
    protected void pointerReleased(int x,int y){
        Lib_sensor.set_pointer(0,x,y);
    }
    
    protected void paint(Graphics g){
        g.drawImage(I,0,0,Graphics.TOP|Graphics.LEFT);
    }
    
    public void run(){
        try{
            init_game();
            while(true){
                long t=System.currentTimeMillis();
                tick();
                draw();
                repaint();
                serviceRepaints();
                // The frame budget is 40 ms, counted from before tick to after serviceRepaints.
                // For example, 15 ms of work leaves a 25 ms sleep; work over 40 ms gives no sleep,
                // so the game slows down rather than skipping ticks.
                t=40-(System.currentTimeMillis()-t);
                if(t>0) Thread.sleep(t);
            }
        }catch(Exception e){
            // Any exception ends the loop, and with it the game thread, after its trace is
            // printed.
            e.printStackTrace();
        }
    }
    
    /**
     * Textures and the font are cut before the world exists. The touch flag must be set before
     * keyboard.init_touch, and the world must exist before the start point is searched for and
     * mobs are spawned.
     */
    static void init_game() throws Exception{
        cut_tiles("/terrain.png",items.tex,items.tex8,items.get_max_block_tex());
        cut_tiles("/items.png",items.item,items.item8,items.get_max_item_tex());
        Image img=Lib_safeload.safely_load_image("/font.png");
        // Glyph i sits at (i%16*8, i/16*8) in font.png; for example, 65 is at (8,32).
        for(int i=0;127>=i;i++){
            vars.font[i]=Lib_canvas.rotate_image_from_image(img,i%16*8,i/16*8,8,8,0);
        }
        console.load_key_tex=T.hasPointerEvents()?1:0;
        keyboard.init_touch();
        keyboard.load_virt_tex(Lib_safeload.safely_load_image("/keys.png"));
        particles.max_particles=63;
        // The store is sized one past max_particles, which gives 64 places.
        Lib_particles_store.reset_particles(particles.max_particles+1);
        particles.s_particles=-1;
        maps.create_world();
        // Column 128 of the 256-column world, in pixels. start_y then drops by whole tiles until
        // the tile two rows down, the one under the 32 px tall player's feet, is solid.
        start_x=128*16;
        start_y=0;
        while(items.get_block(2,maps.getmap(128,start_y/16+2))==0) start_y+=16;
        vars.min_vely=-32;
        reset_player();
        testspawn.megaspawn();
    }
    
    // 16 x 16 tiles, 16 a row, and their 8 x 8 copies
    static void cut_tiles(String name,Image[] tiles,Image[] small,int max){
        Image img=Lib_safeload.safely_load_image(name);
        // The bound is inclusive, so max+1 tiles are cut and both arrays need at least max+1
        // places; tile 18 comes from (32,16).
        for(int i=0;max>=i;i++){
            tiles[i]=Lib_canvas.rotate_image_from_image(img,i%16*16,i/16*16,16,16,0);
            small[i]=Lib_canvas.resize_image(tiles[i],8,8);
        }
    }
    
    /**
     * cury is the tile row under the feet, since the player is two tiles tall. hp, position and
     * vertical speed return to their start values.
     */
    static void reset_player(){
        vars.hp=20;
        vars.x=start_x;
        vars.y=start_y;
        vars.vely=0;
        vars.curx=vars.x/16;
        vars.cury=vars.y/16+2;
    }
    
    // the player, 8 x 32 px, against solid tiles
    static boolean coll_at(int x,int y) throws Exception{
        // Checks tile columns x/16 to (x+7)/16 and rows y/16 to (y+31)/16. At (100,608) that is
        // column 6, rows 38 and 39; a box that lies inside one tile column checks only that
        // column.
        for(int tx=x/16;(x+7)/16>=tx;tx++){
            for(int ty=y/16;(y+31)/16>=ty;ty++){
                if(items.get_block(2,maps.getmap(tx,ty))==1) return true;
            }
        }
        return false;
    }
    
    // moves the player a pixel at a time; false when it was stopped
    static boolean move_player(int dx,int dy) throws Exception{
        // Each step moves one pixel on every nonzero axis and is checked before it is taken, so on
        // a hit the player stays at the last free pixel; callers pass only one axis. Walking right
        // into a tile at column 102 stops at x=1624, where the box ends at pixel 1631.
        int sx=dx>0?1:(dx<0?-1:0);
        int sy=dy>0?1:(dy<0?-1:0);
        for(int i=Math.abs(dx)+Math.abs(dy);i>0;i--){
            if(coll_at(vars.x+sx,vars.y+sy)) return false;
            vars.x+=sx;
            vars.y+=sy;
        }
        return true;
    }
    
    /**
     * mob_phy_ctrl runs before gravity is applied. A positive m_vely is upward, so the step s is
     * -1 in y. The mob moves one pixel at a time and, on a collision, steps back and stops; only a
     * downward hit counts as landing and resets m_jmp and m_fall.
     */
    static void mob_fall(int m) throws Exception{
        R_2 mb=vars.mob[m];
        mobs.mob_phy_ctrl(m);
        mb.m_vely-=vars.acc;
        if(mb.m_vely<mb.m_min_vely) mb.m_vely=mb.m_min_vely;
        int s=mb.m_vely>0?-1:1;
        for(int i=Math.abs(mb.m_vely);i>0;i--){
            mb.m_y+=s;
            if(mobs.mob_coll(m,mb.m_type)==-1){
                mb.m_y-=s;
                if(s>0){
                    mb.m_jmp=-1;
                    mb.m_fall=0;
                }
                mb.m_vely=0;
                return;
            }
        }
    }
    
    /**
     * First looks for a slot with the same item, not a tool by get_item(0,..), whose count plus
     * the drop stays within the stack limit; otherwise it takes the first empty slot of the 36.
     * Stacks are never split: a slot holding 62 of item 3, with limit 64, sends a drop of 3 to an
     * empty slot. With no slot found, the drop stays on the ground.
     */
    static void pick_up(R_1 d) throws Exception{
        R_0 slot=null;
        for(int k=0;35>=k&slot==null;k++){
            R_0 s=vars.inv[k];
            if(s.item_i==d.item_d&s.sum_i>0&items.get_item(0,d.item_d)!=1&s.sum_i+d.sum_d<=items.get_item(2,d.item_d)) slot=s;
        }
        for(int k=0;35>=k&slot==null;k++){
            if(vars.inv[k].sum_i<1) slot=vars.inv[k];
        }
        if(slot==null) return;
        slot.item_i=d.item_d;
        slot.sum_i+=d.sum_d;
        // The drop is emptied, so tick and draw skip its place from now on.
        d.item_d=0;
        d.sum_d=0;
    }
    
    /**
     * In survival, the block drops only when it needs no tool by get_block(4,..), or when the held
     * tool's kind, get_tool(0,..), matches it and the tool's level, get_tool(2,..), reaches
     * get_block(5,..). Otherwise destroy_block_0 runs, and creative always goes to
     * destroy_block_cr.
     */
    static void dig(int id,int x,int y) throws Exception{
        int held=vars.inv[vars.invslot].item_i;
        // The cell is cleared before the destroy routine runs, so the routine may leave another
        // block there, as block 62 leaves 50.
        maps.setmap(0,x,y);
        if(vars.gamemode==1) items.destroy_block_cr(id,x,y);
        else if(items.get_block(4,id)==0|(items.get_item(0,held)==1&items.get_tool(0,held)==items.get_block(4,id)&items.get_tool(2,held)>=items.get_block(5,id))) items.destroy_block_1(id,x,y);
        else items.destroy_block_0(id,x,y);
    }
    
    /**
     * Ids 28 and 102 keep a chest index in maps.i_map. The whole held stack goes to the first
     * empty slot of the 27 chest slots; if all are used, nothing moves.
     */
    static void place(int x,int y) throws Exception{
        R_0 h=vars.inv[vars.invslot];
        int id=maps.getmap(x,y);
        if((id==28|id==102)&h.sum_i>0){
            R_0[] c=vars.chest[maps.i_map[x][y]];
            for(int k=0;26>=k;k++){
                if(c[k].sum_i<1){
                    c[k].item_i=h.item_i;
                    c[k].sum_i=h.sum_i;
                    h.item_i=0;
                    h.sum_i=0;
                    return;
                }
            }
        }else if(id==0&h.item_i>0&h.sum_i>0&items.get_item(0,h.item_i)==0){
            // Only block items, where get_item(0,..)==0, can go into an empty cell. The map is
            // written before set_block_code, which returns -1 when the block cannot be set up,
            // such as a 33rd chest, and the cell is then emptied again. Creative keeps the held
            // count.
            maps.setmap(h.item_i,x,y);
            if(items.set_block_code(h.item_i,x,y)==-1) maps.setmap(0,x,y);
            else if(vars.gamemode==0){
                h.sum_i--;
                if(h.sum_i<1) h.item_i=0;
            }
        }
    }
    
    /**
     * Input is read once per tick. kp is the held key and drives walking, jumping and flying; kc
     * is a single click for fire, cursor, slots and mode. Then come the position clamp, cursor
     * limit, gravity, respawn, mobs, drops, particles and timers, in that order.
     */
    static void tick() throws Exception{
        int kp=keyboard.get_key_pressed();
        int kc=keyboard.get_key_clicked();
        if(kp==-3){
            vars.posi=0;
            move_player(-vars.velx,0);
        }else if(kp==-4){
            vars.posi=1;
            move_player(vars.velx,0);
        }else if(kp==-1){
            // A jump starts only when standing, that is when one pixel lower collides; vely 7
            // rises 6 px within this same tick when acc is 1.
            if(vars.fly==1) move_player(0,-vars.velx);
            else if(coll_at(vars.x,vars.y+1)) vars.vely=7;
        }else if(kp==-2&vars.fly==1){
            move_player(0,vars.velx);
        }
        // 4088 keeps the 8 px wide player inside 256 columns of 16 px, which is 4096 px.
        if(vars.x<0) vars.x=0;
        if(vars.x>4088) vars.x=4088;
        // hx is the column of the player's centre and hy is the head row; the cursor is kept
        // within three tiles of them.
        int hx=(vars.x+4)/16;
        int hy=vars.y/16;
        if(kc==-5){
            int id=maps.getmap(vars.curx,vars.cury);
            if(id==0) mobs.useweap(vars.curx,vars.cury);
            else dig(id,vars.curx,vars.cury);
        }else if(kc==KEY_NUM0) place(vars.curx,vars.cury);
        else if(kc==KEY_NUM1) vars.curx--;
        else if(kc==KEY_NUM3) vars.curx++;
        else if(kc==KEY_NUM7) vars.cury--;
        else if(kc==KEY_NUM9) vars.cury++;
        else if((kc==KEY_STAR|kc==KEY_POUND)&vars.gamemode==0){
            // Adding 8 modulo 9 steps back one slot, so slot 0 becomes 8.
            vars.invslot=(vars.invslot+(kc==KEY_STAR?8:1))%9;
        }else if(kc==KEY_STAR|kc==KEY_POUND){
            // In creative, * and # change the held item itself, wrapping between 1 and
            // items.maxitems, and fill it to its stack limit.
            R_0 h=vars.inv[vars.invslot];
            h.item_i+=kc==KEY_STAR?-1:1;
            if(h.item_i<1) h.item_i=items.maxitems;
            if(h.item_i>items.maxitems) h.item_i=1;
            h.sum_i=items.get_item(2,h.item_i);
        }else if(kc==KEY_NUM5){
            vars.gamemode=1-vars.gamemode;
            vars.fly=vars.gamemode;
            vars.vely=0;
        }
        // For example, hx 100 with curx 105 gives 103.
        vars.curx=Math.max(hx-3,Math.min(hx+3,vars.curx));
        vars.cury=Math.max(hy-3,Math.min(hy+3,vars.cury));
        // A positive vely is upward, so the player moves by -vely; hitting the ground or a ceiling
        // sets the speed to zero.
        if(vars.fly==0){
            vars.vely-=vars.acc;
            if(vars.vely<vars.min_vely) vars.vely=vars.min_vely;
            if(!move_player(0,-vars.vely)) vars.vely=0;
        }
        // Below 2048 px, the bottom of a 128-row map, or with no hp left, the player returns to
        // the start.
        if(vars.hp<1|vars.y>2048) reset_player();
        mobs.update_ai();
        for(int m=0;31>=m;m++){
            if(vars.mob[m].m_type!=0) mob_fall(m);
        }
        for(int i=0;255>=i;i++){
            R_1 d=vars.drop[i];
            if(d.item_d<1|d.sum_d<1) continue;
            // Falling drops gain acc per tick while slower than 8 px per tick. They stop on the
            // solid tile just below the middle of their bottom edge, which is checked before each
            // pixel.
            if(d.vel_d<8) d.vel_d+=vars.acc;
            for(int j=d.vel_d;j>0;j--){
                if(items.get_block(2,maps.getmap((d.x_d+4)/16,(d.y_d+8)/16))==1){
                    d.vel_d=0;
                    break;
                }
                d.y_d++;
            }
            if(d.y_d>2048) d.item_d=0;
            // Tests whether the 8x8 drop overlaps the 8x32 player box.
            if(d.x_d+8>vars.x&d.x_d<vars.x+8&d.y_d+8>vars.y&d.y_d<vars.y+32) pick_up(d);
        }
        particles.update_particle();
        vars.game_time++;
        // With 40 ms ticks, the 60000-tick cycle lasts 40 minutes and mobs spawn every 600 ticks,
        // or 24 s, including tick 0 after each wrap.
        if(vars.game_time>=60000) vars.game_time=0;
        if(vars.game_time%600==0) testspawn.megaspawn();
        // The five-frame block animation advances every fifth tick.
        vars.bl_ani5_d++;
        if(vars.bl_ani5_d>4){
            vars.bl_ani5_d=0;
            vars.bl_ani5=(vars.bl_ani5+1)%5;
        }
    }
    
    /**
     * The camera centres the player's 8x32 box, and the sky shows day for the first half of the
     * game_time cycle. Items are drawn in this order, so later ones cover earlier ones: sky,
     * tiles, drops, player, mobs, particles, cursor, sign text, hotbar, then virtual keys.
     */
    static void draw() throws Exception{
        int w=I.getWidth();
        int h=I.getHeight();
        vars.camx=vars.x+4-w/2;
        vars.camy=vars.y+16-h/2;
        G.setColor(vars.game_time<30000?0x8CC8FF:0x101030);
        G.fillRect(0,0,w,h);
        // Only tiles in view are drawn, clipped to the 256 by 128 map.
        for(int tx=Math.max(0,vars.camx/16);Math.min(255,(vars.camx+w)/16)>=tx;tx++){
            for(int ty=Math.max(0,vars.camy/16);Math.min(127,(vars.camy+h)/16)>=ty;ty++){
                items.draw_block(tx,ty);
            }
        }
        for(int i=0;255>=i;i++){
            R_1 d=vars.drop[i];
            if(d.item_d<1|d.sum_d<1) continue;
            // Block items use the small terrain copy chosen by get_block(0,..); other items use
            // the small item image chosen by get_item(1,..).
            Image img=items.get_item(0,d.item_d)==0?items.tex8[items.get_block(0,d.item_d)]:items.item8[items.get_item(1,d.item_d)];
            G.drawImage(img,d.x_d-vars.camx,d.y_d-vars.camy,Graphics.TOP|Graphics.LEFT);
        }
        G.setColor(0x3050C0);
        G.fillRect(vars.x-vars.camx,vars.y-vars.camy,8,32);
        mobs.draw_mobs();
        particles.draw_particle();
        int cx=vars.curx*16-vars.camx;
        int cy=vars.cury*16-vars.camy;
        G.setColor(0xFFFFFF);
        // drawRect with width 15 outlines all 16 px of the tile.
        G.drawRect(cx,cy,15,15);
        if(maps.getmap(vars.curx,vars.cury)==104){
            String s=vars.sign[maps.i_map[vars.curx][vars.cury]];
            int line=0;
            int st=0;
            // Lines end at char 13 and are drawn 8 px apart, starting 40 px above the cursor. The
            // text after the last separator is drawn too, so "a" alone shows at cy-40, and text
            // ending in char 13 draws an empty last line.
            for(int k=0;s.length()>k;k++){
                if(s.charAt(k)==13){
                    vars.drawfonttext(s.substring(st,k),cx,cy-40+line*8);
                    line++;
                    st=k+1;
                }
            }
            vars.drawfonttext(s.substring(st),cx,cy-40+line*8);
        }
        // Nine slots 18 px apart, centred; on a 240 px wide screen bx is 39.
        int bx=(w-9*18)/2;
        for(int i=0;8>=i;i++){
            G.setColor(i==vars.invslot?0xFFFF00:0x404040);
            G.drawRect(bx+i*18,0,17,17);
            items.draw_item(vars.inv[i].item_i,vars.inv[i].sum_i,bx+i*18+1,1);
        }
        vars.drawfonttext("HP:"+vars.hp,bx,20);
        keyboard.draw_virtual_keys();
    }
}
