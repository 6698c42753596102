/*
 * Parses color strings, giving black whenever Color.parseColor throws.
 */
package utilities;

import android.graphics.Color;

public class MyColor {
	
	public final static int ParseColor(String s)
	{
		try {
			return Color.parseColor(s);
		} catch (Exception e) {
			return Color.BLACK;
		}
	}
}
