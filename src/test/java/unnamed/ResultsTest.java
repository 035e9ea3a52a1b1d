/*
 * Opens the Business results and checks what the canvas paints: each hour's value from the weekday
 * table, the Num and Graph modes, scrolling by keys and drags, day changes and leaving. Rows are
 * read by painting the canvas into a recording Graphics.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// Results, graph / numbers, scroll, previous / next day, back
public class ResultsTest extends StartedMidlet
{
	/**
	 * Assumes the canvas is scrolled to the top. Row i must be hour i with minute 0 and the table
	 * value for that hour on the day dayShift days away, and the header must name the action and
	 * that day's date.
	 */
	private static void assertDay(FortuneCanvas canvas, int dayShift)
	{
		assertTrue(Handset.painted(canvas)[0].contains("Business, " + Handset.date(dayShift)));
		String[] rows = Handset.rows(canvas);
		for (int hour = 0; hour < rows.length; hour++)
			assertEquals(Handset.row(hour, 0, Handset.BUSINESS[Handset.weekday(dayShift, hour)]), rows[hour]);
	}

	@Test
	public void resultsRateEachHourByTheWeekdayTable()
	{
		FortuneCanvas canvas = Handset.openNumbers("Business");
		assertDay(canvas, 0);
		assertEquals(24, Handset.allRows(canvas).size());
	}

	@Test
	public void numAndGraphSwapModeAndCommand()
	{
		FortuneCanvas canvas = Handset.openNumbers("Business");
		// In numbers mode only Graph is offered, and after Graph only Num; in graph mode a row is
		// the bare time range.
		assertNull(Handset.command("Num"));
		Handset.press("Graph");
		assertNull(Handset.command("Graph"));
		assertEquals("00:00-01:00", Handset.rows(canvas)[0]);
		Handset.press("Num");
		assertNotNull(Handset.command("Graph"));
		assertEquals(Handset.row(0, 0, Handset.BUSINESS[Handset.weekday(0, 0)]), Handset.rows(canvas)[0]);
	}

	@Test
	public void scrollStopsAtBothEnds()
	{
		FortuneCanvas canvas = Handset.openResults("Business");
		int shown = Handset.rows(canvas).length;
		Handset.key(canvas, Canvas.UP);
		assertTrue(Handset.rows(canvas)[0].startsWith("00:00"));
		Handset.drag(canvas, 50, 120, 50, 60);
		assertTrue(Handset.rows(canvas)[0].startsWith("01:00"));
		for (int i = 0; i < 30; i++)
			Handset.key(canvas, Canvas.DOWN);
		// After 30 DOWN keys the window stops at the last full page: with 8 rows shown, its first
		// row is 16:00. The 60-pixel downward drag then moves it back one hour, to 15:00.
		assertTrue(Handset.rows(canvas)[0].startsWith(TimeRange.padTwoDigits(24 - shown) + ":00"));
		Handset.drag(canvas, 50, 60, 50, 120);
		assertTrue(Handset.rows(canvas)[0].startsWith(TimeRange.padTwoDigits(23 - shown) + ":00"));
	}

	@Test
	public void numbersAfterGraphScrolledToTheEndShowAFullWindow()
	{
		FortuneCanvas canvas = Handset.openNumbers("Business");
		Handset.press("Graph");
		for (int i = 0; i < 24; i++)
			Handset.key(canvas, Canvas.DOWN);
		// After graph mode has scrolled to its end, switching must show the same full window that
		// numbers mode reaches at its own end.
		Handset.press("Num");
		String[] switched = Handset.rows(canvas);
		for (int i = 0; i < 24; i++)
			Handset.key(canvas, Canvas.UP);
		for (int i = 0; i < 24; i++)
			Handset.key(canvas, Canvas.DOWN);
		assertArrayEquals(Handset.rows(canvas), switched);
	}

	@Test
	public void leftRightAndSidewaysDragMoveTheDay()
	{
		FortuneCanvas canvas = Handset.openNumbers("Business");
		Handset.key(canvas, Canvas.RIGHT);
		assertDay(canvas, 1);
		Handset.key(canvas, Canvas.LEFT);
		Handset.key(canvas, Canvas.LEFT);
		assertDay(canvas, -1);
		// A leftward drag of 100 pixels moves one day forward, and a rightward drag moves one day
		// back.
		Handset.drag(canvas, 150, 100, 50, 100);
		assertDay(canvas, 0);
		Handset.drag(canvas, 50, 100, 150, 100);
		assertDay(canvas, -1);
		Handset.key(canvas, Canvas.RIGHT);
	}

	@Test
	public void backLeavesActionsUsableAgain()
	{
		Handset.openResults("Business");
		Handset.press("Back");
		Handset.waitFor("Actions");
		Handset.waitFor(d -> !Handset.midlet.busy, "busy cleared");
		Handset.choose("Love");
		assertTrue(Handset.painted(Handset.waitForResults())[0].contains("Love, "));
	}
}
