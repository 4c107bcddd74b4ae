/**
 * Keeps the last pointer state and position in static fields: set_pointer overwrites all three at
 * once, init zeroes them, and the getters read them without synchronisation.
 */
class Lib_sensor{
    static int state;
    static int pressed_x;
    static int pressed_y;
    
    public static void init(){
        state=0;
        pressed_x=0;
        pressed_y=0;
    }
    
    // fed by the canvas: 1 while the pointer is down
    public static void set_pointer(int st,int x,int y){
        state=st;
        pressed_x=x;
        pressed_y=y;
    }
    
    public static int pointer_state(){
        return state;
    }
    
    public static int pointer_pressed_x(){
        return pressed_x;
    }
    
    public static int pointer_pressed_y(){
        return pressed_y;
    }
}
