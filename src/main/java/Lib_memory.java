/**
 * Static wrappers that request garbage collection and report JVM total and free heap bytes, cast
 * to int.
 */
class Lib_memory{
    public static void run_gc(){
        System.gc();
    }
    
    public static int get_totalmemory(){
        Runtime rt = Runtime.getRuntime();
        return(int)rt.totalMemory();
    }
    
    public static int get_freememory(){
        Runtime rt = Runtime.getRuntime();
        return(int)rt.freeMemory();
    }
}
