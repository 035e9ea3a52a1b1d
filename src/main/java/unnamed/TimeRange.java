package unnamed;

//  Class TimeRange
//
//  Record, which specifies a span of time.
public final class TimeRange {

	/** @see #setTime */
	private int hour;
	
	/** @see #setTime */
	private int minute;

	/** @see #setTime */
	private int endHour;
	
	/** @see #setTime */
	private int endMinute;

	/** @see #setTime */
	private int weekday;

	/** @see #setEnabled */
	private boolean enabled;

	// Constructor, the interval starts at full hour and is 60 minutes long;
	// minute and lengthInMinutes are not used
	public TimeRange(int hour, int minute, int lengthInMinutes, int weekday) {
		this.setTime(hour, 0, 60, weekday);
		this.enabled = true;
	}
	
	/** Sets start time and weekday; end time is start time plus the given minutes. */
	public final void setTime(
				  int	 inParRawHour
			   ,int	 inParRawMinute
			   ,int	 inParRawLengthInMinutes
			   ,int	 inParRawWeekday
	) {
		
		this.hour = inParRawHour;
		this.minute = inParRawMinute;
		
		// The end hour is not wrapped at midnight: 23:00 plus 60 minutes gives endHour 24,
		// endMinute 0.
		this.endHour = (this.hour * 60 + this.minute + 
			inParRawLengthInMinutes) / 60;
		this.endMinute = (this.hour * 60 + this.minute + 
			inParRawLengthInMinutes) % 60;
		
		// The weekday is only stored; it picks the action's value for this hour.
		this.weekday = inParRawWeekday;
	}
	
	/**
	*  Marks whether the interval is of interest.
	* */
	public final void setEnabled(boolean inParEnabled) {
		this.enabled = inParEnabled;
	}
	
	/** @see #setEnabled(boolean) */
	public final boolean getEnabled()
	{
		return(this.enabled);
	}
	
	// Format 2 gives "HH-HH", format 1 gives "HH:MM-HH:MM"
	public final String format(short timeFormat) {
		
		// Any other format code yields "***".
		if(timeFormat == 2)
		{
			return("" + 
				padTwoDigits(this.hour) + "-" +
				padTwoDigits(this.endHour)
			);
		}
		
		else if(timeFormat == 1)
		{
			return("" + 
				padTwoDigits(this.hour) + ":" +
				padTwoDigits(this.minute) + "-" +
				padTwoDigits(this.endHour) + ":" +
				padTwoDigits(this.endMinute)
			);
		}
		else
			return("***");
	}
	
	final public int getWeekday() {
		return this.weekday;
	}
	
	public static String padTwoDigits(int number) {

		String str = "" + number;
		
		// If the length is not two used 0 as padding character
		if(str.length() == 1)
		{
			str = "0" + str;
		}

		return(str);
	}
	//---------------------------------------------------------------------------
}
