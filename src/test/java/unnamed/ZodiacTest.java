package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Options, Zodiac, a sign; the aspect table adjusts each hour's value
public class ZodiacTest extends StartedMidlet
{
	@Test
	public void signShowsInOptionsAndAdjustsValuesByAspect()
	{
		Handset.open("Options", "Options");
		Handset.open("Zodiac", "Zodiac Sign (?)");
		Handset.open("  Leo", "Options");
		assertEquals("Zodiac(Leo)", Handset.rows()[2]);
		Handset.home();
		// Leo's ruler is the Sun: aspect row 0
		int[] aspect = {0, 0, -36, 0, 45, 36, -45};
		String[] rows = Handset.rows(Handset.openNumbers("Business"));
		for (int hour = 0; hour < rows.length; hour++)
		{
			int weekday = Handset.weekday(0, hour);
			assertEquals(Handset.row(hour, 0, Handset.BUSINESS[weekday] + aspect[weekday]), rows[hour]);
		}
	}
}
