package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Starts the MIDlet as MicroEmulator does and works its screens as a user would. */
final class Handset
{
	static FortuneHours midlet;

	/** The weekday table of the action Business. */
	static final int[] BUSINESS = {800, 45, 500, 955, 200, 650, 350};

	/** Starts the MIDlet with the descriptor that ships with the main code; waits for the main menu. */
	static void start(String... options)
	{
		ArrayList<String> args = new ArrayList<String>();
		for (String option : options)
			args.add(option);
		for (String arg : new String[] {"--appclassloader", "system", "--propertiesjad",
			"src/main/resources/META-INF/MANIFEST.MF", "unnamed.FortuneHours"})
			args.add(arg);
		Headless.main(args.toArray(new String[0]));
		midlet = FortuneHours.instance;
		assertNotNull("MIDlet created", midlet);
		waitFor("Fortune Hours");
	}

	static Displayable current()
	{
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Waits, five seconds at most, for a screen that passes the check. */
	static Displayable waitFor(Predicate<Displayable> check, String what)
	{
		for (int i = 0; i < 250; i++)
		{
			Displayable shown = current();
			if (shown != null && check.test(shown))
				return shown;
			try
			{
				Thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		}
		fail("waited for " + what + ", shown: " + (current() == null ? null : current().getTitle()));
		return null;
	}

	static Displayable waitFor(String title)
	{
		return waitFor(d -> !(d instanceof Canvas) && title.equals(d.getTitle()), title);
	}

	static Form waitForForm(String title)
	{
		return (Form) waitFor(d -> d instanceof Form && title.equals(d.getTitle()), title);
	}

	static FortuneCanvas waitForResults()
	{
		return (FortuneCanvas) waitFor(d -> d instanceof FortuneCanvas, "results");
	}

	/** The commands the current screen shows, by label. */
	static Command command(String label)
	{
		DisplayAccess access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		for (Enumeration e = access.getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();)
		{
			Command c = ((CommandUI) e.nextElement()).getCommand();
			if (c.getLabel().equals(label))
				return c;
		}
		return null;
	}

	/** Runs the step on the emulator's event thread, after its pending paints, as the platform calls a MIDlet. */
	static void onEventThread(final Runnable step)
	{
		final Throwable[] thrown = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(midlet).callSerially(() -> {
			try
			{
				step.run();
			}
			catch (Throwable t)
			{
				thrown[0] = t;
			}
			done.countDown();
		});
		try
		{
			if (!done.await(5, TimeUnit.SECONDS))
				fail("event thread busy");
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
		if (thrown[0] instanceof Error)
			throw (Error) thrown[0];
		if (thrown[0] != null)
			throw new RuntimeException(thrown[0]);
	}

	static void press(String label)
	{
		Command c = command(label);
		assertNotNull(label + " shown", c);
		Displayable shown = current();
		onEventThread(() -> MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(c, shown));
	}

	/** Selects a row of the current list, as the select key does; "Zodiac" finds "Zodiac(Leo)" too. */
	static void choose(String row)
	{
		List list = (List) current();
		for (int i = 0; i < list.size(); i++)
			if (list.getString(i).equals(row) || list.getString(i).startsWith(row + "("))
			{
				list.setSelectedIndex(i, true);
				onEventThread(() -> MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(List.SELECT_COMMAND, list));
				return;
			}
		fail("no row " + row + " in " + list.getTitle());
	}

	static String[] rows()
	{
		List list = (List) current();
		String[] rows = new String[list.size()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = list.getString(i);
		return rows;
	}

	/** Ticks the rows of the current multiple-choice list as given. */
	static void tick(boolean... ticked)
	{
		((List) current()).setSelectedFlags(ticked);
	}

	/** Presses Back until the main menu shows. */
	static void home()
	{
		while (!"Fortune Hours".equals(current().getTitle()) || current() instanceof Canvas)
		{
			Displayable shown = current();
			if (!(shown instanceof Canvas))
				waitFor(d -> !midlet.busy, "actions usable");
			press("Back");
			waitFor(d -> d != shown, "Back");
		}
	}

	/** Main menu, Select Action (once the last results are let go), an action: its results. */
	static FortuneCanvas openResults(String action)
	{
		choose("Select Action");
		waitFor(d -> d instanceof List && d.getTitle().startsWith("Actions"), "actions");
		waitFor(d -> !midlet.busy, "actions usable");
		choose(action);
		return waitForResults();
	}

	/** The results in numbers. */
	static FortuneCanvas openNumbers(String action)
	{
		FortuneCanvas canvas = openResults(action);
		if (command("Num") != null)
			press("Num");
		return canvas;
	}

	static void key(FortuneCanvas canvas, int gameAction)
	{
		onEventThread(() -> canvas.keyPressed(canvas.getKeyCode(gameAction)));
	}

	/** A drag on the results, as the touch screen gives it. */
	static void drag(FortuneCanvas canvas, int fromX, int fromY, int toX, int toY)
	{
		onEventThread(() -> {
			canvas.pointerPressed(fromX, fromY);
			canvas.pointerDragged(toX, toY);
		});
	}

	/** The shown rows of the results, without the header. */
	static String[] rows(FortuneCanvas canvas)
	{
		String[] texts = painted(canvas);
		return Arrays.copyOfRange(texts, 1, texts.length);
	}

	/** Every row of the results, scrolled through from the top. */
	static ArrayList<String> allRows(FortuneCanvas canvas)
	{
		for (int i = 0; i < 24; i++)
			key(canvas, Canvas.UP);
		ArrayList<String> all = new ArrayList<String>(Arrays.asList(rows(canvas)));
		for (int i = 0; i < 24; i++)
		{
			key(canvas, Canvas.DOWN);
			String[] shown = rows(canvas);
			if (!shown[shown.length - 1].equals(all.get(all.size() - 1)))
				all.add(shown[shown.length - 1]);
		}
		return all;
	}

	/** A numbers row: "HH:MM-HH:MM= value" for the entry at the hour, minute and value given. */
	static String row(int hour, int minute, int value)
	{
		return TimeRange.padTwoDigits(hour) + ":" + TimeRange.padTwoDigits(minute) + "-"
			+ TimeRange.padTwoDigits(hour + 1) + ":" + TimeRange.padTwoDigits(minute) + "= " + value;
	}

	/** Where hour h of the day dayShift days from today falls in a weekday table: (day + 5h) mod 7. */
	static int weekday(int dayShift, int hour)
	{
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		return ((today + dayShift + 5 * hour) % 7 + 7) % 7;
	}

	/** The header's date, dayShift days from today: "dd-MON". */
	static String date(int dayShift)
	{
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, dayShift);
		return TimeRange.padTwoDigits(day.get(Calendar.DATE)) + "-"
			+ "JANFEBMARAPRMAYJUNJULAUGSEPOCTNOVDEC".substring(day.get(Calendar.MONTH) * 3, day.get(Calendar.MONTH) * 3 + 3);
	}

	/** Selects a row and waits for the screen it opens. */
	static Displayable open(String row, String title)
	{
		choose(row);
		return waitFor(title);
	}

	/** Main menu, Options, Location: the location list. */
	static void openLocations()
	{
		open("Options", "Options");
		open("Location", "Location");
	}

	/** Fills the location form shown and presses Select; direction 0 is East, 1 West. */
	static void submitLocation(String name, String degrees, String minutes, int direction)
	{
		Form form = (Form) current();
		((TextField) form.get(0)).setString(name);
		((TextField) form.get(1)).setString(degrees);
		((TextField) form.get(2)).setString(minutes);
		((ChoiceGroup) form.get(3)).setSelectedIndex(direction, true);
		press("Select");
	}

	/** From the location list: Favorites, New Location, the empty form. */
	static Form newLocationForm()
	{
		open("Favorites", "Favorites");
		choose("New Location");
		return waitForForm("New Location");
	}

	/** The new location form filled, Select, the location list again. */
	static void newLocation(String name, String degrees, String minutes, int direction)
	{
		newLocationForm();
		submitLocation(name, degrees, minutes, direction);
		waitFor("Location");
	}

	/** The error screen shows the message; its Back returns to the given screen. */
	static void assertAlert(String message, Displayable returnTo)
	{
		Form alert = waitForForm("Error");
		assertEquals(message, ((StringItem) alert.get(0)).getText());
		press("Back");
		waitFor(d -> d == returnTo, "return from the alert");
	}

	/** The texts the canvas draws: the header first, then one per shown row. */
	static String[] painted(FortuneCanvas canvas)
	{
		final ArrayList<String> texts = new ArrayList<String>();
		onEventThread(() -> canvas.paint(new Graphics()
		{
			public void drawString(String text, int x, int y, int anchor)
			{
				texts.add(text);
			}

			public void setFont(Font font)
			{
			}

			public void setColor(int red, int green, int blue)
			{
			}

			public void fillRect(int x, int y, int width, int height)
			{
			}

			public void drawImage(Image image, int x, int y, int anchor)
			{
			}
		}));
		return texts.toArray(new String[0]);
	}
}
