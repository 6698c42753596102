/*
 * Launches the game, draws ten frames and prints the view size, current screen, status and quad
 * count.
 */
package ha.gapps.game.badbomb;

import org.junit.Test;

public class Start extends Host
{
	@Test
	public void start()
	{
		launch();
		frames(10);
		System.out.println("Bad Bomb " + GameView.width + "x" + GameView.height + ": " + gv.screen().getClass().getSimpleName()
				+ " (status " + gv.status + "), " + gv.screen().getCount() + " quads drawn");
	}
}
