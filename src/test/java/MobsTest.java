/*
 * Checks mob movement, attacks, spawning by time of day, drawing, death drops, falling, weapon
 * damage, explosions and particles. Each test runs on the floor world that World.floor builds,
 * where the player stands on row 40.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

// Mobs, combat, explosions and particles
public class MobsTest{
    @Before public void world() throws Exception{
        World.floor();
    }

    @Test public void aZombieWalksToThePlayerAndHurtsIt() throws Exception{
        vars.x=100;
        vars.y=40*16-32;
        // One update moves the zombie a pixel toward the player and sets m_posi to 0, the
        // left-facing value that tick also uses.
        mobs.create_mob(1,160,vars.y);
        mobs.update_ai();
        assertEquals(159,vars.mob[0].m_x);
        assertEquals(0,vars.mob[0].m_posi);
        vars.mob[0].m_x=vars.x;
        // Standing on the player, 28 updates do no damage and the 29th takes 3 hp.
        for(int i=0;i<28;i++) mobs.update_ai();
        assertEquals(20,vars.hp);
        mobs.update_ai();
        assertEquals(17,vars.hp);
    }

    @Test public void animalsSpawnByDayZombiesAndCreepersByNight() throws Exception{
        // Block 2 along row 40 gives the spawner ground to use.
        for(int x=0;x<256;x++) maps.map[x][40]=2;
        vars.game_time=0;
        // At game_time 0, which is day, exactly seven mobs appear, each of type 2, 3, 4 or 6.
        testspawn.megaspawn();
        int n=0;
        for(int m=0;m<32;m++){
            int t=vars.mob[m].m_type;
            if(t!=0) n++;
            assertTrue(t==0|t==2|t==3|t==4|t==6);
        }
        assertEquals(7,n);
        World.clear();
        for(int x=0;x<256;x++) maps.map[x][40]=2;
        vars.game_time=40000;
        // At night, game_time 40000, only types 1 and 5 appear; there are up to five tries, as a
        // spawn may place nothing.
        for(int i=0;i<5&vars.mob[0].m_type==0;i++) testspawn.megaspawn();
        assertTrue(vars.mob[0].m_type!=0);
        for(int m=0;m<32;m++){
            int t=vars.mob[m].m_type;
            assertTrue(t==0|t==1|t==5);
        }
    }

    @Test public void mobsAreDrawnWhereTheyAre() throws Exception{
        mobs.create_mob(2,50,60);
        vars.camx=10;
        // With camx 10, a mob at x 50 is drawn from screen x 40, and its colour reaches x 67 but
        // not 68 on row 81.
        mobs.draw_mobs();
        assertEquals(0xEC9594,Device.pixel(40,60));
        assertEquals(0xEC9594,Device.pixel(67,81));
        assertFalse(Device.pixel(68,81)==0xEC9594);
    }

    @Test public void aDeadMobLeavesItsDrops() throws Exception{
        mobs.create_mob(4,50,50);
        vars.mob[0].m_hp=0;
        // A mob with hp 0 is cleared on the next update, and type 4 leaves one item 203.
        mobs.update_ai();
        assertEquals(0,vars.mob[0].m_type);
        assertEquals(1,World.drops(203));
    }

    @Test public void aMobMadeInTheAirLands() throws Exception{
        mobs.create_mob(2,100,100);
        for(int i=0;i<100;i++) M.mob_fall(0);
        // Type 2 comes to rest with its top 22 px above row 40; landing sets m_jmp to -1 and
        // m_vely to 0.
        assertEquals(40*16-22,vars.mob[0].m_y);
        assertEquals(-1,vars.mob[0].m_jmp);
        assertEquals(0,vars.mob[0].m_vely);
        vars.mob[0].m_vely=20;
        // Rising at 20 px into the block at (7,37), the mob stops right under it, at 38*16.
        maps.map[7][37]=3;
        M.mob_fall(0);
        assertEquals(0,vars.mob[0].m_vely);
        assertEquals(38*16,vars.mob[0].m_y);
    }

    @Test public void aWeaponHurtsByItsDamageAndWears() throws Exception{
        vars.inv[0].item_i=108;
        vars.inv[0].sum_i=60;
        mobs.create_mob(6,160,160);
        // Item 108 hits the mob on tile (10,10), which covers pixels 160 to 175, taking it to hp 5
        // and losing one use.
        mobs.useweap(10,10);
        assertEquals(5,vars.mob[0].m_hp);
        assertEquals(59,vars.inv[0].sum_i);
        vars.inv[0].sum_i=1;
        // The last use removes the item. A bare-handed hit then still lowers hp, to -1, and a cell
        // away from the mob changes nothing.
        mobs.useweap(10,10);
        assertEquals(0,vars.inv[0].item_i);
        mobs.useweap(10,10);
        assertEquals(-1,vars.mob[0].m_hp);
        mobs.useweap(20,20);
        assertEquals(-1,vars.mob[0].m_hp);
    }

    @Test public void anExplosionClearsBlocksHurtsAndSetsOffTnt() throws Exception{
        for(int x=10;x<40;x++){
            for(int y=10;y<30;y++) maps.map[x][y]=3;
        }
        maps.map[23][20]=27;
        mobs.create_mob(1,18*16,17*16);
        // Block 27 at (23,20) goes off as well, which clears (26,20) while (30,20) stays. The
        // player, far off, keeps 20 hp, and particle 0 is type 7.
        mobs.boom(4,100,20,20);
        assertEquals(0,maps.map[20][20]);
        assertEquals(0,maps.map[22][21]);
        assertEquals(0,maps.map[23][20]);
        assertEquals(0,maps.map[26][20]);
        assertEquals(3,maps.map[30][20]);
        assertTrue(vars.mob[0].m_hp<10);
        assertEquals(20,vars.hp);
        assertEquals(7,Lib_particles_store.get_particle_type(0));
    }

    @Test public void particlesEnd() throws Exception{
        particles.create_particle(7,10,10);
        maps.map[5][5]=50;
        particles.create_particle(6,5*16+4,5*16+1);
        // Type 7 lasts 15 updates and is gone on the 16th; type 6 made on block 50 at (5,5) ends
        // sooner.
        for(int i=0;i<15;i++) particles.update_particle();
        assertEquals(7,Lib_particles_store.get_particle_type(0));
        assertEquals(0,Lib_particles_store.get_particle_type(1));
        particles.update_particle();
        assertEquals(0,Lib_particles_store.get_particle_type(0));
        particles.s_particles=0;
        // With s_particles back at 0, a type 6 made inside the block-50 cell leaves place 0 empty.
        particles.create_particle(6,5*16+4,5*16+8);
        assertEquals(0,Lib_particles_store.get_particle_type(0));
    }
}
