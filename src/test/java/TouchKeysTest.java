/*
 * Checks the virtual keys of keyboard on a 240 by 320 screen with the touch flag on. It feeds
 * pointer events through Lib_sensor, as M's callbacks do, and reads keys back through
 * get_key_clicked and get_key_pressed.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

// Touch keys: keyboard through Lib_sensor and Lib_canvas
public class TouchKeysTest{
    @Before public void keys() throws Exception{
        Device.screen(240,320);
        console.load_key_tex=1;
        keyboard.init_touch();
        keyboard.s_cl=0;
        keyboard.load_virt_tex(Lib_safeload.safely_load_image("/keys.png"));
    }

    @Test public void pressOnAVirtualKeyGivesItsCodeOnce() throws Exception{
        Lib_sensor.set_pointer(1,80,272); // joystick, right
        // A click is reported once, while the held key stays until the release.
        assertEquals(-4,keyboard.get_key_clicked());
        assertEquals(0,keyboard.get_key_clicked());
        assertEquals(-4,keyboard.get_key_pressed());
        Lib_sensor.set_pointer(0,80,272);
        assertEquals(0,keyboard.get_key_pressed());
        assertEquals(0,keyboard.get_key_clicked());
        Lib_sensor.set_pointer(1,160,240); // pad, fire
        assertEquals(-5,keyboard.get_key_clicked());
        Lib_sensor.set_pointer(0,160,240);
        keyboard.get_key_clicked();
        Lib_sensor.set_pointer(1,224,16); // top right, #
        assertEquals(35,keyboard.get_key_clicked());
    }

    @Test public void aKeyOfThePhoneComesFirstAndOnce() throws Exception{
        M.KC=53;
        Lib_sensor.set_pointer(1,80,272);
        // A phone key in M.KC comes first and is consumed, leaving KC at 0; the touch click
        // follows on the next call.
        assertEquals(53,keyboard.get_key_clicked());
        assertEquals(0,M.KC);
        assertEquals(-4,keyboard.get_key_clicked());
    }

    @Test public void keysAreCutAndScaledToTheScreen() throws Exception{
        assertEquals(96,keyboard.v_joy.getWidth());
        assertEquals(32,keyboard.v_r.getHeight());
        Image src=Lib_safeload.safely_load_image("/keys.png");
        int[] a=new int[1];
        int[] b=new int[1];
        src.getRGB(a,0,1,192,32,1,1);
        // Doubling the screen doubles the scaled keys, from 96 to 192 wide and from 32 to 64. The
        // scaled key's corner pixel still matches the source pixel read before.
        Device.screen(480,640);
        keyboard.load_virt_tex(src);
        assertEquals(192,keyboard.v_joy.getWidth());
        assertEquals(64,keyboard.v_r.getWidth());
        keyboard.v_r.getRGB(b,0,1,63,63,1,1);
        assertEquals(a[0],b[0]);
    }

    @Test public void noVirtualKeysWithoutATouchScreen() throws Exception{
        console.load_key_tex=0;
        // With the flag off, pointer input gives no key.
        Lib_sensor.set_pointer(1,80,272);
        assertEquals(0,keyboard.get_key_clicked());
        assertEquals(0,keyboard.get_key_pressed());
    }
}
