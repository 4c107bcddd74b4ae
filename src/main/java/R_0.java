/**
 * One inventory or chest slot, holding an item id and its count.
 */
public class R_0{
    public int item_i=0;
    public int sum_i=0;
}
