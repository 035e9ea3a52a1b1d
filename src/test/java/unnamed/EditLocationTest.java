/*
 * Saves two locations and edits one under its own name, checking that the change is kept. It then
 * tries to rename that location to the other's name and checks that the refusal leaves the stored
 * values alone.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

// Favorites, Edit Location, a location, the form
public class EditLocationTest extends StartedMidlet
{
	/**
	 * Favorites, Edit Location and a saved name open the form already filled with that location;
	 * field 1 holds the degrees.
	 */
	private static Form edit(String name)
	{
		Handset.open("Favorites", "Favorites");
		Handset.open("Edit Location", "Edit Location");
		Handset.choose(name);
		return Handset.waitForForm("Edit Location");
	}

	@Test
	public void editSavesUnderItsOwnNameButNotUnderAnother()
	{
		Handset.openLocations();
		Handset.newLocation("Home", "10", "0", 0);
		Handset.newLocation("Work", "20", "30", 1);

		edit("Work");
		Handset.submitLocation("Work", "25", "30", 1);
		Handset.waitFor("Location");
		Form form = edit("Work");
		assertEquals("25", ((TextField) form.get(1)).getString());

		// Home is already saved, so taking its name brings up the error alert, which returns to
		// this same form.
		Handset.submitLocation("Home", "40", "30", 1);
		Handset.assertAlert("Name must be unique!", form);
		Handset.press("Back");
		Handset.waitFor("Location");
		assertArrayEquals(new String[] {"Favorites", " Home", " Work", "World Cities"}, Handset.rows());
		assertEquals("25", ((TextField) edit("Work").get(1)).getString());
	}
}
