/*
 * Checks four game helpers under JUnit: seeded random numbers, memory figures, and image loading
 * from bundled resources or from a file system. Device.setup runs once before every test in the
 * class. The file test copies a bundled image into a temporary folder and registers that folder as
 * the file-system root before loading it. Both loaders are expected to return a 1×1 image for a
 * path that does not exist.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.cldc.file.FileSystem;

// Random numbers, memory figures and image loading
public class UnitsTest{
    @Rule public TemporaryFolder tmp=new TemporaryFolder();

    @BeforeClass public static void device(){
        Device.setup();
    }

    @Test public void randomsRepeatForASeedAndKeepTheirBounds() throws Exception{
        randoms.srand(12345);
        int[] first=new int[50];
        for(int i=0;i<50;i++) first[i]=randoms.rnd(7);
        // Reseeding with the same value must replay exactly the sequence drawn above.
        randoms.srand(12345);
        for(int i=0;i<50;i++){
            assertEquals(first[i],randoms.rnd(7));
            assertTrue(first[i]>=0&first[i]<7);
        }
        for(int i=0;i<200;i++){
            // With 100 as first argument the result must be the first choice on all 200 draws, and
            // with -1 the second, so luck cannot pass the check.
            assertEquals(1,randoms.rnd_pr(100,1,2));
            assertEquals(2,randoms.rnd_pr(-1,1,2));
        }
    }

    @Test public void memoryFigures(){
        // Garbage is collected first so the free figure is read after unused memory is reclaimed.
        Lib_memory.run_gc();
        int total=Lib_memory.get_totalmemory();
        int free=Lib_memory.get_freememory();
        assertTrue(free>0);
        assertTrue(free<=total);
    }

    @Test public void imageFromResourceOrOneByOne(){
        Image img=Lib_safeload.safely_load_image("/terrain.png");
        assertEquals(256,img.getWidth());
        assertEquals(128,img.getHeight());
        // A missing resource must give a 1×1 image rather than fail.
        img=Lib_safeload.safely_load_image("/missing.png");
        assertEquals(1,img.getWidth());
        assertEquals(1,img.getHeight());
    }

    @Test public void imageFromAFileThroughJsr75() throws Exception{
        File root=tmp.newFolder("fs");
        // The "c" subfolder becomes the "/c/" root in the path loaded below.
        new File(root,"c").mkdir();
        InputStream in=getClass().getResourceAsStream("/keys.png");
        FileOutputStream out=new FileOutputStream(new File(root,"c/keys.png"));
        // Copies byte by byte until read returns -1 at end of stream.
        for(int b=in.read();b>=0;b=in.read()) out.write(b);
        out.close();
        HashMap<String,String> params=new HashMap<String,String>();
        params.put("fsRoot",root.getAbsolutePath());
        // Registering with fsRoot makes "/c/keys.png" resolve to the copied file under the
        // temporary folder.
        new FileSystem().registerImplementation(params);
        Image img=Lib_safeload.safely_load_image_fs("/c/keys.png");
        assertEquals(224,img.getWidth());
        assertEquals(96,img.getHeight());
        assertEquals(1,Lib_safeload.safely_load_image_fs("/c/none.png").getWidth());
    }
}
