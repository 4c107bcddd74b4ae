/*
 * Reads one unsigned byte from a stream: 0 to 255, or -1 at end of stream or on any exception.
 */
import java.io.DataInputStream;
import java.io.InputStream;

class Lib_localfiles{
     public static int readunsbyte(InputStream is) {
        try{
            DataInputStream dis=new DataInputStream(is);
            return dis.readUnsignedByte();
        }catch(Exception e){
            return -1;
        }
    }    
}
