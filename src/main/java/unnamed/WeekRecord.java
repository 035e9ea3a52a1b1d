package unnamed;

//
// Class represents an action and its weekday values.
//
public final class WeekRecord
{
	// Name of the action
	public String name;
	
	// One value for each day of week
	public int [] dayValues = new int [] {0,0,0,0,0,0,0};

	// True while the action is ticked in the action filter
	boolean enabled;

	//---------------------------------------------------------------------------
	// Methods
	
	// Constructor
	public WeekRecord(
		int dayValue0,
		int dayValue1,
		int dayValue2,
		int dayValue3,
		int dayValue4,
		int dayValue5,
		int dayValue6,
		String name
		)
	{		
		// dayValues always holds exactly seven entries in constructor argument order, 0 to 6.
		// Every action starts enabled; the action filter can untick it.
		this.name = name;
		this.dayValues[0] = dayValue0;
		this.dayValues[1] = dayValue1;
		this.dayValues[2] = dayValue2;
		this.dayValues[3] = dayValue3;
		this.dayValues[4] = dayValue4;
		this.dayValues[5] = dayValue5;
		this.dayValues[6] = dayValue6;
		
		enabled = true;
	}
}
