/*
 * Loads images from the app's assets by file name and keeps each decoded bitmap in a map, so later
 * requests for the same name reuse it instead of decoding again.
 */
package core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class GameViewCore extends SurfaceView
{

	public GameViewCore(Context context)
	{
		super(context);
	}

	Map<String, Bitmap>	bmps	= new HashMap<String, Bitmap>();

	public Bitmap getBitmap(String fileName)
	{
		BufferedInputStream bi_stream;
		Bitmap bmp = bmps.get(fileName);
		if (bmp == null)
		{
			try
			{
				bi_stream = new BufferedInputStream(getContext().getAssets().open(fileName));
				bmp = BitmapFactory.decodeStream(bi_stream);
				bi_stream.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				// An asset that fails to open returns null and is not cached, so the next call
				// tries the open again.
				return null;
			}
			bmps.put(fileName, bmp);
		}

		return bmp;
	}
}
