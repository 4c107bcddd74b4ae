/**
 * Holds the item, block, craft and tool tables as parallel arrays indexed by id; each reset sizes
 * one table and must run before its setters, since setters and getters index the arrays directly
 * and an id outside the table throws ArrayIndexOutOfBoundsException. Most values are stored in
 * bytes and read back masked to 0..255, so setting 300 reads back 44 and setting -1 reads back
 * 255; item_max, block_hp and craftout_sum use int arrays and keep their full range.
 */
class Lib_items_store{
    static byte[] item_type;
    static byte[] item_tex;
    /**
     * The only int array among the item fields, so values above 255 survive.
     */
    static int[] item_max;
    static byte[] item_info;
    
    static byte[] block_tex;
    static int[] block_hp;
    static byte[] block_coll;
    static byte[] block_tool;
    static byte[] block_lvl;
    static byte[] block_flags;
    static byte[] block_tr;
    static byte[] block_li;
    
    /**
     * Each recipe row has four input slots, with the item id in craftin_item and the count in
     * craftin_sum at the same slot index.
     */
    static byte[][] craftin_item;
    static byte[][] craftin_sum;
    static byte[] craftout_item;
    static int[] craftout_sum;
    static byte[] craftout_flag;
    
    static byte[] tool_tool;
    static byte[] tool_lvl;
    static byte[] tool_speed;
    static byte[] tool_damg;
    
    /**
     * Reallocates all four item arrays, discarding earlier values; every entry starts at zero.
     */
    public static void reset_items(int len){
        item_type=new byte[len];
        item_tex=new byte[len];
        item_max=new int[len];
        item_info=new byte[len];
    }
    
    public static void set_item_type(int id,int v){
        item_type[id]=(byte)v;
    }
    
    public static void set_item_tex(int id,int v){
        item_tex[id]=(byte)v;
    }
    
    public static void set_item_max(int id,int v){
        item_max[id]=v;
    }
    
    public static void set_item_info(int id,int v){
        item_info[id]=(byte)v;
    }
    
    public static int get_item_type(int id){
        return item_type[id]&(255);
    }
    
    public static int get_item_tex(int id){
        return item_tex[id]&(255);
    }
    
    public static int get_item_max(int id){
        return item_max[id];
    }
    
    public static int get_item_info(int id){
        return item_info[id]&(255);
    }
    
    /**
     * Reallocates all eight block arrays at once, so the block tables always share one length and
     * restart at zero.
     */
    public static void reset_blocks(int len){
        block_tex=new byte[len];
        block_hp=new int[len];
        block_coll=new byte[len];
        block_tool=new byte[len];
        block_lvl=new byte[len];
        block_flags=new byte[len];
        block_tr=new byte[len];
        block_li=new byte[len];
    }
    
    public static void set_block_tex(int id,int v){
        block_tex[id]=(byte)v;
    }
    
    public static void set_block_hp(int id,int v){
        // Stored unmasked as int, so negative values come back negative.
        block_hp[id]=v;
    }
    
    public static void set_block_coll(int id,int v){
        block_coll[id]=(byte)v;
    }
    
    public static void set_block_tool(int id,int v){
        block_tool[id]=(byte)v;
    }
    
    public static void set_block_lvl(int id,int v){
        block_lvl[id]=(byte)v;
    }
    
    public static void set_block_flags(int id,int v){
        block_flags[id]=(byte)v;
    }
    
    public static void set_block_tr(int id,int v){
        block_tr[id]=(byte)v;
    }
    
    public static void set_block_li(int id,int v){
        block_li[id]=(byte)v;
    }
    
    public static int get_block_tex(int id){
        return block_tex[id]&(255);
    }
    
    public static int get_block_hp(int id){
        return block_hp[id];
    }
    
    public static int get_block_coll(int id){
        return block_coll[id]&(255);
    }
    
    public static int get_block_tool(int id){
        return block_tool[id]&(255);
    }
    
    public static int get_block_lvl(int id){
        return block_lvl[id]&(255);
    }
    
    // flags: bit 1 back, bit 2 fore, bit 4 set
    public static int get_block_back(int id){
        // Returns 1 or 0 instead of the raw bit; a flags value of 5 gives back 1, fore 0 and set
        // 1.
        return (block_flags[id]&1)!=0?1:0;
    }
    
    public static int get_block_fore(int id){
        return (block_flags[id]&2)!=0?1:0;
    }
    
    public static int get_block_set(int id){
        return (block_flags[id]&4)!=0?1:0;
    }
    
    public static int get_block_tr(int id){
        return block_tr[id]&(255);
    }
    
    public static int get_block_li(int id){
        return block_li[id]&(255);
    }
    
    /**
     * Input arrays are fixed at four slots per recipe, so slot index s must be 0..3 whatever len
     * is.
     */
    public static void reset_crafts(int len){
        craftin_item=new byte[len][4];
        craftin_sum=new byte[len][4];
        craftout_item=new byte[len];
        craftout_sum=new int[len];
        craftout_flag=new byte[len];
    }
    
    public static void set_craftin_item(int id,int s,int v){
        craftin_item[id][s]=(byte)v;
    }
    
    public static void set_craftin_sum(int id,int s,int v){
        craftin_sum[id][s]=(byte)v;
    }
    
    public static void set_craftout_item(int id,int v){
        craftout_item[id]=(byte)v;
    }
    
    public static void set_craftout_sum(int id,int v){
        craftout_sum[id]=v;
    }
    
    public static void set_craftout_flag(int id,int v){
        craftout_flag[id]=(byte)v;
    }
    
    public static int get_craftin_item(int id,int s){
        return craftin_item[id][s]&(255);
    }
    
    public static int get_craftin_sum(int id,int s){
        return craftin_sum[id][s]&(255);
    }
    
    public static int get_craftout_item(int id){
        return craftout_item[id]&(255);
    }
    
    public static int get_craftout_sum(int id){
        return craftout_sum[id];
    }
    
    public static int get_craftout_flag(int id){
        return craftout_flag[id]&(255);
    }
    
    /**
     * Reallocates all four tool arrays together, discarding earlier values.
     */
    public static void reset_tools(int len){
        tool_tool=new byte[len];
        tool_lvl=new byte[len];
        tool_speed=new byte[len];
        tool_damg=new byte[len];
    }
    
    public static void set_tool_tool(int id,int v){
        tool_tool[id]=(byte)v;
    }
    
    public static void set_tool_lvl(int id,int v){
        tool_lvl[id]=(byte)v;
    }
    
    public static void set_tool_speed(int id,int v){
        tool_speed[id]=(byte)v;
    }
    
    public static void set_tool_damg(int id,int v){
        tool_damg[id]=(byte)v;
    }
    
    public static int get_tool_tool(int id){
        return tool_tool[id]&(255);
    }
    
    public static int get_tool_lvl(int id){
        return tool_lvl[id]&(255);
    }
    
    public static int get_tool_speed(int id){
        return tool_speed[id]&(255);
    }
    
    public static int get_tool_damg(int id){
        return tool_damg[id]&(255);
    }
}
