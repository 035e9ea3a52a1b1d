package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

/**
 * Start screen, shown while the MIDlet hands over to the main menu. No splash art exists, so it
 * is a blank placeholder.
 */
final class FortuneScreen extends Canvas
{
	private final FortuneHours owner;

	// The main menu is shown by the owner's showHomeScreen, which reaches it on its own.
	FortuneScreen(FortuneHours owner, List mainMenu)
	{
		this.owner = owner;
	}

	// Hand over to the main menu
	final void start()
	{
		owner.showHomeScreen();
	}

	// Blank screen
	protected final void paint(Graphics g)
	{
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
