/*
 * Ticks the ten Action Filter rows, goes back to the main menu and opens the action list to check
 * which rows it offers. Each test sets all ten flags itself, so the order the tests run in does
 * not matter.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;

// Options, Action Filter, untick, Back
public class ActionFilterTest extends StartedMidlet
{
	/**
	 * ticked gives one flag per filter row, in row order; the flags are set on the list directly,
	 * with no select event.
	 */
	private static void filter(boolean... ticked)
	{
		Handset.open("Options", "Options");
		Handset.open("Action Filter", "Action Filter");
		Handset.tick(ticked);
		Handset.home();
		Handset.choose("Select Action");
	}

	@Test
	public void untickedActionsAreNotListed()
	{
		filter(true, false, true, false, true, true, true, true, true, true);
		Handset.waitFor("Actions (*)");
		assertArrayEquals(new String[] {"Business", "Learning", "Shopping", "Sport", "Relaxation", "Hard work",
			"Thinking", "Travelling"}, Handset.rows());
	}

	@Test
	public void noActionTickedLeavesARowThatDoesNothing() throws InterruptedException
	{
		filter(new boolean[10]);
		Displayable actions = Handset.waitFor("Actions (*)");
		assertArrayEquals(new String[] {"No actions available"}, Handset.rows());
		Handset.choose("No actions available");
		// The pause gives an action that was wrongly started time to show up before the screen and
		// the busy flag are checked.
		Thread.sleep(300);
		assertSame(actions, Handset.current());
		assertFalse(Handset.midlet.busy);
	}
}
