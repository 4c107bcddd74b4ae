/*
 * Holds the game's shared static state: camera, cursor, player motion, a 36-slot inventory, 32
 * chests of 27 slots, 256 ground drops, 32 mobs and 32 signs, all allocated in the static
 * initializer. The methods claim and free chest and sign slots, link a claimed slot to a map
 * position through maps.setmapinfo, and turn items into drops. In b_chest and b_sign, 0 marks a
 * free slot and -1 a used one.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class vars
{
	public static int camx = 0;
	public static int camy = 0;
	public static int curx = 0;
	public static int cury = 0;
	public static Image[] font = new Image[128];
	public static int x, y, fly, velx, vely, acc;
	public static R_0[][] chest;
	public static int b_chest[];
	public static int b_sign[];
	public static String sign[];
	public static int game_time;
	public static int hp, gamemode, posi, min_vely, fps;
	public static int invslot;
	public static R_0[] inv;
	public static R_1[] drop;
	/**
	 * Next drop slot to overwrite when all 256 are occupied.
	 */
	public static int old_drop;
	public static R_2[] mob;
	public static int bl_ani5, bl_ani5_v, bl_ani5_d;
	
	/**
	 * Returns 0 after claiming the first free slot. Each used slot passed first writes 32 as the
	 * position's info, so when all 32 slots are used the info stays 32 and the method returns -1.
	 */
	public static int createchest(int xpos, int ypos)throws Exception
	{
		for(int i=0;31>=i;i++)
		{
			if(b_chest[i]==0)
			{
				b_chest[i]=-1;
				maps.setmapinfo(i,xpos,ypos);
				System.out.println("Ch"+i);
				return 0;
			}
			maps.setmapinfo(32,xpos,ypos);
		}
		return -1;
	}
	public static void createdrop(int item_d, int sum_d, int x_d, int y_d)throws Exception
	{
		// A non-positive item or count makes no drop.
		if(item_d>0&sum_d>0)
		{
			for(int i=0;255>=i;i++)
			{
				// A slot counts as free when its item or its count is below 1.
				if(drop[i].item_d<1|drop[i].sum_d<1)
				{
					drop[i].item_d=item_d;
					drop[i].sum_d=sum_d;
					drop[i].x_d=x_d;
					drop[i].y_d=y_d;
					drop[i].vel_d=0;
					return;
				}
			}
			// When every slot is full, slots are overwritten in round-robin order: old_drop goes
			// 255 → 0.
			drop[old_drop].item_d=item_d;
			drop[old_drop].sum_d=sum_d;
			drop[old_drop].x_d=x_d;
			drop[old_drop].y_d=y_d;
			drop[old_drop].vel_d=0;
			old_drop++;
			if(old_drop>255) old_drop=0;
		}
	}
	public static void destchest(int index)throws Exception
	{
		for(int i=0;26>=i;i++)
		{
			// Drops land at the cursor tile plus 4 pixels; empty slots with item 0 are skipped by
			// createdrop.
			vars.createdrop(chest[index][i].item_i,chest[index][i].sum_i,vars.curx*16+4,vars.cury*16+4);
			chest[index][i].item_i=0;
			chest[index][i].sum_i=0;
		}
		b_chest[index]=0;
	}
	public static void destchest_nodrp(int index)throws Exception
	{
		for(int i=0;26>=i;i++)
		{
			chest[index][i].item_i=0;
			chest[index][i].sum_i=0;
		}
		b_chest[index]=0;
	}
	/**
	 * Blocks until the Ok command arrives, then stores the four entered lines, each ending with
	 * char 13. Returns -1 if all 32 sign slots are used.
	 */
	public static int createsign(int xpos, int ypos)throws Exception
	{
		int id[]=new int[4];
		for(int i=0;31>=i;i++)
		{
			if(b_sign[i]==0)
			{
				b_sign[i]=-1;
				sign[i]="";
				maps.setmapinfo(i,xpos,ypos);
				System.out.println("Sg"+i);
				FW.F = new Form("");
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD=FW.F;
				Command OK=new Command("Ok",Command.OK,1);

				FW.F.addCommand(OK);
				FW.F.append("Text:");
				id[0]=FS.Lj("","",15,0);
				id[1]=FS.Lj("","",15,0);
				id[2]=FS.Lj("","",15,0);
				id[3]=FS.Lj("","",15,0);
				M.T.repaint();
				M.T.serviceRepaints();
				Thread.sleep(100);

				// wait until the Ok command is pressed
				while(true)
				{
					// FW.LC is cleared on each read, so commands other than Ok are discarded.
					Command c=FW.LC;
					if(c!=null) FW.LC=null;
					if(c==OK) break;
				}
				sign[i] = FS.ja(id[0]) + (char)13 + FS.ja(id[1]) + (char)13 + FS.ja(id[2]) + (char)13 + FS.ja(id[3]) + (char)13;
				Display.getDisplay(FW.fw).setCurrent(M.T);
				FW.CD=M.T;
				return 0;
			}
		}
		return -1;
	}
	public static void destsign(int index)throws Exception
	{
		b_sign[index]=0;
		sign[index]="";
	}
	public static void drawfonttext(String text, int x,int y)throws Exception
	{
		int textwidth;
		int[]codes=new int[256];
		textwidth = text.length();
		for(int i=0; textwidth-1>=i;i++)
		{
			// Codes of 127 and above are drawn as '?'; glyphs are spaced 8 pixels apart.
			if(127>S.gc(text,i)) codes[i]=S.gc(text,i);
			else codes[i]='?';
			M.G.drawImage(vars.font[codes[i]],x+(8*i),y,Graphics.TOP | Graphics.LEFT);
		}
	}
	static
	{
		for(M.IC[0]=0;127>=M.IC[0];M.IC[0]++)
		{
			// Gives all 128 font entries an image, so none is null at startup.
			vars.font[M.IC[0]]=Image.createImage(1, 1);
		}
		x=0;
		y=0;
		fly=0;
		game_time=0;
		hp=0;
		posi=0;
		gamemode=0;
		velx=0;
		vely=0;
		min_vely=0;
		acc=0;
		invslot=0;
		fps=0;
		inv=new R_0[36];
		for(M.IC[0]=0;35>=M.IC[0];M.IC[0]++)
		inv[M.IC[0]]=new R_0();
		b_chest=new int[32];
		chest=new R_0[32][27];
		for(M.IC[0]=0;31>=M.IC[0];M.IC[0]++)
		for(M.IC[1]=0;26>=M.IC[1];M.IC[1]++)
		chest[M.IC[0]][M.IC[1]]=new R_0();
		
		drop=new R_1[256];
		for(M.IC[0]=0;255>=M.IC[0];M.IC[0]++)
		drop[M.IC[0]]=new R_1();
		mob=new R_2[32];
		for(M.IC[0]=0;31>=M.IC[0];M.IC[0]++)
		mob[M.IC[0]]=new R_2();
		
		b_sign=new int[32];
		sign=new String[32];
		for(M.IC[0]=0;31>=M.IC[0];M.IC[0]++)
		sign[M.IC[0]]="";
		
		bl_ani5 = 0;
		bl_ani5_v = 0;
		bl_ani5_d = 0;
		old_drop = 0;
		// These override the zeros set above, leaving velx 2 and acc 1.
		velx = 2;
		acc = 1;
	}
}
