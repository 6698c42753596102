package ha.gapps.game.badbomb;

import org.junit.Test;

public class Start extends Host
{
	@Test
	public void start()
	{
		launch();
		frames(10);
		System.out.println("Bad Bomb " + GameView.width + "x" + GameView.height + ": status " + gv.status + ", " + gv.screen().getClass().getSimpleName());
	}
}
