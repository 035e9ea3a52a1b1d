package unnamed;

import org.junit.Before;
import org.junit.BeforeClass;

/** One MIDlet start for the test class; each test begins at the main menu. */
abstract class StartedMidlet
{
	@BeforeClass
	public static void start()
	{
		Handset.start();
	}

	@Before
	public void home()
	{
		Handset.home();
	}
}
