/*
 * Works the location list: saves locations, picks one as the current location in Options, edits or
 * deletes it, and checks that the Options row and the results grid follow. optionsLocationRow
 * leaves the list for Options and reads row 3, the Location row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

// Delete location, choose a saved location
public class SavedLocationTest extends StartedMidlet
{
	@Before
	public void locations()
	{
		Handset.openLocations();
	}

	private static String optionsLocationRow()
	{
		Handset.press("Back");
		Handset.waitFor("Options");
		return Handset.rows()[3];
	}

	/**
	 * Choosing a name in the delete list removes that location and returns straight to the
	 * location list.
	 */
	private static void delete(String name)
	{
		Handset.open("Favorites", "Favorites");
		Handset.open("Delete Location", "Delete Location");
		Handset.open(name, "Location");
		assertFalse(Arrays.asList(Handset.rows()).contains(" " + name));
	}

	@Test
	public void chosenLocationWestOfGreenwichTakesTheLastHoursFromTheNextDay()
	{
		Handset.newLocation("Harbor", "45", "0", 1);
		Handset.open(" Harbor", "Options");
		assertEquals("Location(Harbor)", Handset.rows()[3]);
		Handset.home();
		// 45 degrees west: 3 h, so the grid starts at hour 2 and ends with the next day's hours 0 and 1
		ArrayList<String> rows = Handset.allRows(Handset.openNumbers("Business"));
		// Whole degrees at 4 minutes each give a whole-hour shift, so every row keeps minute 0.
		for (int entry = 0; entry < 24; entry++)
			assertEquals(Handset.row(entry, 0, Handset.BUSINESS[Handset.weekday(0, entry + 2)]), rows.get(entry));
	}

	@Test
	public void editingTheChosenLocationChangesItsNameAndOffset()
	{
		Handset.newLocation("Cove", "45", "0", 1);
		Handset.open(" Cove", "Options");
		Handset.open("Location", "Location");
		Handset.open("Favorites", "Favorites");
		Handset.open("Edit Location", "Edit Location");
		Handset.choose("Cove");
		Handset.waitForForm("Edit Location");
		// Both the name and the degrees change, so the Options row and the grid offset are each
		// checked.
		Handset.submitLocation("Bay", "75", "0", 1);
		Handset.waitFor("Location");
		assertEquals("Location(Bay)", optionsLocationRow());
		Handset.home();
		// 75 degrees west: 5 h, so the grid starts at hour 4
		assertEquals(Handset.row(0, 0, Handset.BUSINESS[Handset.weekday(0, 4)]),
			Handset.rows(Handset.openNumbers("Business"))[0]);
	}

	@Test
	public void deletingTheChosenLocationLeavesNone()
	{
		Handset.newLocation("Pier", "10", "0", 0);
		Handset.newLocation("Quay", "20", "0", 0);
		Handset.open(" Quay", "Options");
		Handset.open("Location", "Location");
		// Deleting a location other than the chosen one keeps the choice; deleting the chosen one
		// leaves the bare Location row.
		delete("Pier");
		assertEquals("Location(Quay)", optionsLocationRow());
		Handset.open("Location", "Location");
		delete("Quay");
		assertEquals("Location", optionsLocationRow());
	}
}
