/*
 * Switches DST on, checks that all 24 numbers rows move by one hour, then switches it off again so
 * the shared MIDlet goes back to its default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

// Options, DST row
public class DstTest extends StartedMidlet
{
	@Test
	public void dstTogglesTheRowAndTakesTheFirstHourFromTheDayBefore()
	{
		Handset.open("Options", "Options");
		Handset.choose("DST(Off)");
		assertEquals("DST(On)", Handset.rows()[4]);
		Handset.home();
		ArrayList<String> rows = Handset.allRows(Handset.openNumbers("Business"));
		// Entry 0 uses weekday(0, -1): on a Sunday, (0 - 5) mod 7 gives table index 2, so the
		// value is 500.
		for (int entry = 0; entry < 24; entry++)
			assertEquals(Handset.row(entry, 0, Handset.BUSINESS[Handset.weekday(0, entry - 1)]), rows.get(entry));
		Handset.home();
		Handset.open("Options", "Options");
		Handset.choose("DST(On)");
		assertEquals("DST(Off)", Handset.rows()[4]);
	}
}
