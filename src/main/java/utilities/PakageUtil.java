/*
 * Reports whether a package is installed by asking the package manager for its info and treating
 * NameNotFoundException as absent.
 */
package utilities;

import android.content.Context;
import android.content.pm.PackageManager;

public class PakageUtil {

	public static boolean isPackageInstalled(Context context,String packagename){
		PackageManager pm = context.getPackageManager();
		try{
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		}catch(PackageManager.NameNotFoundException e){
			return false;
		}
	}
}
