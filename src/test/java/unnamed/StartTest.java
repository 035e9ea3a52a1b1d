/*
 * Checks the main menu after start and the text of the Instructions and About screens, each a form
 * titled like its menu row.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

// Start, instructions, about
public class StartTest extends StartedMidlet
{
	/**
	 * The first item of the opened form holds its whole text.
	 */
	private static String text(String row)
	{
		Handset.choose(row);
		return ((StringItem) Handset.waitForForm(row).get(0)).getText();
	}

	@Test
	public void startReachesMainMenu()
	{
		assertArrayEquals(new String[] {"Select Action", "Options", "Instructions", "About"}, Handset.rows());
	}

	@Test
	public void instructionsShowTheirTextAndGoBack()
	{
		assertEquals(new ResourceTable().getString(ResourceTable.instructionsTextIndex), text("Instructions"));
		Handset.press("Back");
		Handset.waitFor("Fortune Hours");
	}

	@Test
	public void aboutShowsVersionAndVendorOfTheDescriptor()
	{
		// Version and vendor come from the manifest the MIDlet is started with as its descriptor.
		assertEquals("Version\nCopyright \u00a9 2012 1.0.0\nAll rights reserved.\nwww.developer.example\nUnnamed", text("About"));
	}
}
