/*
 * Stand-in for the AdMob ad service, which is not rebuilt here: it shows no ads.
 */
package ads;

import android.app.Activity;

public class AdmobAds
{
	public AdmobAds(Activity activity)
	{
	}
}
