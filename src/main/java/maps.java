/**
 * Stores a 256 by 128 grid of block ids and a parallel info grid, indexed [x][y]; the three
 * accessors treat coordinates outside that range as empty, reading 0 and ignoring writes.
 * create_world refills both grids from a time-seeded random surface walk, then clears 24
 * rectangular pockets.
 */
public class maps{
    public static int[][] map=new int[256][128];
    public static int[][] i_map=new int[256][128];
    
    public static int getmap(int x,int y){
        if(x<0|x>255|y<0|y>127) return 0;
        return map[x][y];
    }
    
    public static void setmap(int id,int x,int y){
        if(x<0|x>255|y<0|y>127) return;
        map[x][y]=id;
    }
    
    public static void setmapinfo(int info,int x,int y){
        if(x<0|x>255|y<0|y>127) return;
        i_map[x][y]=info;
    }
    
    // grass, dirt, stone with ores, and small caves below row 64
    public static void create_world() throws Exception{
        // A seed of 0 is replaced by 1 before seeding.
        int seed=(int)System.currentTimeMillis();
        if(seed==0) seed=1;
        randoms.srand(seed);
        int h=50;
        for(int x=0;x<256;x++){
            // Surface height moves by rnd(3)-1 per column and is clamped to rows 40..60.
            h=h+randoms.rnd(3)-1;
            if(h<40) h=40;
            if(h>60) h=60;
            for(int y=0;y<128;y++){
                int id=0;
                if(y==h) id=2;
                else if(y>h&y<=h+3) id=1;
                else if(y>h+3){
                    id=randoms.rnd_pr(2,18,3);
                    if(id==3) id=randoms.rnd_pr(1,20,3);
                    if(id==3&y>90) id=randoms.rnd_pr(1,19,3);
                }
                map[x][y]=id;
                i_map[x][y]=0;
            }
        }
        for(int c=0;c<24;c++){
            int cx=randoms.rnd(256);
            int cy=68+randoms.rnd(56);
            int r=1+randoms.rnd(3);
            // Pockets span 2r+3 columns by 2r+1 rows; r=2 at (100,80) clears x 97..103 and y
            // 78..82, and setmap drops any cells off the grid.
            for(int x=cx-r-1;x<=cx+r+1;x++){
                for(int y=cy-r;y<=cy+r;y++){
                    setmap(0,x,y);
                }
            }
        }
    }
}
