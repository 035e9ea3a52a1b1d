package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

// 180 degrees are 720 minutes: west counts positive, east negative in both parts
public class LongitudeOffsetTest
{
	private static int[] offset(char direction)
	{
		LongitudeOffset location = new LongitudeOffset("x", 15, 30, direction);
		return new int[] {location.timeOffsetHours, location.timeOffsetMinutes};
	}

	@Test
	public void westIsPositiveAndEastNegative()
	{
		assertArrayEquals(new int[] {1, 2}, offset('W'));
		assertArrayEquals(new int[] {-1, -2}, offset('E'));
	}
}
