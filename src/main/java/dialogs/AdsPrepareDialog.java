/*
 * A dialog with a transparent window that the user cannot cancel. It shows a short countdown and
 * then closes itself.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import ha.gapps.game.badbomb.R;

public class AdsPrepareDialog extends Dialog
{
	private TextView	tvCount;
	private int			iLoading;
	private Handler		handler	= new Handler();

	public AdsPrepareDialog(Context context)
	{
		super(context);
		setOwnerActivity((Activity) context);
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ads_pre_dlg);
		tvCount = findViewById(R.id.tv_count);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
	}

	@Override
	public void show()
	{
		super.show();
		// Starts the countdown at 2: after one second it shows "2", after two seconds "1", and
		// after three seconds it dismisses.
		iLoading = 2;
		count();
	}

	private void count()
	{
		// Each tick posts the next one a second later on the handler's thread, so the chain
		// continues until the count reaches zero.
		handler.postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				if (iLoading <= 0)
					AdsPrepareDialog.this.dismiss();
				else
				{
					tvCount.setText(iLoading + "");
					iLoading--;
					count();
				}
			}
		}, 1000);

	}
}
