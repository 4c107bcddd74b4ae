/*
 * Runs a pool of particles held in Lib_particles_store. create_particle fills the first free slot,
 * update_particle advances each live slot by its type once per call and frees expired ones, and
 * draw_particle draws visible ones offset by vars.camx and vars.camy. Slots 0 through
 * max_particles inclusive are scanned, and type 0 marks a free slot. Creating and updating happen
 * only while s_particles is -1, while drawing does not check it.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class particles{
    /**
     * Eight frames per generic type; pr_ai_1 with a limit of 5 only reaches indices 0 to 5.
     */
    public static Image[] pr_1=new Image[8];
    public static Image[] pr_2;
    public static Image[] pr_3;
    public static Image[] pr_4;
    public static Image[] pr_5;
    /**
     * Sixteen frames, matching pr_ai_boom, which frees a boom once its counter passes 15.
     */
    public static Image[] pr_boom;
    public static Image bubble;
    /**
     * Enable flag for create_particle and update_particle, which act only when it is -1; it starts
     * at 0.
     */
    public static int s_particles;
    /**
     * Toggled between 0 and 1 on each enabled update_particle call.
     */
    public static int gb_up_pa;
    /**
     * Highest slot index scanned, inclusive; at 0 only slot 0 is used.
     */
    public static int max_particles;
    
    static{
        // M.IC[0] is the loop counter for every fill below and is left at 16 when the block ends.
        M.IC[0]=0;
        do{
            pr_1[M.IC[0]]=Image.createImage(1,1);
            M.IC[0]++;
        }while(M.IC[0]<=7);
        pr_2=new Image[8];
        M.IC[0]=0;
        do{
            pr_2[M.IC[0]]=Image.createImage(1,1);
            M.IC[0]++;
        }while(M.IC[0]<=7);
        pr_3=new Image[8];
        M.IC[0]=0;
        do{
            pr_3[M.IC[0]]=Image.createImage(1,1);
            M.IC[0]++;
        }while(M.IC[0]<=7);
        pr_4=new Image[8];
        M.IC[0]=0;
        do{
            pr_4[M.IC[0]]=Image.createImage(1,1);
            M.IC[0]++;
        }while(M.IC[0]<=7);
        pr_5=new Image[8];
        M.IC[0]=0;
        do{
            pr_5[M.IC[0]]=Image.createImage(1,1);
            M.IC[0]++;
        }while(M.IC[0]<=7);
        pr_boom=new Image[16];
        M.IC[0]=0;
        do{
            pr_boom[M.IC[0]]=Image.createImage(1,1);
            M.IC[0]++;
        }while(M.IC[0]<=15);
        bubble=Image.createImage(1,1);
        gb_up_pa=0;
        s_particles=0;
        max_particles=0;
    }
    
    /*
    Particle types:
    1-5 Generic rising particles
    6 Air bubbles, removed once they leave tile 50
    7 Booms
    */
    
    public static void create_particle(int type,int x,int y) throws Exception{
        int i=0;
        // Takes the first slot whose type is 0, passing 0 for the third field; if slots 0 to
        // max_particles are all taken, the particle is silently dropped.
        if(s_particles==-1){
            for(i=0;max_particles>=i;i++){
                if(Lib_particles_store.get_particle_type(i)==0){
                    Lib_particles_store.set_particle(i,type,0,x,y);
                    return;
                }
            }
        }
    }
    
    public static void null_particle(int id) throws Exception{
        // Zeroing the type returns the slot to the free pool that create_particle searches.
        Lib_particles_store.set_particle(id,0,0,0,0);
    }
    
    public static void pr_ai_1(int id,int ml) throws Exception{
        // Moves up one pixel and advances the counter on each call, freeing the slot once it
        // exceeds ml. With ml 5 the counter reaches 6 on the sixth call, so frames 0 to 5 are
        // shown.
        Lib_particles_store.set_particle_y(id,Lib_particles_store.get_particle_y(id)-1);
        Lib_particles_store.set_particle_ani(id,Lib_particles_store.get_particle_ani(id)+1);
        if(Lib_particles_store.get_particle_ani(id)>ml){
            null_particle(id);
        }
    }
    
    public static void pr_ai_bubble(int id) throws Exception{
        // Rises one pixel per call; after the move, the position divided by 16 gives the map cell
        // passed to maps.getmap, so x 40, y 64 checks cell (2, 4).
        Lib_particles_store.set_particle_y(id,Lib_particles_store.get_particle_y(id)-1);
        if(maps.getmap(Lib_particles_store.get_particle_x(id)/16,Lib_particles_store.get_particle_y(id)/16)!=50){
            null_particle(id);
        }
    }
    
    public static void pr_ai_boom(int id) throws Exception{
        // Stays in place; the counter steps through frames 0 to 15, and the slot is freed on the
        // call that makes it 16.
        Lib_particles_store.set_particle_ani(id,Lib_particles_store.get_particle_ani(id)+1);
        if(Lib_particles_store.get_particle_ani(id)>15){
            null_particle(id);
        }
    }
    
    public static void update_particle() throws Exception{
        int i=0;
        if(s_particles==-1){
            for(i=0;max_particles>=i;i++){
                // Negative types are skipped, and types above 7 are freed by the final branch.
                if(Lib_particles_store.get_particle_type(i)>0){
                    if(Lib_particles_store.get_particle_type(i)==1){
                        pr_ai_1(i,5);
                    }else if(Lib_particles_store.get_particle_type(i)==2){
                        pr_ai_1(i,5);
                    }else if(Lib_particles_store.get_particle_type(i)==3){
                        pr_ai_1(i,5);
                    }
                    else if(Lib_particles_store.get_particle_type(i)==4){
                        pr_ai_1(i,5);
                    }else if(Lib_particles_store.get_particle_type(i)==5){
                        pr_ai_1(i,5);
                    }
                    else if(Lib_particles_store.get_particle_type(i)==6){
                        pr_ai_bubble(i);
                    }else if(Lib_particles_store.get_particle_type(i)==7){
                        pr_ai_boom(i);
                    }
                    else{
                        null_particle(i);
                    }
                }
            }
            gb_up_pa++;
            if(gb_up_pa>=2){
                gb_up_pa=0;
            }
        }
    }
    
    public static void draw_particle() throws Exception{
        int i=0;
        // Drawing ignores s_particles, so live slots still render while updates are disabled.
        for(i=0;max_particles>=i;i++){
            if(Lib_particles_store.get_particle_type(i)>0){
                if(Lib_particles_store.get_particle_type(i)==1){
                    // Screen position is world position minus the camera; a sprite is drawn when
                    // its top-left lies above -8 and below the screen size on both axes. Example:
                    // x 100 with camx 95 draws at screen x 5.
                    if(((Lib_particles_store.get_particle_x(i)-vars.camx>-8)&(Lib_particles_store.get_particle_x(i)-vars.camx<M.I.getWidth()))&((Lib_particles_store.get_particle_y(i)-vars.camy>-8)&(Lib_particles_store.get_particle_y(i)-vars.camy<M.I.getHeight())))
                    {
                        // The counter is used directly as the frame index and stays at 5 or below,
                        // because pr_ai_1 frees the slot at 6.
                        M.G.drawImage(pr_1[Lib_particles_store.get_particle_ani(i)],Lib_particles_store.get_particle_x(i)-vars.camx,Lib_particles_store.get_particle_y(i)-vars.camy,Graphics.TOP|Graphics.LEFT);
                    }
                }if(Lib_particles_store.get_particle_type(i)==2){
                    if(((Lib_particles_store.get_particle_x(i)-vars.camx>-8)&(Lib_particles_store.get_particle_x(i)-vars.camx<M.I.getWidth()))&((Lib_particles_store.get_particle_y(i)-vars.camy>-8)&(Lib_particles_store.get_particle_y(i)-vars.camy<M.I.getHeight())))
                    {
                        M.G.drawImage(pr_2[Lib_particles_store.get_particle_ani(i)],Lib_particles_store.get_particle_x(i)-vars.camx,Lib_particles_store.get_particle_y(i)-vars.camy,Graphics.TOP|Graphics.LEFT);
                    }
                }if(Lib_particles_store.get_particle_type(i)==3){
                    if(((Lib_particles_store.get_particle_x(i)-vars.camx>-8)&(Lib_particles_store.get_particle_x(i)-vars.camx<M.I.getWidth()))&((Lib_particles_store.get_particle_y(i)-vars.camy>-8)&(Lib_particles_store.get_particle_y(i)-vars.camy<M.I.getHeight())))
                    {
                        M.G.drawImage(pr_3[Lib_particles_store.get_particle_ani(i)],Lib_particles_store.get_particle_x(i)-vars.camx,Lib_particles_store.get_particle_y(i)-vars.camy,Graphics.TOP|Graphics.LEFT);
                    }
                }
                if(Lib_particles_store.get_particle_type(i)==4){
                    if(((Lib_particles_store.get_particle_x(i)-vars.camx>-8)&(Lib_particles_store.get_particle_x(i)-vars.camx<M.I.getWidth()))&((Lib_particles_store.get_particle_y(i)-vars.camy>-8)&(Lib_particles_store.get_particle_y(i)-vars.camy<M.I.getHeight())))
                    {
                        M.G.drawImage(pr_4[Lib_particles_store.get_particle_ani(i)],Lib_particles_store.get_particle_x(i)-vars.camx,Lib_particles_store.get_particle_y(i)-vars.camy,Graphics.TOP|Graphics.LEFT);
                    }
                }if(Lib_particles_store.get_particle_type(i)==5){
                    if(((Lib_particles_store.get_particle_x(i)-vars.camx>-8)&(Lib_particles_store.get_particle_x(i)-vars.camx<M.I.getWidth()))&((Lib_particles_store.get_particle_y(i)-vars.camy>-8)&(Lib_particles_store.get_particle_y(i)-vars.camy<M.I.getHeight())))
                    {
                        M.G.drawImage(pr_5[Lib_particles_store.get_particle_ani(i)],Lib_particles_store.get_particle_x(i)-vars.camx,Lib_particles_store.get_particle_y(i)-vars.camy,Graphics.TOP|Graphics.LEFT);
                    }
                }if(Lib_particles_store.get_particle_type(i)==6){
                    if(((Lib_particles_store.get_particle_x(i)-vars.camx>-8)&(Lib_particles_store.get_particle_x(i)-vars.camx<M.I.getWidth()))&((Lib_particles_store.get_particle_y(i)-vars.camy>-8)&(Lib_particles_store.get_particle_y(i)-vars.camy<M.I.getHeight())))
                    {
                        M.G.drawImage(bubble,Lib_particles_store.get_particle_x(i)-vars.camx,Lib_particles_store.get_particle_y(i)-vars.camy,Graphics.TOP|Graphics.LEFT);
                    }
                }if(Lib_particles_store.get_particle_type(i)==7){
                    // Booms get a 32-pixel margin instead of 8, so one whose top-left is up to 31
                    // pixels past the left or top edge still draws.
                    if(((Lib_particles_store.get_particle_x(i)-vars.camx>-32)&(Lib_particles_store.get_particle_x(i)-vars.camx<M.I.getWidth()))&((Lib_particles_store.get_particle_y(i)-vars.camy>-32)&(Lib_particles_store.get_particle_y(i)-vars.camy<M.I.getHeight())))
                    {
                        // pr_ai_boom keeps the counter within 0 to 15, the valid index range of
                        // pr_boom.
                        M.G.drawImage(pr_boom[Lib_particles_store.get_particle_ani(i)],Lib_particles_store.get_particle_x(i)-vars.camx,Lib_particles_store.get_particle_y(i)-vars.camy,Graphics.TOP|Graphics.LEFT);
                    }
                }
            }
        }
    }
}
