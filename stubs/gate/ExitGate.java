// Stand-in for the gate of an ad SDK that cannot be had here. It shows no ad and never asks the
// MIDlet to end: both checks answer 0, "go on".
package gate;

import javax.microedition.midlet.MIDlet;

public final class ExitGate
{
	public static byte check()
	{
		return 0;
	}

	public static byte checkStart(MIDlet midlet)
	{
		return 0;
	}
}
