/*
 * Opens class-path resources, closes streams while swallowing any exception, and returns the char
 * at an index as its int code.
 */
import java.io.InputStream;

// Resources and strings of the MIDletPascal runtime
public class S{
    public static InputStream r(String name){
        return S.class.getResourceAsStream(name);
    }
    
    public static void r(InputStream is){
        try{
            is.close();
        }catch(Exception e){
        }
    }
    
    public static int gc(String s,int i){
        return s.charAt(i);
    }
}
