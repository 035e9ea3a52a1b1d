/*
 * Timer task that passes FortuneHours.instance to ExitGate.checkStart(): nonzero destroys and ends
 * the owner, otherwise the owner's main menu becomes current on that instance's display; any
 * Throwable is dropped.
 */
package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Display;

import gate.ExitGate;

	// ShowCanvas task
final class ShowCanvasTask extends TimerTask
{
	private final FortuneHours owner;
	
	ShowCanvasTask(FortuneHours owner)
	{
		this.owner = owner;
	}
	
	public final void run() 
	{
		try
		{
			// Exit
			if(ExitGate.checkStart(FortuneHours.instance) != 0)
			{
				owner.destroyApp(true);
				owner.notifyDestroyed();
			}
			// Show MainMenu screen
			else
				Display.getDisplay(FortuneHours.instance).setCurrent(FortuneHours.getMainMenu(owner));
		}
		catch (Throwable t)
		{
			// Ignore all exceptions
		}
	}
}
