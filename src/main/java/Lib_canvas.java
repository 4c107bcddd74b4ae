/*
 * Image helpers: cropping a region with a right-angle rotation, and nearest-neighbour scaling
 * through ARGB pixel arrays.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class Lib_canvas{
    public static Image rotate_image_from_image(Image img,int x,int y,int w,int h,int rot){
        // Any rot other than 90, 180 or 270 leaves the crop unrotated.
        int t=Sprite.TRANS_NONE;
        if(rot==90) t=Sprite.TRANS_ROT90;
        else if(rot==180) t=Sprite.TRANS_ROT180;
        else if(rot==270) t=Sprite.TRANS_ROT270;
        return Image.createImage(img,x,y,w,h,t);
    }
    
    public static Image resize_image(Image img,int w,int h){
        int sw=img.getWidth();
        int sh=img.getHeight();
        int[] src=new int[sw*sh];
        int[] dst=new int[w*h];
        img.getRGB(src,0,sw,0,0,sw,sh);
        for(int iy=0;iy<h;iy++){
            for(int ix=0;ix<w;ix++){
                // Source column is ix*sw/w and source row is iy*sh/h; scaling 32 wide to 64 wide
                // maps ix 5 to column 160/64 = 2.
                dst[iy*w+ix]=src[(iy*sh/h)*sw+ix*sw/w];
            }
        }
        return Image.createRGBImage(dst,w,h,true);
    }
}
