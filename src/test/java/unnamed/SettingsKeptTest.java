/*
 * Changes every setting in one MIDlet run backed by file record stores, then exits. It then starts
 * SecondStart in a fresh JVM with the same home and store id, and compares the screens it prints
 * with what was set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

// Exit, then a new start in a JVM of its own, through record stores kept in files
public class SettingsKeptTest
{
	@Test
	public void settingsAreAsTheyWereLeft() throws Exception
	{
		String home = new File("target/settings-kept").getAbsolutePath();
		// The id is new on each run, so stores left by an earlier run are not read.
		String id = "run" + System.nanoTime();
		System.setProperty("user.home", home);
		Handset.start("--rms", "file", "--id", id);
		Handset.open("Options", "Options");
		Handset.open("Zodiac", "Zodiac Sign (?)");
		Handset.open("  Leo", "Options");
		Handset.choose("DST(Off)");
		Handset.open("Action Filter", "Action Filter");
		Handset.tick(true, false, true, true, true, true, true, true, true, true);
		Handset.press("Back");
		Handset.waitFor("Options");
		Handset.open("Time Filter", "Time Filter (GMT)");
		boolean[] hours = new boolean[24];
		Arrays.fill(hours, 1, 24, true);
		Handset.tick(hours);
		Handset.press("Back");
		Handset.waitFor("Options");
		Handset.open("Location", "Location");
		Handset.newLocation("Cabin", "15", "30", 1);
		Handset.newLocation("Harbor", "45", "0", 1);
		Handset.open(" Harbor", "Options");
		Handset.home();
		Handset.press("Exit");

		Process second = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
			"-Duser.home=" + home, "-cp", System.getProperty("java.class.path"), "unnamed.SecondStart", id)
			.redirectErrorStream(true).start();
		ArrayList<String> seen = new ArrayList<String>();
		BufferedReader output = new BufferedReader(new InputStreamReader(second.getInputStream()));
		// Only lines that start with "seen: " count, and their 6-character prefix is cut off;
		// other output, stderr merged in, is skipped. Reading to the end of the stream waits until
		// the child closes its output.
		for (String line; (line = output.readLine()) != null;)
			if (line.startsWith("seen: "))
				seen.add(line.substring(6));
		second.waitFor(60, TimeUnit.SECONDS);
		// The expected rows match the choices made above: Action Filter row 1 unticked, hour 0
		// unticked, Leo, Harbor and DST on.
		assertEquals(Arrays.asList(
			"Options:|Action Filter|Time Filter|Zodiac(Leo)|Location(Harbor)|DST(On)",
			"Action Filter:1011111111",
			"Time Filter:011111111111111111111111",
			"Location:|Favorites| Cabin| Harbor|World Cities"), seen);
	}
}
