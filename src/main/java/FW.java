/*
 * MIDlet entry point that publishes itself and its form through static fields, creates one M as
 * both the runnable game loop and the first screen, and records the last command for polling.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet implements CommandListener{
    public static FW fw;
    public static Form F;
    public static Displayable CD;
    public static volatile Command LC;
    
    public FW(){
        fw=this;
    }
    
    public void startApp(){
        // Only the first start builds and launches M; later resumes just show CD again.
        if(M.T==null){
            M.T=new M();
            CD=M.T;
            new Thread(M.T).start();
        }
        Display.getDisplay(this).setCurrent(CD);
    }
    
    public void pauseApp(){
    }
    
    public void destroyApp(boolean unconditional){
        notifyDestroyed();
    }
    
    public void commandAction(Command c,Displayable d){
        // LC is volatile so other threads see the newest command.
        LC=c;
    }
}
