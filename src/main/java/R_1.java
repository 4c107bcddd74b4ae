/**
 * One dropped item, with its id, count, pixel position and falling speed.
 */
public class R_1{
    public int item_d=0;
    public int sum_d=0;
    public int x_d=0;
    public int y_d=0;
    public int vel_d=0;
}
