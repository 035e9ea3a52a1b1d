package unnamed;

//
// Class represents one location - longitude, name and time offset.
//
final public class LongitudeOffset 
{
	//---------------------------------------------------------------------------
	// Variables
	
	String name;
	
	// Degrees
	int degrees;
	
	// Minutes
	int minutes;
	
	// Direction (east E / west W) from Greenwich meridian
	char direction;
	
	int timeOffsetHours;
	int timeOffsetMinutes;
		
	//---------------------------------------------------------------------------
	// Methods
	
	//
	// Constructor
	//
	public LongitudeOffset(
		String name,
		int degrees,
		int minutes,
		char direction
		)
		{
			this.name = name;
			
			// Degrees can vary from 0 to 180
			this.degrees = degrees;
			
			// Minutes can vary from 0 to 59
			this.minutes = minutes;
			
			// Direction is only E - east or W - west
			this.direction = direction;
			
			// Compute time offset in minutes
			int offset =
				(
					(
						this.degrees * 60 + this.minutes
					) * 720
				) /
				(
					180 * 60
				);
			
			// Write computed time to variables
			if(direction == 'W')
			{
				// 180 degrees maps to 720 minutes, i.e. 4 minutes per degree. Example: 15°30'
				// gives 930*720/10800 = 62, so 1 h 2 min. West is positive and east negative, with
				// both parts carrying the sign (-1 h -2 min).
				timeOffsetHours = offset / 60;
				timeOffsetMinutes = offset % 60;
			}
			else
			{
				timeOffsetHours = -offset / 60;
				timeOffsetMinutes = -offset % 60;
			}
		}	
}
