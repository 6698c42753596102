/*
 * Loads bitmaps from the app's assets through the GameView's context and keeps them in a map keyed
 * by asset path, so each file is decoded once and then shared.
 */
package resources;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import ha.gapps.game.badbomb.GameView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ResourceManager {
	private GameView gv;
	
	Map<String,Bitmap>bmps=new HashMap<String, Bitmap>();
	
	
	public ResourceManager(GameView gv) {
		this.gv = gv;
		
	}
	/**
	 * <b>Cho tên file</br>duyệt nếu có trả về,</br>
	 * nếu không duyệt được thêm vào</b>
	 * @param str
	 * @return
	 */
	public Bitmap getBitmap(String str){
		// A failed load stores null, which get also returns, so the next request for that path
		// tries the asset again.
		Bitmap b = bmps.get(str);
		if (b==null){
			b=attachBitmap(str);
			bmps.put(str, b);
		}
		return b;
	}
	
	
	private Bitmap attachBitmap(String str){
		AssetManager am = gv.getContext().getAssets();
		InputStream is;
		Bitmap bitmap = null;
		try {
			is = new BufferedInputStream(am.open(str));
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {e.printStackTrace();}
		return bitmap;
	}
	
}
