// Clears the game's world, drops, chests, signs, mobs, inventory and particles between tests
public class World{
    public static void clear(){
        Device.screen(240,320);
        for(int x=0;x<256;x++){
            for(int y=0;y<128;y++){
                maps.map[x][y]=0;
                maps.i_map[x][y]=0;
            }
        }
        // Each of the 256 drop slots gets a fresh object, so counts like those in drops start from
        // empty.
        for(int i=0;i<256;i++) vars.drop[i]=new R_1();
        vars.old_drop=0;
        for(int i=0;i<32;i++){
            vars.b_chest[i]=0;
            vars.b_sign[i]=0;
            vars.mob[i]=new R_2();
            for(int j=0;j<27;j++) vars.chest[i][j]=new R_0();
        }
        for(int i=0;i<36;i++) vars.inv[i]=new R_0();
        vars.invslot=0;
        vars.camx=0;
        vars.camy=0;
        vars.hp=20;
        vars.x=0;
        vars.y=0;
        // 63 is the last index of the 64-slot particle store reset on the next line.
        particles.max_particles=63;
        Lib_particles_store.reset_particles(64);
        particles.s_particles=-1;
    }

    // clear, with a floor of stone at row 40
    public static void floor(){
        clear();
        // Block id 3 is written in every one of the 256 columns.
        for(int x=0;x<256;x++) maps.map[x][40]=3;
    }

    /**
     * Sums sum_d over slots holding the item with a positive count; two slots with 3 and 5 give 8.
     */
    public static int drops(int item){
        int n=0;
        for(int i=0;i<256;i++){
            if(vars.drop[i].item_d==item&vars.drop[i].sum_d>0) n+=vars.drop[i].sum_d;
        }
        return n;
    }
}
