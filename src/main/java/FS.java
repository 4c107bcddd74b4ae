/*
 * Appends text fields to the shared form and reads a field's current text back by the index that
 * append returned.
 */
import javax.microedition.lcdui.TextField;

// Text fields of the form FW.F
public class FS{
    public static int Lj(String label,String text,int maxSize,int constraints){
        return FW.F.append(new TextField(label,text,maxSize,constraints));
    }
    
    public static String ja(int id){
        return ((TextField)FW.F.get(id)).getString();
    }
}
