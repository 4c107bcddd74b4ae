/**
 * Spawns mobs onto the tile map and tests tile neighbourhoods. megaspawn makes seven passes, and
 * each pass tries one surface spawn chosen by game_time and one cave spawn in rows 64..127,
 * placing mobs through mobs.create_mob at tile coordinates times 16.
 */
public class testspawn
{
	/**
	 * Returns -1 as soon as any of the nine cells centred on (x,y) has items.get_block(2, ...)
	 * equal to 1, otherwise 0.
	 */
	public static int test_3x3(int x, int y) throws Exception
	{
		for(int ix=x-1;x+1>=ix;ix++)
		for(int iy=y-1;y+1>=iy;iy++)
		{
			if(items.get_block(2, maps.getmap(ix,iy))==1) return -1;
		}
		return 0;
	}
	public static void megaspawn() throws Exception 
	{
		System.out.println("MEGASPAWN!");
		for(int i=0;6>=i;i++)
		{
			int x=0,y=0,mon=0;
			boolean found=false;
			// Masking off the sign bit keeps the remainder non-negative, so x is in 0..254.
			x=(M.RNG.nextInt()&Integer.MAX_VALUE)%255;
			// Because of the else-if, a game_time of exactly 30000 takes this branch.
			if(vars.game_time>=0 & vars.game_time<=30000)
			{
				// The column is scanned top-down and the first spawning cell breaks the scan; on
				// tile 2 or 48 every draw of 0..3 spawns, but on tile 74 only a draw of 0 does.
				for(int iy=0;126>=iy;iy++)
				{
					if(maps.map[x][iy]==2 | maps.map[x][iy]==48)
					{
						mon=(M.RNG.nextInt()&Integer.MAX_VALUE)%4;
						if(mon==0)
						{
							System.out.println("Pig");
							mobs.create_mob(2,x*16,(iy-2)*16);
							break;
						}
						else if(mon==1)
						{
							System.out.println("Sheep");
							mobs.create_mob(3,x*16,(iy-2)*16);
							break;
						}
						else if(mon==2)
						{
							System.out.println("Chicken");
							mobs.create_mob(4,x*16,(iy-1)*16);
							break;
						}
						else if(mon==3)
						{
							System.out.println("Cow");
							mobs.create_mob(6,x*16,(iy-2)*16);
							break;
						}
					}
					else if(maps.map[x][iy]==74)
					{
						mon=(M.RNG.nextInt()&Integer.MAX_VALUE)%2;
						if(mon==0)
						{
							System.out.println("MushroomCow");
							mobs.create_mob(7,x*16,(iy-2)*16);
							break;
						}
					}
					else if(items.get_block(2,maps.map[x][iy])==1)
					{
						mon=(M.RNG.nextInt()&Integer.MAX_VALUE)%2;
					}
				}
			}
			else if(vars.game_time>=30000 & vars.game_time<=60000)
			{
				for(int iy=0;127>=iy;iy++)
				{
					if(items.get_block(2,maps.map[x][iy])==1)
					{
						// A draw of 2 spawns nothing and the scan continues downward.
						mon=(M.RNG.nextInt()&Integer.MAX_VALUE)%3;
						if(mon==0)
						{
							System.out.println("Zombie");
							mobs.create_mob(1,x*16,(iy-2)*16);
							break;
						}
						else if(mon==1)
						{
							System.out.println("Creeper");
							mobs.create_mob(5,x*16,(iy-3)*16);
							break;
						}
					}
				}
			}
			// the loop counter is reused as the mob type of the chosen cave spot
			int cave_mob;
			// The bound is redrawn on every test, so the number of attempts is random; on a break,
			// cave_mob keeps its 0..2 draw.
			for(cave_mob=0;(M.RNG.nextInt()&Integer.MAX_VALUE)%50>=cave_mob;cave_mob++)
			{
				x=(M.RNG.nextInt()&Integer.MAX_VALUE)%255;
				y=(M.RNG.nextInt()&Integer.MAX_VALUE)%64+64;
				cave_mob=(M.RNG.nextInt()&Integer.MAX_VALUE)%3;
				if(maps.getmap(x,y)==0)
				{
					found=true;
					break;
				}
			}
			if(found)
			{
				// Walks down to the first solid cell with two empty cells above it; cave_mob 2
				// matches neither branch, so nothing spawns.
				while(127>=y)
				{
					if(cave_mob==0&(maps.getmap(x,y)!=0)&(maps.getmap(x,y-1)==0)&(maps.getmap(x,y-2)==0))
					{
							System.out.println("Zombie(cave) x:"+x+" y:"+y);
							mobs.create_mob(1,x*16,(y-2)*16);
							break;
					}
					else if(cave_mob==1&(maps.getmap(x,y)!=0)&(maps.getmap(x,y-1)==0)&(maps.getmap(x,y-2)==0))
					{
							System.out.println("Creeper(cave) x:"+x+" y:"+y);
							mobs.create_mob(5,x*16,(y-2)*16);
							break;
					}
					y++;
				}
			}
		}
	}
}
