/*
 * Turns touches on an on-screen joystick, numeric pad and two top-corner buttons into key codes
 * and draws those controls, but only while console.load_key_tex is 1. draw_virtual_keys and both
 * key getters anchor the images at the same screen corners, so hit regions line up with what is
 * drawn. The getters first return M.KC or M.KP when nonzero; otherwise they hit-test the pointer,
 * with s_cl shared so that one touch clicks only once.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class keyboard{
    /**
     * Set to -1 by senclicked when a click registers; the key getters reset it to 0 once
     * Lib_sensor.pointer_state() returns 0.
     */
    public static int s_cl=0;
    /**
     * Until load_virt_tex replaces these 1x1 placeholders, v_joy/3 is 0 and every strict hit test
     * fails, so touches map to no key.
     */
    public static Image v_joy=Image.createImage(1,1);
    public static Image v_numpad=Image.createImage(1,1);
    public static Image v_l=Image.createImage(1,1);
    public static Image v_r=Image.createImage(1,1);
    
    public static void init_touch() throws Exception{
        if(console.load_key_tex==1){
            Lib_sensor.init();
        }
    }
    
    /**
     * Returns -1 only when the pointer state is 1, s_cl is 0 and the press point lies strictly
     * inside the rectangle, and then latches s_cl. Example: x 0 with w 32 accepts pointer x 1
     * through 31.
     */
    public static int senclicked(int x,int y,int w,int h) throws Exception{
        int result=0;
        if((Lib_sensor.pointer_state()==1)&(s_cl==0)){
            if(((Lib_sensor.pointer_pressed_x()>x)&(Lib_sensor.pointer_pressed_y()>y))&((Lib_sensor.pointer_pressed_x()<x+w)&(Lib_sensor.pointer_pressed_y()<y+h))){
                s_cl=-1;
                result=-1;
            }
        }
        return result;
    }
    
    /**
     * Same test without the latch, so it returns -1 on every call while the press stays inside.
     */
    public static int senpressed(int x,int y,int w,int h) throws Exception{
        int result=0;
        if(Lib_sensor.pointer_state()==1){
            if(((Lib_sensor.pointer_pressed_x()>x)&(Lib_sensor.pointer_pressed_y()>y))&((Lib_sensor.pointer_pressed_x()<x+w)&(Lib_sensor.pointer_pressed_y()<y+h))){
                result=-1;
            }
        }
        return result;
    }
    
    public static int get_key_clicked() throws Exception{
        int key=0;
        int jw=v_joy.getWidth()/3;
        int jh=v_joy.getHeight()/3;
        int jpx=0;
        int jpy=M.I.getHeight()-v_joy.getHeight();
        int npx=M.I.getWidth()-v_numpad.getWidth();
        int npy=M.I.getHeight()-v_numpad.getHeight();
        // A code in M.KC wins and is consumed by zeroing it, which skips the touch tests.
        key=M.KC;
        M.KC=0;
        if(key!=0){
            return key;
        }
        if(console.load_key_tex==1){
            if(Lib_sensor.pointer_state()==0){
                s_cl=0;
            }
            // Once one test hits, s_cl blocks the rest, so the first matching region in this order
            // decides the key. Joystick cells are thirds of v_joy: top centre, middle left, middle
            // right, bottom centre.
            if(senclicked(jpx+jw,jpy,jw,jh)!=0){
                key=-1;
            }
            if(senclicked(jpx,jpy+jh,jw,jh)!=0){
                key=-3;
            }
            if(senclicked(jpx+jw+jw,jpy+jh,jw,jh)!=0){
                key=-4;
            }
            if(senclicked(jpx+jw,jpy+jh+jh,jw,jh)!=0){
                key=-2;
            }
            // Numpad cells reuse the joystick cell size; only the pad's top and bottom rows are
            // tested.
            if(senclicked(npx,npy,jw,jh)!=0){
                key=-5;
            }
            if(senclicked(npx+jw,npy,jw,jh)!=0){
                key=Canvas.KEY_NUM3;
            }
            if(senclicked(npx+jw+jw,npy,jw,jh)!=0){
                key=Canvas.KEY_NUM1;
            }
            if(senclicked(npx,npy+jh+jh,jw,jh)!=0){
                key=Canvas.KEY_NUM9;
            }
            if(senclicked(npx+jw,npy+jh+jh,jw,jh)!=0){
                key=Canvas.KEY_NUM0;
            }
            if(senclicked(npx+jw+jw,npy+jh+jh,jw,jh)!=0){
                key=Canvas.KEY_NUM7;
            }
            if(senclicked(0,0,v_l.getWidth(),v_l.getHeight())!=0){
                key=Canvas.KEY_STAR;
            }
            if(senclicked(M.I.getWidth()-v_r.getWidth(),0,v_r.getWidth(),v_r.getHeight())!=0){
                key=Canvas.KEY_POUND;
            }
        }
        return key;
    }
    
    public static int get_key_pressed() throws Exception{
        int key=0;
        int jw=v_joy.getWidth()/3;
        int jh=v_joy.getHeight()/3;
        int jpx=0;
        int jpy=M.I.getHeight()-v_joy.getHeight();
        int npx=M.I.getWidth()-v_numpad.getWidth();
        int npy=M.I.getHeight()-v_numpad.getHeight();
        // Unlike M.KC, M.KP is not cleared here.
        key=M.KP;
        if(key!=0){
            return key;
        }
        if(console.load_key_tex==1){
            if(Lib_sensor.pointer_state()==0){
                s_cl=0;
            }
            // Without the latch, a later matching region overwrites the key set by an earlier one.
            if(senpressed(jpx+jw,jpy,jw,jh)!=0){
                key=-1;
            }
            if(senpressed(jpx,jpy+jh,jw,jh)!=0){
                key=-3;
            }
            if(senpressed(jpx+jw+jw,jpy+jh,jw,jh)!=0){
                key=-4;
            }
            if(senpressed(jpx+jw,jpy+jh+jh,jw,jh)!=0){
                key=-2;
            }
            if(senpressed(npx,npy,jw,jh)!=0){
                key=-5;
            }
            if(senpressed(npx+jw,npy,jw,jh)!=0){
                key=Canvas.KEY_NUM3;
            }
            if(senpressed(npx+jw+jw,npy,jw,jh)!=0){
                key=Canvas.KEY_NUM1;
            }
            if(senpressed(npx,npy+jh+jh,jw,jh)!=0){
                key=Canvas.KEY_NUM9;
            }
            if(senpressed(npx+jw,npy+jh+jh,jw,jh)!=0){
                key=Canvas.KEY_NUM0;
            }
            if(senpressed(npx+jw+jw,npy+jh+jh,jw,jh)!=0){
                key=Canvas.KEY_NUM7;
            }
            if(senpressed(0,0,v_l.getWidth(),v_l.getHeight())!=0){
                key=Canvas.KEY_STAR;
            }
            if(senpressed(M.I.getWidth()-v_r.getWidth(),0,v_r.getWidth(),v_r.getHeight())!=0){
                key=Canvas.KEY_POUND;
            }
        }
        return key;
    }
    
    public static void draw_virtual_keys() throws Exception{
        if(console.load_key_tex==1){
            M.G.drawImage(v_joy,0,M.I.getHeight()-v_joy.getHeight(),Graphics.TOP|Graphics.LEFT);
            M.G.drawImage(v_numpad,M.I.getWidth()-v_numpad.getWidth(),M.I.getHeight()-v_numpad.getHeight(),Graphics.TOP|Graphics.LEFT);
            M.G.drawImage(v_l,0,0,Graphics.TOP|Graphics.LEFT);
            M.G.drawImage(v_r,M.I.getWidth()-v_r.getWidth(),0,Graphics.TOP|Graphics.LEFT);
        }
    }
    
    public static void reset_virt_tex() throws Exception{
        Image image=Image.createImage(1,1);
        v_joy=image;
        v_numpad=image;
        v_l=image;
        v_r=image;
    }
    
    public static void load_virt_tex(Image image) throws Exception{
        int w=0;
        if(console.load_key_tex==1){
            // Cuts a 96x96 joystick at (0,0), a 96x96 numpad at (96,0) and 32x32 buttons at
            // (192,0) and (192,32), so the sheet spans at least 224 by 64.
            v_joy=Lib_canvas.rotate_image_from_image(image,0,0,96,96,0);
            v_numpad=Lib_canvas.rotate_image_from_image(image,96,0,96,96,0);
            v_l=Lib_canvas.rotate_image_from_image(image,192,0,32,32,0);
            v_r=Lib_canvas.rotate_image_from_image(image,192,32,32,32,0);
            // Whole-number scale: a 480x800 screen gives (480+400)/9 = 97 and 97/32 = 3, making
            // the joystick 288x288; a 240x320 screen gives 400/9 = 44 and 44/32 = 1, so sizes stay
            // unchanged.
            w=(M.I.getWidth()+M.I.getHeight()/2)/9/32;
            if(w>1){
                v_joy=Lib_canvas.resize_image(v_joy,96*w,96*w);
                v_numpad=Lib_canvas.resize_image(v_numpad,96*w,96*w);
                v_l=Lib_canvas.resize_image(v_l,32*w,32*w);
                v_r=Lib_canvas.resize_image(v_r,32*w,32*w);
            }
        }
    }
}
