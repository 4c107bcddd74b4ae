/**
 * Holds two int fields; Copy overwrites both from another instance and returns this.
 */
public class R_3{
    public int mm_hp=0;
    public int mm_velx=0;
    
    public R_3 Copy(R_3 lr_){
        this.mm_hp=lr_.mm_hp;
        this.mm_velx=lr_.mm_velx;
        return this;
    }
}
