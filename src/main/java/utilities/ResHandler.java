/*
 * Loads images and fonts from the app's assets and drawable resources, caches decoded bitmaps and
 * typefaces in static maps keyed by path, and uploads images as OpenGL ES 2 textures. The static
 * ctx must be set before GetBitmap or nextBitmap run. TextureAsset(Context) scans the asset root,
 * uploads each image and records its TextureData in TEXTUREIDS, which getTexture reads by file
 * name. The GL calls act on the context current on the calling thread, so texture loading belongs
 * on the GL thread.
 */
package utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.opengl.GLES11;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ResHandler {

	public static Context ctx;
	
	public final static Map<String, TextureData> TEXTUREIDS = new HashMap<String, TextureData>();

	private static Map<String, Bitmap> BMPS = new HashMap<String, Bitmap>();
	private static Map<String, Typeface> TFS = new HashMap<String, Typeface>();
	
	/**
	 * Returns the cached bitmap or decodes and caches it; on a read error it returns null and
	 * caches nothing, so the next call tries again.
	 */
	public static Bitmap GetBitmap(String name){
		Bitmap res = BMPS.get(name);
		if (res == null) {
			try (InputStream is = ctx.getAssets().open(name)) {
				res = BitmapFactory.decodeStream(new BufferedInputStream(is));
				BMPS.put(name, res);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return res;
	}
	
	/**
	 * Uses the passed context rather than ctx; the first typeface made for a path is reused on
	 * every later call.
	 */
	public static Typeface GetTypeface(Context context, String path) {
		Typeface res = TFS.get(path);
		if (res == null) {
			res = Typeface.createFromAsset(context.getAssets(), path);
			TFS.put(path, res);
		}
		return res;
	}
	
	/**
	 * Returns the entry after bitmapName in the listing of path, wrapping to the first: with
	 * a.png, b.png, asking for b.png gives a.png. Returns null when the name is absent or the
	 * listing fails.
	 */
	public String nextBitmap(String path, String bitmapName) {
		try {
			String[] l = ctx.getAssets().list(path);
			int i;
			for (i = 0; i < l.length; i++) {
				if (l[i].equals(bitmapName)) {
					return l[i + 1 < l.length ? i + 1 : 0];
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Each line holds space-separated integers: the first is the key and the rest form the value,
	 * so "3 10 20" maps 3 to {10, 20}. A repeated key replaces the earlier entry; an I/O error
	 * returns null, and a non-number throws NumberFormatException.
	 */
	public static Map<Integer,int[]> GetMapIntArrayInt(Context ctx,String name){
		Map<Integer, int[]> results = new HashMap<Integer, int[]>();
		try (DataInputStream in = new DataInputStream(ctx.getAssets().open(name))) {
			String str;
			int id;
			String[] nums;
			int[] numsInt;
			while((str = in.readLine())!=null){
				nums = str.split(" ");
				numsInt = new int[nums.length-1];
				for (int i = 1; i < nums.length; i++) {
					numsInt[i-1] = Integer.parseInt(nums[i]);
				}
				id = Integer.parseInt(nums[0]);
				results.put(id, numsInt);
			}
		} catch (IOException e) {
			e.printStackTrace();
			results = null;
		}
		return results;
	}
	
	public static void Texture(Context context,String name,int textureName)
	{
		// Looks the image up by name among this package's drawable resources.
		int res_id = context.getResources().getIdentifier("drawable/"+name, null, context.getPackageName());
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res_id);
		GLES20.glActiveTexture (GLES20.GL_TEXTURE0);
		GLES20.glBindTexture (GLES20.GL_TEXTURE_2D, textureName);
		GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES11.GL_GENERATE_MIPMAP, GLES20.GL_TRUE);

		GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
		GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
		// These clamp settings follow the repeat ones, so clamping is what stays in effect.
		GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

		GLUtils.texImage2D (GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		// The pixels are in GL after texImage2D, so the bitmap's memory is released at once.
		bitmap.recycle();
	}
	
	public static TextureData TextureAsset(Context context,String path,int id)
	{
		// Width and height start at 0 and are filled from the decoded bitmap; a read error makes
		// the method return null.
		TextureData td = new TextureData(id, 0, 0);
		Bitmap bitmap = null;
		try (InputStream is = context.getAssets().open(path)) {
			bitmap = BitmapFactory.decodeStream(new BufferedInputStream(is));
			td.w = bitmap.getWidth();
			td.h = bitmap.getHeight();
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES11.GL_GENERATE_MIPMAP, GLES20.GL_TRUE);

			GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
			GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
			GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D , 0, bitmap, 0);
			bitmap.recycle();
		} catch (IOException e) {
			e.printStackTrace();
			td = null;
		}
		return td;
	}
	
	public static void TextureAsset(Context context)
	{
		try {
			String[] files = context.getAssets().list("");
			// Texture names are given from 1 upward in the order the listing returns the png and
			// jpg files, and each is stored under its file name.
			int i = 1;
			for(String s : files)
			{
				if(s.endsWith(".png")||s.endsWith(".jpg"))
				{
					TextureData td = TextureAsset(context,s,i);
					TEXTUREIDS.put(s,td);
					i++;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}
	
	public static TextureData getTexture(String path)
	{
		// Null when the path was not loaded by the scan.
		return TEXTUREIDS.get(path);
	}
}
