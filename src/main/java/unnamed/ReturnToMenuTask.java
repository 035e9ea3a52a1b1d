package unnamed;

import java.util.TimerTask;

import gate.ExitGate;

// Return to menu task
final class ReturnToMenuTask extends TimerTask
{
	private final FortuneHours owner;
	
	ReturnToMenuTask(FortuneHours owner)
	{
		this.owner = owner;
	}
	
	public final void run() 
	{
		try
		{
			// A nonzero result ends the MIDlet; zero makes the owner's results canvas current on
			// its display.
			byte ret = ExitGate.check();
			
			 // Exit
			if (ret != 0)
			{
				owner.destroyApp(true);
				owner.notifyDestroyed();
			}
			else
				FortuneHours.getDisplay(owner).setCurrent(FortuneHours.getResultsCanvas(owner));
		}
		catch (Throwable t)
		{
			// Ignore all exceptions
		}
	}
}
