package unnamed;

import javax.microedition.lcdui.List;

/** Starts the MIDlet a second time, in a JVM of its own, and prints the settings it shows. */
final class SecondStart
{
	private static void print(String screen, boolean ticks)
	{
		Handset.choose(screen);
		Handset.waitFor(d -> d instanceof List && d.getTitle().startsWith(screen), screen);
		List list = (List) Handset.current();
		StringBuilder seen = new StringBuilder("seen: " + screen + ":");
		for (int i = 0; i < list.size(); i++)
			seen.append(ticks ? (list.isSelected(i) ? "1" : "0") : "|" + list.getString(i));
		System.out.println(seen);
		Handset.press("Back");
		Handset.waitFor("Options");
	}

	public static void main(String[] args)
	{
		Handset.start("--rms", "file", "--id", args[0]);
		Handset.open("Options", "Options");
		System.out.println("seen: Options:|" + String.join("|", Handset.rows()));
		print("Action Filter", true);
		print("Time Filter", true);
		print("Location", false);
		System.exit(0);
	}
}
