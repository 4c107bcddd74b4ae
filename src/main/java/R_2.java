/**
 * Mutable record of public int fields, all starting at zero, with no methods.
 */
public class R_2{
    public int m_type=0;
    public int m_x=0;
    public int m_y=0;
    public int m_velx=0;
    public int m_vely=0;
    public int m_min_vely=0;
    public int m_ani=0;
    public int m_fall=0;
    public int m_del=0;
    public int m_posi=0;
    public int m_hp=0;
    public int m_jmp=0;
}
