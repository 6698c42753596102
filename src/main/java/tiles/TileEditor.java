/*
 * Lets a touch edit the current level's tile grid and writes that grid to a text file. touch maps
 * a screen point to a tile cell relative to the player's position. It then either stores the
 * static ID there, in both the game's map and the local copy, or moves the player to that cell
 * when ID is -3. save writes out the local copy only.
 */
package tiles;

import android.view.MotionEvent;

import ha.gapps.game.badbomb.GameView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TileEditor {

	public int wT = 30, hT = 20;
	
	public int[][] maps = new int[wT][hT]; 
	
	public static int ID;
	public static boolean STATUS;
	
	private GameView gv;
	public TileEditor(GameView gv)
	{
		this.gv = gv;
	}
	
	public void touch(MotionEvent e)
	{
		float x = e.getX() / GameView.RATEW;
		float y = e.getY() / GameView.RATEH;
		// The cell is the screen point plus the player's xT times 4, minus 240, divided into
		// 32-unit cells; moving the player sets xT back to the cell times 8.
		int px = (int) ((x + gv.mtrx.player.xT * 4 - 240.0f) / 32.0f);
		int py = (int) ((y + gv.mtrx.player.yT * 4 - 160.0f) / 32.0f);
		if (px < 0 || py < 0 || px >= wT || py >= hT)
			return;
		if(ID!=-3)
		{
			gv.mtrx.setMap(px, py, ID);
			// The byte cast keeps only the low 8 bits of ID, so values outside -128..127 wrap in
			// the saved copy.
			maps[px][py] = (byte) ID;
		}else
		{
			gv.mtrx.player.xT = px*8;
			gv.mtrx.player.yT = py*8;
		}
		
	}
	
	public void save()
	{
		String path = "bomberbad/map"+gv.app.level_select+".txt";
		File file = new File("/sdcard/"+path);
		if(!file.exists())
		{
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try (FileOutputStream fos = new FileOutputStream(file)) {
			DataOutputStream dos = new DataOutputStream(fos);
			String str;
			// Writes hT lines, each holding wT values with a comma after every value including the
			// last, ended by CRLF.
			for (int i = 0; i < hT; i++) {
				str = "";
				for (int j = 0; j < wT; j++) {
					str += maps[j][i]+","; 
				}
				dos.writeBytes(str+"\r\n");
			}
			dos.flush();
			dos.close();
		} catch (FileNotFoundException e) {
			System.out.println("FileNotFoundException : " + e);
		} catch (IOException ioe) {
			System.out.println("IOException : " + ioe);
		}
	}
	
	
}
