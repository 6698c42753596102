/*
 * Reads and writes integer values in the app's private shared preferences, named after the
 * package. The preferences are fetched by whichever method runs first and then kept in a static
 * field.
 */
package utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class IOUtil {

	private static SharedPreferences prefs;
	
	public static int getInt(Context context,String key,int defaultValue) {
		
		if(prefs==null)
		{
			prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		}
		return prefs.getInt(key, defaultValue);
	}
	
	public static void setInt(Context context,String key,int value){
		if(prefs==null)
		{
			prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		// commit writes synchronously, so the value is saved before this method returns.
		editor.commit();
	}
}
