/*
 * Leaves only three hours ticked in the Time Filter and checks that the results list just those
 * hours.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

// Options, Time Filter, untick hours, Back
public class TimeFilterTest extends StartedMidlet
{
	@Test
	public void untickedHoursAreMissingFromTheResults()
	{
		Handset.open("Options", "Options");
		Handset.open("Time Filter", "Time Filter (GMT)");
		boolean[] hours = new boolean[24];
		hours[2] = hours[5] = hours[23] = true;
		Handset.tick(hours);
		Handset.home();
		// The three ticked hours come out in hour order, with no rows between them.
		assertArrayEquals(new String[] {"02:00-03:00", "05:00-06:00", "23:00-24:00"},
			Handset.rows(Handset.openResults("Business")));
	}
}
