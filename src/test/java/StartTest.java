/*
 * Launches the real game through MicroEmulator's Headless runner with the system class loader, so
 * the game's static fields are the same ones this JVM's tests read. It then checks the generated
 * world, the drawn frame and the sign dialog while the game thread keeps ticking.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

// The start: MicroEmulator runs FW, and the game goes on in this test's JVM
public class StartTest{
    @BeforeClass public static void start() throws Exception{
        // Starts a 240 by 320 resizable device with the file-system implementation, with FW given
        // as the class to start.
        Headless.main(new String[]{"--appclassloader","system","--impl","org.microemu.cldc.file.FileSystem","--resizableDevice","240","320","FW"});
        // the units' static initialisers share M.IC: touch none of them before the game has
        for(int i=0;i<200&Lib_particles_store.particle_type==null;i++) Thread.sleep(100);
        // Waits up to 20 s for at least ten ticks, so that the world, the player and a first frame
        // exist.
        for(int i=0;i<200&vars.game_time<10;i++) Thread.sleep(100);
        assertTrue(vars.game_time>=10);
    }

    @Test public void theGameRunsInItsWorld() throws Exception{
        boolean cave=false;
        for(int x=0;x<256;x++){
            int y=0;
            while(maps.map[x][y]==0) y++;
            // In every column, the top block is 2 between rows 40 and 60, with block 1 below it;
            // at least one column has air in rows 65 to 127.
            assertEquals(2,maps.map[x][y]);
            assertTrue(y>=40&y<=60);
            assertEquals(1,maps.map[x][y+1]);
            for(y=65;y<128;y++) cave|=maps.map[x][y]==0;
        }
        assertTrue(cave);
        assertTrue(M.coll_at(vars.x,vars.y+1));
        assertFalse(M.coll_at(vars.x,vars.y));
        int mobs=0;
        for(int m=0;m<32;m++) if(vars.mob[m].m_type!=0) mobs++;
        assertTrue(mobs>0);
        assertEquals(240,M.I.getWidth());
        assertEquals(0x8CC8FF,Device.pixel(4,36));
        boolean player=false;
        // The game thread redraws at the same time, so the player's colour is searched for down
        // the column through its centre up to ten times, 15 ms apart.
        for(int i=0;i<10&!player;i++,Thread.sleep(15)) for(int y=0;y<32;y++) player|=Device.pixel(vars.x-vars.camx+4,vars.y-vars.camy+y)==0x3050C0;
        assertTrue(player);
    }

    @Test public void aSignAsksForFourLines() throws Exception{
        final int[] r={1};
        Thread t=new Thread(){
            public void run(){
                try{
                    // set_block_code blocks this thread until the sign's text is entered; r stays
                    // 1 while it waits, and 2 marks an exception.
                    r[0]=items.set_block_code(104,3,3);
                }catch(Exception e){
                    r[0]=2;
                }
            }
        };
        t.start();
        for(int i=0;i<100&Display.getDisplay(FW.fw).getCurrent()!=FW.F;i++) Thread.sleep(50);
        assertSame(FW.F,Display.getDisplay(FW.fw).getCurrent());
        assertEquals(5,FW.F.size());
        for(int i=1;i<5;i++) ((TextField)FW.F.get(i)).setString("line"+i);
        // getCommands is not public, so it is reached by reflection to fire the OK command.
        Method m=Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        Command ok=(Command)((Vector)m.invoke(FW.F)).elementAt(0);
        assertEquals(Command.OK,ok.getCommandType());
        FW.fw.commandAction(ok,FW.F);
        t.join(5000);
        assertEquals(0,r[0]);
        int s=maps.i_map[3][3];
        assertEquals(-1,vars.b_sign[s]);
        // Each of the four lines ends in char 13, the separator that draw splits on; afterwards
        // the display goes back to M.T.
        assertEquals("line1\rline2\rline3\rline4\r",vars.sign[s]);
        for(int i=0;i<100&Display.getDisplay(FW.fw).getCurrent()!=M.T;i++) Thread.sleep(50);
        assertSame(M.T,Display.getDisplay(FW.fw).getCurrent());
    }
}
