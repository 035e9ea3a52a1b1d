/*
 * Picks a world city as the current location and checks that the results grid shifts by its
 * longitude. It also adds a city to the favorites twice to check that the second copy is refused.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.Test;

// World city, add from world city
public class WorldCityTest extends StartedMidlet
{
	@Before
	public void locations()
	{
		Handset.openLocations();
	}

	/**
	 * Favorites, then Add from World City, opens the city list; waiting on the screen the choice
	 * leads to is left to the caller.
	 */
	private static void addFromWorldCity(String city)
	{
		Handset.open("Favorites", "Favorites");
		Handset.open("Add from World City", "World Cities");
		Handset.choose(city);
	}

	@Test
	public void cityEastOfGreenwichTakesTheFirstHourFromTheDayBefore()
	{
		Handset.open("World Cities", "World Cities");
		Handset.open("Athens, Greece", "Options");
		assertEquals("Location(Athens, Greece)", Handset.rows()[3]);
		Handset.home();
		// 23 degrees 43 minutes east: 1 h 34 min, so the grid starts at the previous day's hour 23
		ArrayList<String> rows = Handset.allRows(Handset.openNumbers("Business"));
		// Every row carries minute 34, from the 1 h 34 min offset.
		for (int entry = 0; entry < 24; entry++)
			assertEquals(Handset.row(entry, 34, Handset.BUSINESS[Handset.weekday(0, entry - 1)]), rows.get(entry));
	}

	@Test
	public void sameCityTwiceIsRefused()
	{
		addFromWorldCity("Paris, France");
		Displayable locations = Handset.waitFor("Location");
		assertArrayEquals(new String[] {"Favorites", " Paris, France", "World Cities"}, Handset.rows());
		addFromWorldCity("Paris, France");
		// The alert returns to the location list instance seen before, and that list still holds
		// one Paris.
		Handset.assertAlert("Name must be unique!", locations);
		assertArrayEquals(new String[] {"Favorites", " Paris, France", "World Cities"}, Handset.rows());
	}
}
