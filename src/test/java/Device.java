/*
 * setup builds an emulator context whose resources come from the test class path, initialises the
 * default device with an in-memory record store and registers the game's MIDlet; the ready flag
 * makes this happen once. screen replaces M.I and M.G with a new image of the given size, and
 * pixel reads one pixel back as 0xRRGGBB.
 */
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

// Sets MicroEmulator's device up without a display, the way org.microemu.app.Headless does,
// with the MIDlet made, so that lcdui Images work in tests; screen() gives the game an off-screen M.I to draw on.
public class Device{
    static boolean ready;

    /**
     * Repeated calls return at once; synchronized stops two threads from both running the setup.
     */
    public static synchronized void setup(){
        if(ready) return;
        EmulatorContext context=new EmulatorContext(){
            DisplayComponent displayComponent=new NoUiDisplayComponent();
            InputMethod inputMethod=new J2SEInputMethod();
            DeviceDisplay deviceDisplay=new J2SEDeviceDisplay(this);
            FontManager fontManager=new J2SEFontManager();

            public DisplayComponent getDisplayComponent(){ return displayComponent; }
            public InputMethod getDeviceInputMethod(){ return inputMethod; }
            public DeviceDisplay getDeviceDisplay(){ return deviceDisplay; }
            public FontManager getDeviceFontManager(){ return fontManager; }
            public InputStream getResourceAsStream(String name){ return Device.class.getResourceAsStream(name); }
            public boolean platformRequest(String url){ return false; }
        };
        ArrayList<String> params=new ArrayList<String>();
        // Record stores are kept in memory, not on disk.
        params.add("--rms");
        params.add("memory");
        new Common(context).initParams(params,new DeviceEntry("Default device",null,"org/microemu/device/default/device.xml",true,false),J2SEDevice.class);
        // the MIDlet, made but not started: resources are loaded through its class
        new FW();
        MIDletBridge.setCurrentMIDlet(FW.fw);
        ready=true;
    }

    public static void screen(int w,int h){
        setup();
        // setup runs first, because Image.createImage needs the emulator device to be initialised.
        M.I=Image.createImage(w,h);
        M.G=M.I.getGraphics();
    }

    public static int pixel(int x,int y){
        int[] p=new int[1];
        M.I.getRGB(p,0,1,x,y,1,1);
        // The alpha byte is masked off, so an opaque 0xFF8CC8FF reads as 0x8CC8FF.
        return p[0]&0xFFFFFF;
    }
}
