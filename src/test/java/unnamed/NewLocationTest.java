/*
 * Each test opens an empty New Location form, fills it and presses Select. Valid input returns to
 * the location list; invalid input raises an error alert that returns to the same form.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;

// Favorites, New Location, the form, Select
public class NewLocationTest extends StartedMidlet
{
	private Form form;

	@Before
	public void newLocationForm()
	{
		Handset.openLocations();
		form = Handset.newLocationForm();
	}

	/**
	 * Every refusal uses direction 0 (East), so only the field under test differs.
	 */
	private void refused(String name, String degrees, String minutes, String message)
	{
		Handset.submitLocation(name, degrees, minutes, 0);
		Handset.assertAlert(message, form);
	}

	@Test
	public void locationIsSaved()
	{
		Handset.submitLocation("Cabin", "15", "30", 1);
		Handset.waitFor("Location");
		assertArrayEquals(new String[] {"Favorites", " Cabin", "World Cities"}, Handset.rows());
	}

	@Test
	public void emptyNameIsRefused()
	{
		refused("", "15", "30", "Name must be unique!");
	}

	@Test
	public void degreesOutsideRangeAreRefused()
	{
		refused("Dock", "200", "0", "Degree must be in interval 0 ... 180!");
	}

	@Test
	public void degreesThatAreNoNumberAreRefused()
	{
		// Empty degrees are not a number, and they get the same message as an out-of-range value.
		refused("Dock", "", "0", "Degree must be in interval 0 ... 180!");
	}

	@Test
	public void minutesOutsideRangeAreRefused()
	{
		refused("Dock", "10", "75", "Minutes must be in interval 0...59!");
	}
}
