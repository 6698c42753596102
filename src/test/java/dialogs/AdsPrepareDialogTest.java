/*
 * Checks that the ad countdown dialog shows 2 and then 1 at one-second steps and dismisses itself
 * a second later.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import ha.gapps.game.badbomb.GameActivity;
import ha.gapps.game.badbomb.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsPrepareDialogTest
{
	@Test
	public void countsTwoOneAndClosesItself()
	{
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		AdsPrepareDialog dialog = new AdsPrepareDialog(activity);
		dialog.show();
		TextView count = (TextView) dialog.findViewById(R.id.tv_count);
		// idleFor moves Robolectric's main-looper clock forward by the given time and runs the
		// delayed posts that fall due. Without it the text would never change.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("2", count.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("1", count.getText().toString());
		assertTrue(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(dialog.isShowing());
	}
}
