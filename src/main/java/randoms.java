public class randoms{
    public static int next=0;

    // Xorshift step, kept non-negative
    public static int rand() throws Exception{
        next=Math.abs(next^(next<<13));
        next=Math.abs(next^(next>>17));
        next=Math.abs(next^(next<<5));
        return next;
    }

    public static void srand(int seed) throws Exception{
        // Seed 0 makes rand return 0 forever.
        next=seed;
    }
    
    public static int rnd(int num) throws Exception{
        return rand()%num;
    }
    
    // Returns on_true with a probability of about pr percent, otherwise on_false
    public static int rnd_pr(int pr,int on_true,int on_false) throws Exception{
        int result=0;
        // The roll is 0..100, so pr=0 still wins 1 time in 101, and pr>=100 always wins.
        if(pr>=rnd(100+1)){
            result=on_true;
        }else{
            result=on_false;
        }
        return result;
    }
}
