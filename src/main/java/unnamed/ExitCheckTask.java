/*
 * Timer task that calls ExitGate.check(): nonzero destroys and ends the owner MIDlet, zero clears
 * its busy flag, and any Throwable is silently dropped.
 */
package unnamed;

import java.util.TimerTask;

import gate.ExitGate;

// ExitCheck task
final class ExitCheckTask extends TimerTask
{
	private final FortuneHours owner;
	
	ExitCheckTask(FortuneHours owner)
	{
		this.owner = owner;
	}
	
	public final void run() 
	{
		try
		{
			byte ret = ExitGate.check();
			
			 // Exit
			if (ret != 0)
			{
				owner.destroyApp(true);
				owner.notifyDestroyed();
			}
			else
				owner.busy = false;
		}
		catch (Throwable t)
		{
			// Ignore all exceptions
		}
	}
}
