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
	private int offset;

	/** @see #setEnabled */
	private boolean enabled;

	// Constructor, the interval starts at full hour and is 60 minutes long;
	// minute and endHour are not used
	public TimeRange(int hour, int minute, int endHour, int offset) {
		this.setTime(hour, 0, 60, offset);
		this.enabled = true;
	}
	
	/** Sets start time and offset; end time is start time plus the given minutes. */
	public final void setTime(
				  int	 inParRawHour
			   ,int	 inParRawMinute
			   ,int	 inParRawEndTimeInMinutes
			   ,int	 inParRawGMTOffsetInMinutes
	) {
		
		this.hour = inParRawHour;
		this.minute = inParRawMinute;
		
		// The end hour is not wrapped at midnight: 23:00 plus 60 minutes gives endHour 24,
		// endMinute 0.
		this.endHour = (this.hour * 60 + this.minute + 
			inParRawEndTimeInMinutes) / 60;
		this.endMinute = (this.hour * 60 + this.minute + 
			inParRawEndTimeInMinutes) % 60;
		
		// The offset is only stored, in minutes as passed; it is never applied to hour or minute.
		this.offset = inParRawGMTOffsetInMinutes;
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
	public final String format(short dateFormat) {
		
		// Any other format code yields "***".
		if(dateFormat == 2)
		{
			return("" + 
				padTwoDigits(this.hour) + "-" +
				padTwoDigits(this.endHour)
			);
		}
		
		else if(dateFormat == 1)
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
	
	final public int getOffset() {
		return this.offset;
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
