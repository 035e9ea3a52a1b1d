/*
 * Holds the MIDlet's user-visible texts and resource paths in one String array addressed by short
 * index constants. The static block gives each constant the next value of indexCounter, starting
 * at 0, and records the final count in stringCount. The constructor then sizes the array from that
 * count and fills each slot, which depends on the static block having run first; class
 * initialization guarantees that. getString reads a slot with a bounds check, and the static
 * loadImage turns a path string from the table into an Image, answering null when the resource
 * cannot be read.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * This class contains string resources for MIDLet.
 * 
 * All strings are identified by a name, which is index.
 * 
 * This class contains also mechanism to count these indices,
 * so that all indices are uniquely determined.
 */
final public class ResourceTable
{
	//---------------------------------------------------------------------------
	// Constants
	//---------------------------------------------------------------------------
	
	// NOTE: Don't assign explicit numbers to index identificators here.
	// All identificators get successive values during static initialization.
	
	// Program Exit
	final static short exitIndex;
	// Back
	final static short backIndex;
	// Graph
	final static short graphIndex;
	// Numeric
	final static short numIndex;
	// Select
	final static short selectIndex;
	// Actions
	final static short actionsIndex;
	// Action Filter
	final static short actionFilterIndex;
	// Zodiac Sign
	final static short zodiacSignIndex;
	// Fortune Hours
	final static short fortuneHoursIndex;
	// Time filter in GMT time zone
	final static short timeFilterGmtIndex;
	// Options
	final static short optionsIndex;
	// Location
	final static short locationIndex;
	// Favorites
	final static short favoritesIndex;
	// World cities
	final static short worldCitiesIndex;
	// Empty string
	final static short emptyIndex;
	// "Select Action"
	final static short selectActionIndex;
	// "Action Filter"
	final static short actionFilterShortIndex;
	// Zodiac
	final static short zodiacIndex;
	// Time Filter
	final static short timeFilterIndex;
	// Options
	final static short optionsShortIndex;
	// Location
	final static short locationShortIndex;
	// Location screen item - DST On
	final static short dstOnIndex;
	// Location screen item - DST Off
	final static short dstOffIndex;
	// Instructions
	final static short instructionsIndex;
	// Favorites
	final static short favoritesShortIndex;
	// World cities
	final static short worldCitiesShortIndex;
	// Add from World City
	final static short addFromWorldCityIndex;
	// New Location
	final static short newLocationIndex;
	// Edit Location
	final static short editLocationIndex;
	// Delete Location
	final static short deleteLocationIndex;
	// About
	final static short aboutIndex;
	// Fortune Hours
	final static short fortuneHoursShortIndex;
	// Sun
	final static short sunIndex;
	// Moon
	final static short moonIndex;
	// Mars
	final static short marsIndex;
	// Mercury
	final static short mercuryIndex;
	// Jupiter
	final static short jupiterIndex;
	// Venus
	final static short venusIndex;
	// Saturn
	final static short saturnIndex;
	// Unknown sign
	final static short unknownSignIndex;
	// Aries
	final static short ariesIndex;
	// Taurus
	final static short taurusIndex;
	// Gemini
	final static short geminiIndex;
	// Cancer
	final static short cancerIndex;
	// Leo
	final static short leoIndex;
	// Virgo
	final static short virgoIndex;
	// Libra
	final static short libraIndex;
	// Scorpio
	final static short scorpioIndex;
	// Sagittarius;
	final static short sagittariusIndex;
	// Capricorn;
	final static short capricornIndex;
	// Aquarius;
	final static short aquariusIndex;
	// Pisces
	final static short piscesIndex;
	// Version
	final static short versionIndex;
	// Copyright
	final static short copyrightIndex;
	// All rights reserved
	final static short allRightsReservedIndex;
	// Web site
	final static short websiteIndex;
	// New Location
	final static short newLocationTitleIndex;
	// Edit Location
	final static short editLocationTitleIndex;
	// Location
	final static short locationTitleIndex;
	// Degrees
	final static short degreesIndex;
	// Minutes
	final static short minutesIndex;
	// Direction
	final static short directionIndex;
	// East
	final static short eastIndex;
	// West
	final static short westIndex;
	// Error
	final static short errorIndex;
	// Business
	final static short businessIndex;
	// Health
	final static short healthIndex;
	// Learning
	final static short learningIndex;
	// Love
	final static short loveIndex;
	// Shopping
	final static short shoppingIndex;
	// Sport
	final static short sportIndex;
	// Relaxation
	final static short relaxationIndex;
	// Hard work
	final static short hardWorkIndex;
	// Thinking
	final static short thinkingIndex;
	// Travelling
	final static short travellingIndex;
	// "No actions available"
	final static short noActionsIndex;
	// Instructions text
	final static short instructionsTextIndex;
	// "Name must be unique!"
	final static short nameUniqueIndex;
	// "Degree must be in interval 0 ... 180!"
	final static short degreeRangeErrorIndex;
	// "Minutes must be in interval 0...59!"
	final static short minutesRangeErrorIndex;
	// Zodiac sign images
	final static short zodNoneImageIndex;
	/**
	 * One image path index per zodiac sign, declared in the same sign order as the sign names
	 * above; the static block assigns them in that order too.
	 */
	final static short zodAriesImageIndex;
	final static short zodTaurusImageIndex;
	final static short zodGeminiImageIndex;
	final static short zodCancerImageIndex;
	final static short zodLeoImageIndex;
	final static short zodVirgoImageIndex;
	final static short zodLibraImageIndex;
	final static short zodScorpioImageIndex;
	final static short zodSagittariusImageIndex;
	final static short zodCapricornImageIndex;
	final static short zodAquariusImageIndex;
	final static short zodPiscesImageIndex;
	// Arrow icons
	final static short upIconIndex;
	// Name
	final static short nameIndex;
	final static short downIconIndex;
	//---------------------------------------------------------------------------
	// Variables
	//---------------------------------------------------------------------------
	
	// Counts indices, begins with 0;
	static private short indexCounter = 0;
	
	// Table length, counted during initialization
	static private short stringCount;
	
	// Table of strings
	private String [] strings;
	
	//---------------------------------------------------------------------------
	// Methods
	//---------------------------------------------------------------------------
	
	// Static constructor
	static 
	{
		// Assign indices to id
		
		exitIndex = indexCounter++;
		// Each line takes the current counter and then increments it: exitIndex gets 0, backIndex
		// 1, and so on in the order of this block, not the order of the declarations. Inserting a
		// line here shifts every later index by one, which is harmless while every slot is stored
		// and read through the constants rather than by literal number.
		backIndex = indexCounter++;
		// graphIndex (2) and numIndex (3) also serve FortuneCanvas as its display mode codes: its
		// static displayMode starts at graphIndex and commandAction switches it between the two,
		// so these two must keep distinct values.
		graphIndex = indexCounter++;
		numIndex = indexCounter++;
		selectIndex = indexCounter++;
		actionsIndex = indexCounter++;
		actionFilterIndex = indexCounter++;
		zodiacSignIndex = indexCounter++;
		fortuneHoursIndex = indexCounter++;
		timeFilterGmtIndex = indexCounter++;
		optionsIndex = indexCounter++;
		locationIndex = indexCounter++;
		favoritesIndex = indexCounter++;
		worldCitiesIndex = indexCounter++;
		emptyIndex = indexCounter++;
		selectActionIndex = indexCounter++;
		actionFilterShortIndex = indexCounter++;
		zodiacIndex = indexCounter++;
		timeFilterIndex = indexCounter++;
		optionsShortIndex = indexCounter++;
		locationShortIndex = indexCounter++;
		dstOnIndex = indexCounter++;
		dstOffIndex = indexCounter++;
		instructionsIndex = indexCounter++;
		favoritesShortIndex = indexCounter++;
		worldCitiesShortIndex = indexCounter++;
		addFromWorldCityIndex = indexCounter++;
		newLocationIndex = indexCounter++;
		editLocationIndex = indexCounter++;
		deleteLocationIndex = indexCounter++;
		aboutIndex = indexCounter++;
		fortuneHoursShortIndex = indexCounter++;
		// The seven planet names occupy the consecutive run 32 to 38, sunIndex through
		// saturnIndex.
		sunIndex = indexCounter++;
		moonIndex = indexCounter++;
		marsIndex = indexCounter++;
		mercuryIndex = indexCounter++;
		jupiterIndex = indexCounter++;
		venusIndex = indexCounter++;
		saturnIndex = indexCounter++;
		unknownSignIndex = indexCounter++;
		// The twelve sign names take 40 to 51, directly after unknownSignIndex at 39.
		ariesIndex = indexCounter++;
		taurusIndex = indexCounter++;
		geminiIndex = indexCounter++;
		cancerIndex = indexCounter++;
		leoIndex = indexCounter++;
		virgoIndex = indexCounter++;
		libraIndex = indexCounter++;
		scorpioIndex = indexCounter++;
		sagittariusIndex = indexCounter++;
		capricornIndex = indexCounter++;
		aquariusIndex = indexCounter++;
		piscesIndex = indexCounter++;
		versionIndex = indexCounter++;
		copyrightIndex = indexCounter++;
		allRightsReservedIndex = indexCounter++;
		websiteIndex = indexCounter++;
		newLocationTitleIndex = indexCounter++;
		editLocationTitleIndex = indexCounter++;
		locationTitleIndex = indexCounter++;
		degreesIndex = indexCounter++;
		minutesIndex = indexCounter++;
		directionIndex = indexCounter++;
		eastIndex = indexCounter++;
		westIndex = indexCounter++;
		errorIndex = indexCounter++;
		// The ten action names take the consecutive run 65 (businessIndex) to 74
		// (travellingIndex).
		businessIndex = indexCounter++;
		healthIndex = indexCounter++;
		learningIndex = indexCounter++;
		loveIndex = indexCounter++;
		shoppingIndex = indexCounter++;
		sportIndex = indexCounter++;
		relaxationIndex = indexCounter++;
		hardWorkIndex = indexCounter++;
		thinkingIndex = indexCounter++;
		travellingIndex = indexCounter++;
				
		// noActionsIndex gets 75, and the messages that follow run up to minutesRangeErrorIndex at
		// 79.
		noActionsIndex = indexCounter++;	
		instructionsTextIndex = indexCounter++;
		nameUniqueIndex = indexCounter++;
		degreeRangeErrorIndex = indexCounter++;
		minutesRangeErrorIndex = indexCounter++;

		// zodNoneImageIndex gets 80 and the sign images 81 to 92, in the same sign order as
		// ariesIndex to piscesIndex (40 to 51). Each sign's image index is therefore its name
		// index plus 41, and unknownSignIndex (39) plus 41 lands on zodNoneImageIndex. This
		// pairing lasts only while both runs keep the same order and no line is inserted into just
		// one of them.
		zodNoneImageIndex = indexCounter++;
		zodAriesImageIndex = indexCounter++;
		zodTaurusImageIndex = indexCounter++;
		zodGeminiImageIndex = indexCounter++;
		zodCancerImageIndex = indexCounter++;
		zodLeoImageIndex = indexCounter++;
		zodVirgoImageIndex = indexCounter++;
		zodLibraImageIndex = indexCounter++;
		zodScorpioImageIndex = indexCounter++;
		zodSagittariusImageIndex = indexCounter++;
		zodCapricornImageIndex = indexCounter++;
		zodAquariusImageIndex = indexCounter++;
		zodPiscesImageIndex = indexCounter++;
		
		upIconIndex = indexCounter++;
		// nameIndex sits between the two arrow icons and so gets 94. Its text is stored among the
		// location form labels in the constructor, which works because slots are written by index,
		// not by position.
		nameIndex = indexCounter++;
		// Last assignment: downIconIndex is 95, so the count recorded below is 96.
		downIconIndex = indexCounter++;
			
		// Set table length
		stringCount = indexCounter;
	}
	
	//
	//	Constructor, initialize strings 
	//
	public ResourceTable()
	{
		// stringCount is 96 once the static block has run, so valid slots are 0 to 95. A new
		// constant that is counted but never given a string here would leave its slot null for
		// getString to return.
		strings = new String[stringCount];
		
		// Slots are filled by constant, so the order of these lines does not matter; each of the
		// 96 indices gets a string somewhere in this constructor.
		strings[exitIndex] = "Exit";
		strings[backIndex] = "Back";
		// Back, Graph and Num become the labels of FortuneCanvas's back command and its two
		// mode-switch commands.
		strings[graphIndex] = "Graph";
		strings[numIndex] = "Num";
		strings[selectIndex] = "Select";
		strings[actionsIndex] = "Actions";
		strings[actionFilterIndex] = "Action Filter";
		strings[zodiacSignIndex] = "Zodiac Sign";
		strings[fortuneHoursIndex] = "Fortune Hours";
		strings[timeFilterGmtIndex] = "Time Filter (GMT)";
		strings[optionsIndex] = "Options";
		strings[locationIndex] = "Location";
		strings[favoritesIndex] = "Favorites";
		strings[worldCitiesIndex] = "World Cities";
		strings[emptyIndex] = "";
		strings[selectActionIndex] = "Select Action";
		strings[actionFilterShortIndex] = "Action Filter";
		strings[zodiacIndex] = "Zodiac";
		strings[timeFilterIndex] = "Time Filter";
		strings[optionsShortIndex] = "Options";
		strings[locationShortIndex] = "Location";
		strings[dstOnIndex] = "DST(On)";
		strings[dstOffIndex] = "DST(Off)";
		strings[instructionsIndex] = "Instructions";
		strings[favoritesShortIndex] = "Favorites";
		strings[worldCitiesShortIndex] = "World Cities";
		strings[addFromWorldCityIndex] = "Add from World City";
		strings[newLocationIndex] = "New Location";
		strings[editLocationIndex] = "Edit Location";
		strings[deleteLocationIndex] = "Delete Location";
		strings[aboutIndex] = "About";
		strings[fortuneHoursShortIndex] = "Fortune Hours";
		// The planet names are padded with trailing spaces to seven characters, the length of
		// Mercury and Jupiter, so all seven names have equal length.
		strings[sunIndex] = "Sun    ";
		strings[moonIndex] = "Moon   ";
		strings[marsIndex] = "Mars   ";
		strings[mercuryIndex] = "Mercury";
		strings[jupiterIndex] = "Jupiter";
		strings[venusIndex] = "Venus  ";
		strings[saturnIndex] = "Saturn ";
		strings[unknownSignIndex] = "?";
		strings[ariesIndex] = "Aries";
		strings[taurusIndex] = "Taurus";
		strings[geminiIndex] = "Gemini";
		strings[cancerIndex] = "Cancer";
		strings[leoIndex] = "Leo";
		strings[virgoIndex] = "Virgo";
		strings[libraIndex] = "Libra";
		strings[scorpioIndex] = "Scorpio";
		strings[sagittariusIndex] = "Saggitarius";
		strings[capricornIndex] = "Capricorn";
		strings[aquariusIndex] = "Aquarius";
		strings[piscesIndex] = "Pisces";
		strings[versionIndex] = "Version";
		strings[copyrightIndex] = "Copyright \u00a9 2012";
		strings[allRightsReservedIndex] = "All rights reserved.";
		strings[websiteIndex] = "www.developer.example";
		strings[newLocationTitleIndex] = "New Location";
		strings[editLocationTitleIndex] = "Edit Location";
		strings[locationTitleIndex] = "Location";
		strings[degreesIndex] = "Degrees";
		strings[minutesIndex] = "Minutes";
		strings[directionIndex] = "Direction";
		strings[eastIndex] = "East";
		strings[westIndex] = "West";
		strings[nameIndex] = "Name";
		strings[errorIndex] = "Error";
		strings[businessIndex] = "Business";
		strings[healthIndex] = "Health";
		strings[learningIndex] = "Learning";
		strings[loveIndex] = "Love";
		strings[shoppingIndex] = "Shopping";
		strings[sportIndex] = "Sport";
		strings[relaxationIndex] = "Relaxation";
		strings[hardWorkIndex] = "Hard work";
		strings[thinkingIndex] = "Thinking";
		strings[travellingIndex] = "Travelling";
		
		// Image paths begin with a slash, which Image.createImage treats as an absolute resource
		// path inside the application JAR; these slots hold paths that loadImage can turn into
		// images, not display text.
		strings[zodNoneImageIndex] = "/zodNone.png";
		strings[zodAriesImageIndex] = "/zodAri.png";
		strings[zodTaurusImageIndex] = "/zodTau.png";
		strings[zodGeminiImageIndex] = "/zodGem.png";
		strings[zodCancerImageIndex] = "/zodCan.png";
		strings[zodLeoImageIndex] = "/zodLeo.png";
		strings[zodVirgoImageIndex] = "/zodVir.png";
		strings[zodLibraImageIndex] = "/zodLib.png";
		strings[zodScorpioImageIndex] = "/zodSco.png";
		strings[zodSagittariusImageIndex] = "/zodSag.png";
		strings[zodCapricornImageIndex] = "/zodCap.png";
		strings[zodAquariusImageIndex] = "/zodAqu.png";
		strings[zodPiscesImageIndex] = "/zodPsc.png";
		
		// FortuneCanvas passes these two paths to loadImage. When a file is missing it gets null
		// and skips drawing that arrow, and an absent up arrow also leaves arrowWidth at 0.
		strings[upIconIndex] = "/up.png";
		strings[downIconIndex] = "/down.png";
		
		strings[noActionsIndex] = "No actions available";
		// A single long help text; the embedded newline is the only forced line break in it.
		strings[instructionsTextIndex] = "Fortune Hours calculates the most propitious hour of day for performing a certain action. Choose 'Select Action' from the main menu and then select the item from actions list. You will see the results as graphic representation. Press the 'Num' button and you will see data as numeric values in interval from 0 up to 1000. You may scroll the results screen by pressing UP and DOWN. You can obtain also the data for previous or next day by pressing LEFT or RIGHT. In 'Options / TimeFilter' you can specify, which hours to display in results screen. Likewise menu 'Options / ActionFilter' sets what actions are available in the 'Actions' menu. Results will turn out more precisely if you specify your zodiac sign in menu 'Options/Zodiac'.\nIMPORTANT! By default results are calculated for Greenwich time zone (GMT). You should enter coordinates of your location for local time calculation. You can select the location from the small list of world cities in 'Options / Location / WorldCities' menu. If your place is not found, you can enter your longitude using 'Options / Favorites' menu. Also required is whether Daylight Savings Time (DST) is in effect.";
		strings[nameUniqueIndex] = "Name must be unique!";
		// These two messages state the accepted ranges as text only; nothing in this class checks
		// the values.
		strings[degreeRangeErrorIndex] = "Degree must be in interval 0 ... 180!";
		strings[minutesRangeErrorIndex] = "Minutes must be in interval 0...59!";
	}
	
	//
	// Load image from current path, wrapper method 
	//
	public static Image loadImage(String path)
	{
		// Only IOException is turned into null here; any other exception thrown by createImage
		// propagates to the caller.
		try
		{
			return(Image.createImage(path));
		}
		catch (IOException ioe)
		{
			// null signals an unreadable resource, so callers must test for it before drawing, as
			// FortuneCanvas does for both arrows.
			return(null);
		}
	}
	
	//
	//	Get string with respect to index range
	//
	final String getString(int stringIndex)
	{
		// Rejects negative indices and any at or past the table length of 96, so 0 to 95 pass. The
		// message reports the length rather than the highest valid index; for example,
		// getString(96) throws with id=96 and max=96.
		if (stringIndex < 0 || stringIndex >= strings.length)
			throw new IllegalArgumentException("id="+stringIndex+" is out of bounds. max="+strings.length);
		// The constructor fills the whole table, so for any current constant this returns a
		// string, never null.
		return strings[stringIndex];
	}
	
	//---------------------------------------------------------------------------
}
