package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

// J1: the platform starts the MIDlet; the start screen hands over to the main menu
public class StartTest
{
	@Test
	public void startReachesMainMenu()
	{
		Handset.start();
		assertArrayEquals(new String[] {"Select Action", "Options", "Instructions", "About"}, Handset.rows());
	}
}
