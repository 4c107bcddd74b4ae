/*
 * Loads images by resource name or by filesystem path, catching every Throwable and returning a
 * fresh blank 1x1 image instead, so a failed load yields a blank image rather than an exception.
 */
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Image;

public class Lib_safeload{
    public static Image safely_load_image(String n){
        try{
            return Image.createImage(n);
        }catch(Throwable ex){
            return Image.createImage(1,1);
        }
    }
    
    public static Image safely_load_image_fs(String filename){
        try{
            FileConnection con=(FileConnection)Connector.open("file://"+filename,Connector.READ);
            // The nested finally blocks close the stream and then the connection, even when
            // decoding throws.
            try{
                InputStream IS=con.openInputStream();
                try{
                    return Image.createImage(IS);
                }finally{
                    IS.close();
                }
            }finally{
                con.close();
            }
        }catch(Throwable ex){
            return Image.createImage(1,1);
        }
    }
}
