/*
 * Runs a MIDP phone application that scores each hour of a day for a chosen activity. The scores
 * combine a per-weekday value for the activity, an optional zodiac-sign adjustment, a location's
 * time offset and a DST flag. The constructor builds every screen and restores saved settings
 * through loadRecords. After that, commandAction receives every command and dispatches on the
 * screen it came from, opening other screens or changing the shared selection fields. computeHours
 * writes a weekday into each of the 24 hourEntries, and getHourValue reads those entries for
 * scoring. Several fields such as loopIndex, countValue and pendingName serve as shared scratch
 * values across methods, and destroyApp writes the settings back to the same four record stores
 * that loadRecords reads.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The MIDlet is also the CommandListener of every screen it creates, so every command from those
 * screens goes to commandAction.
 */
public class FortuneHours
        extends MIDlet implements CommandListener {
    private Form entryForm;
    private Form aboutForm;
    private Form alertForm;
    private TextField nameField;
    private TextField degreesField;
    private TextField minutesField;
    private ChoiceGroup hemisphereGroup;
    /**
     * formMode is 1 when the entry form adds a new favorite and 2 when it replaces the favorite at
     * editIndex. It is set just before the form is shown and read by the form's OK handler.
     */
    private short formMode;
    /**
     * listMode is 1 when savedLocationList edits the chosen row and 2 when it deletes it.
     * showSavedLocations reads it for the title, and the list's select handler reads it for the
     * action.
     */
    private short listMode;
    /**
     * pickMode is 1 when a row of presetLocationList becomes the current location, and 2 when that
     * row is copied into the favorites. Whichever screen opens the preset list sets it first.
     */
    private short pickMode;
    /**
     * Holds the screen that showAlert returns to when dismissCommand is pressed on alertForm.
     */
    private Displayable returnScreen;
    private List mainMenu;
    private List actionFilterList;
    private List actionList;
    private List signList;
    private List timeFilterList;
    private List settingsList;
    private List locationList;
    private List locationOptionsList;
    private List savedLocationList;
    private List presetLocationList;
    private Calendar calendar;
    private ResourceTable resources;
    private static Command exitCommand;
    private static Command backCommand;
    private static Command okCommand;
    private static Command dismissCommand;
    private Display display;
    /**
     * loopIndex is an instance field shared as a loop counter and as a selected-row holder by the
     * constructor, loadRecords, the refresh methods, commandAction and destroyApp. A call to any
     * of them from inside a loop over loopIndex would overwrite the counter.
     */
    private int loopIndex;
    /**
     * countValue is reused in three ways: the number of saved favorites while loading, the parsed
     * degrees in the entry form, and the loop counter of the duplicate check when a preset is
     * copied.
     */
    private int countValue;
    /**
     * pendingMinutes holds the parsed minutes in the entry form. In the preset-copy branch it
     * holds a 0/1 flag for an already saved name.
     */
    private int pendingMinutes;
    private String selectedActionName;
    private Date date;
    private short timeStyle;
    /**
     * These counters hand out row numbers in the order the rows are appended. Each item constant
     * below therefore equals its row index, as long as the rows keep that append order.
     */
    private static short menuCounter;
    private static short settingsCounter;
    private static short locationOptionCounter;
    private static short selectActionItem;
    private static short settingsActionFilterItem;
    private static short settingsZodiacItem;
    private static short settingsTimeFilterItem;
    private static short settingsDstItem;
    private static short settingsLocationItem;
    private static short settingsItem;
    private static short helpItem;
    private static short aboutItem;
    private static short locationFromWorldCityItem;
    private static short locationNewItem;
    private static short locationEditItem;
    private static short locationDeleteItem;
    private RecordStore recordStore;
    /**
     * Set first in the constructor, so it points at this MIDlet before any other setup runs.
     */
    static FortuneHours instance;
    private String contentName;
    /**
     * Set to true when an action row is picked. While it is true, commandAction ignores every
     * command from actionList, so a second pick cannot start another results screen.
     */
    public boolean busy = false;
    private int selectedSignIndex = 0;

    /**
     * Cached signRulers[selectedSignIndex], -1 for no sign. The sign handler and loadRecords
     * update it together with the sign index.
     */
    private int selectedSignRuler = -1;
    /**
     * computeHours walks this array cyclically, one step per hour, starting at the position that
     * holds the day's number (DAY_OF_WEEK minus 1). For example, Tuesday gives 2, which sits at
     * position 6, so hours 0, 1 and 2 of an unshifted day get 2, 0 and 5.
     */
    private static final short[] weekdayOrder = {0, 5, 3, 1, 6, 4, 2};

    /**
     * The wrap bound for computeHours' cyclic walk, 7.
     */
    private static final int weekdayCount = weekdayOrder.length;

    /**
     * One entry per sign list position, 13 in all. Position 0 (no sign) maps to -1, which
     * getHourValue treats as "no adjustment". Positions 1..12 map to aspectTable rows 0..6.
     */
    private static final short[] signRulers = {-1, 2, 5, 3, 1, 0, 3, 5, 2, 4, 6, 6, 4};


    /**
     * A 7 by 7 table that is symmetric with a zero diagonal; each entry is 0 or one of ±23, ±36,
     * ±45. The row comes from signRulers for the chosen sign, and the column from the hour's
     * weekday.
     */
    private static final int[][] aspectTable = {{0, 0, -36, 0, 45, 36, -45}, {0, 0, -45, 0, 36, 36, -36}, {-36, -45, 0, 23, 0, 0, 45}, {0, 0, 23, 0, -23, 0, 45}, {45, 36, 0, -23, 0, 45, 0}, {36, 36, 0, 0, 45, 0, -36}, {-45, -36, 45, 45, 0, -36, 0}};


    /**
     * Each entry holds a name, degrees, minutes and E or W. Row i of presetLocationList is entry
     * i, and a saved selectedPresetIndex from LocationStore indexes this array directly, so
     * inserting or reordering entries changes which city a stored index names.
     */
    private static final LongitudeOffset[] presetLocations =
            {
                    new LongitudeOffset("GMT", 0, 0, 'E'),
                    new LongitudeOffset("Athens, Greece", 23, 43, 'E'),
                    new LongitudeOffset("Atlanta, GA", 84, 23, 'W'),
                    new LongitudeOffset("Baltimore, MD", 76, 38, 'W'),
                    new LongitudeOffset("Berlin, Germany", 13, 25, 'E'),
                    new LongitudeOffset("Boston, MA", 71, 5, 'W'),
                    new LongitudeOffset("Brussels, Belgium", 4, 22, 'E'),
                    new LongitudeOffset("Bucharest, Romania", 26, 7, 'E'),
                    new LongitudeOffset("Budapest, Hungary", 19, 5, 'E'),
                    new LongitudeOffset("Cairo, Egypt", 31, 21, 'E'),
                    new LongitudeOffset("Chicago, IL", 87, 37, 'W'),
                    new LongitudeOffset("Copenhagen, Denmark", 12, 34, 'E'),
                    new LongitudeOffset("Dallas, TX", 96, 46, 'W'),
                    new LongitudeOffset("Denver, CO", 105, 0, 'W'),
                    new LongitudeOffset("Frankfurt, Germany", 8, 41, 'E'),
                    new LongitudeOffset("Hamburg, Germany", 10, 2, 'E'),
                    new LongitudeOffset("Helsinki, Finland", 25, 0, 'E'),
                    new LongitudeOffset("Houston, TX", 95, 21, 'W'),
                    new LongitudeOffset("London, England", 0, 5, 'W'),
                    new LongitudeOffset("Los Angeles, CA", 118, 15, 'W'),
                    new LongitudeOffset("Madrid, Spain", 3, 42, 'W'),
                    new LongitudeOffset("Mexico City, Mexico", 99, 7, 'W'),
                    new LongitudeOffset("Miami, FL", 80, 12, 'W'),
                    new LongitudeOffset("New York City, NY", 73, 58, 'W'),
                    new LongitudeOffset("Oklahoma City, OK", 97, 28, 'W'),
                    new LongitudeOffset("Paris, France", 2, 20, 'E'),
                    new LongitudeOffset("Prague, Czech Republic", 14, 26, 'E'),
                    new LongitudeOffset("Rome, Italy", 12, 27, 'E'),
                    new LongitudeOffset("Richmond, VA", 77, 29, 'W'),
                    new LongitudeOffset("San Francisco, CA", 122, 26, 'W'),
                    new LongitudeOffset("Stockholm, Sweden", 18, 3, 'E'),
                    new LongitudeOffset("Tokyo, Japan", 139, 45, 'E'),
                    new LongitudeOffset("Vienna, Austria", 16, 20, 'E'),
                    new LongitudeOffset("Washington, DC", 77, 2, 'W'),
                    new LongitudeOffset("Zuerich, Switzerland", 8, 31, 'E')
            };


    /**
     * The row count of presetLocationList, 35.
     */
    private static final int presetLocationCount = presetLocations.length;

    /**
     * Index into actions of the action whose hours are shown. commandAction sets it from the
     * picked row by name lookup, and getHourValue and formatHeader read it.
     */
    private int selectedActionIndex;
    /**
     * Exactly 24 entries, where the entry index is the hour, 0..23. The constructor's weekday
     * arguments are only a starting state, because computeHours rewrites every entry's time and
     * weekday. Each entry's enabled flag is the time-filter checkbox for that hour.
     */
    private TimeRange[] hourEntries = {new TimeRange(0, 0, 60, 3), new TimeRange(1, 0, 60, 4), new TimeRange(2, 0, 60, 5), new TimeRange(3, 0, 60, 6), new TimeRange(4, 0, 60, 0), new TimeRange(5, 0, 60, 1), new TimeRange(6, 0, 60, 2), new TimeRange(7, 0, 60, 0), new TimeRange(8, 0, 60, 1), new TimeRange(9, 0, 60, 2), new TimeRange(10, 0, 60, 3), new TimeRange(11, 0, 60, 4), new TimeRange(12, 0, 60, 5), new TimeRange(13, 0, 60, 6), new TimeRange(14, 0, 60, 0), new TimeRange(15, 0, 60, 1), new TimeRange(16, 0, 60, 2), new TimeRange(17, 0, 60, 3), new TimeRange(18, 0, 60, 4), new TimeRange(19, 0, 60, 5), new TimeRange(20, 0, 60, 6), new TimeRange(21, 0, 60, 0), new TimeRange(22, 0, 60, 1), new TimeRange(23, 0, 60, 2)};

    /**
     * Filled by the constructor with 13 names. Index 0 is the no-sign entry, and the indices match
     * signRulers, signImageNames and the rows of signList.
     */
    private static String[] signNames;

    /**
     * Image resource names parallel to signNames, loaded through ResourceTable.loadImage when
     * signList is built.
     */
    private static String[] signImageNames = null;

    /**
     * The ten activities. Their array order is the order of the ActionFilter booleans in storage
     * and of the rows in actionFilterList, and a picked actionList row is mapped back here by
     * name.
     */
    private WeekRecord[] actions;


    /**
     * The saved favorites as LongitudeOffset objects. The vector starts with capacity 5 and grows
     * by 5. selectedCustomIndex and editIndex index into it, and destroyApp writes them in vector
     * order.
     */
    private Vector customLocations = new Vector(5, 5);

    /**
     * 0 or 1. computeHours subtracts it from the hour shift, so turning DST on moves the hour grid
     * by one hour.
     */
    private short dstEnabled = 0;

    /**
     * Copied from the chosen location's timeOffsetHours and timeOffsetMinutes, or 0 and 0 when no
     * location is set. computeHours reads only these two values, not the location itself.
     */
    private int offsetHours = 0;
    private int offsetMinutes = 0;

    /**
     * "?" means no location is chosen. The settings rows compare against "?" to decide whether to
     * append the name in parentheses.
     */
    private String locationLabel;
    /**
     * At most one of these two indices is not -1 after a selection. Choosing a favorite sets the
     * preset index to -1, choosing a preset sets the favorite index to -1, and loadRecords clears
     * the preset index when a favorite index was stored.
     */
    private int selectedCustomIndex = -1;
    private int selectedPresetIndex = -1;

    /**
     * The row picked in savedLocationList, equal to its index in customLocations because that list
     * is built in vector order.
     */
    private int editIndex;

    /**
     * parsedDegrees and parsedMinutes are only temporaries for one favorite while loadRecords
     * reads it. parsedHemisphere is also used by the entry form.
     */
    private int parsedDegrees;

    private int parsedMinutes;

    private char parsedHemisphere;

    /**
     * pendingName is reused as the title of savedLocationList, as each favorite's name while
     * loading, and as the preset name being copied.
     */
    private String pendingName;
    /**
     * Replaced by a new FortuneCanvas each time results are requested. Other classes reach it
     * through getResultsCanvas.
     */
    private FortuneCanvas resultsCanvas;
    // One timer thread serves every delayed screen change; destroyApp cancels it.
    private final Timer timer = new Timer();

    /**
     * Setup order matters here. resources comes first because every label uses it, actions must be
     * assigned before loadRecords reads its flags, and loadRecords must run before the filter
     * lists and the settings rows are built from the restored state.
     */
    public FortuneHours() {

        instance = this;
        // The MIDlet is destroyed when the IA-X-contentName application property differs from the
        // fixed name. Nothing returns early in that branch, so the rest of the constructor still
        // runs after it.
        contentName = getAppProperty("IA-X-contentName");
        if (!contentName.equals("GTDES_FortuneHours_OVI")) {
            destroyApp(true);
            notifyDestroyed();
        }


        // Every Command, list title and row text below is looked up in this table.
        this.resources = new ResourceTable();


        // The Commands are static fields created anew by each construction. commandAction tells
        // them apart by reference, not by label.
        exitCommand = new Command(this.resources.getString(ResourceTable.exitIndex), Command.EXIT, 1);

        backCommand = new Command(this.resources.getString(ResourceTable.backIndex), Command.BACK, 1);

        // Has the same label and type as backCommand but is a separate object, so on alertForm a
        // Dismiss is not mistaken for the Back of another screen.
        dismissCommand = new Command(this.resources.getString(ResourceTable.backIndex), Command.BACK, 1);


        // Added alongside the implicit select on the lists, so an explicit Select and a row
        // selection follow the same branches in commandAction.
        okCommand = new Command(this.resources.getString(ResourceTable.selectIndex), Command.ITEM, 1);

        // Must be set before timeFilterList formats its row labels with it below.
        this.timeStyle = 1;
        // The positions here must stay in step with signRulers and the sign index saved in
        // MainStore. Position 0 is the no-sign choice.
        String[] signs = new String[13];
        signs[0] = this.resources.getString(ResourceTable.unknownSignIndex);
        signs[1] = this.resources.getString(ResourceTable.ariesIndex);
        signs[2] = this.resources.getString(ResourceTable.taurusIndex);
        signs[3] = this.resources.getString(ResourceTable.geminiIndex);
        signs[4] = this.resources.getString(ResourceTable.cancerIndex);
        signs[5] = this.resources.getString(ResourceTable.leoIndex);
        signs[6] = this.resources.getString(ResourceTable.virgoIndex);
        signs[7] = this.resources.getString(ResourceTable.libraIndex);
        signs[8] = this.resources.getString(ResourceTable.scorpioIndex);
        signs[9] = this.resources.getString(ResourceTable.sagittariusIndex);
        signs[10] = this.resources.getString(ResourceTable.capricornIndex);
        signs[11] = this.resources.getString(ResourceTable.aquariusIndex);
        signs[12] = this.resources.getString(ResourceTable.piscesIndex);

        signNames = signs;

        String[] signImages = new String[13];
        signImages[0] = this.resources.getString(ResourceTable.zodNoneImageIndex);
        signImages[1] = this.resources.getString(ResourceTable.zodAriesImageIndex);
        signImages[2] = this.resources.getString(ResourceTable.zodTaurusImageIndex);
        signImages[3] = this.resources.getString(ResourceTable.zodGeminiImageIndex);
        signImages[4] = this.resources.getString(ResourceTable.zodCancerImageIndex);
        signImages[5] = this.resources.getString(ResourceTable.zodLeoImageIndex);
        signImages[6] = this.resources.getString(ResourceTable.zodVirgoImageIndex);
        signImages[7] = this.resources.getString(ResourceTable.zodLibraImageIndex);
        signImages[8] = this.resources.getString(ResourceTable.zodScorpioImageIndex);
        signImages[9] = this.resources.getString(ResourceTable.zodSagittariusImageIndex);
        signImages[10] = this.resources.getString(ResourceTable.zodCapricornImageIndex);
        signImages[11] = this.resources.getString(ResourceTable.zodAquariusImageIndex);
        signImages[12] = this.resources.getString(ResourceTable.zodPiscesImageIndex);


        signImageNames = signImages;

        // Each record gets seven values and a localized name. getHourValue reads dayValues at the
        // hour's weekday index, and the ActionFilter store saves enabled flags in this array
        // order.
        WeekRecord[] actions = new WeekRecord[10];

        actions[0] = new WeekRecord(800, 45, 500, 955, 200, 650, 350, this.resources.getString(ResourceTable.businessIndex));
        actions[1] = new WeekRecord(955, 800, 45, 350, 200, 500, 650, this.resources.getString(ResourceTable.healthIndex));
        actions[2] = new WeekRecord(650, 45, 200, 955, 350, 500, 800, this.resources.getString(ResourceTable.learningIndex));
        actions[3] = new WeekRecord(500, 800, 45, 200, 650, 955, 350, this.resources.getString(ResourceTable.loveIndex));
        actions[4] = new WeekRecord(350, 800, 45, 955, 500, 650, 200, this.resources.getString(ResourceTable.shoppingIndex));
        actions[5] = new WeekRecord(650, 45, 955, 500, 800, 350, 200, this.resources.getString(ResourceTable.sportIndex));
        actions[6] = new WeekRecord(800, 650, 350, 500, 955, 800, 45, this.resources.getString(ResourceTable.relaxationIndex));
        actions[7] = new WeekRecord(800, 650, 955, 350, 45, 200, 500, this.resources.getString(ResourceTable.hardWorkIndex));
        actions[8] = new WeekRecord(350, 500, 200, 800, 45, 650, 955, this.resources.getString(ResourceTable.thinkingIndex));
        actions[9] = new WeekRecord(350, 800, 500, 200, 955, 650, 45, this.resources.getString(ResourceTable.travellingIndex));

        this.actions = actions;


        // Starts at the current time. shiftDate moves it by about a day, computeHours takes its
        // weekday, and formatHeader prints its date.
        this.calendar = Calendar.getInstance();
        // Default until loadRecords finds a stored location.
        this.locationLabel = "?";


        // A row selection of an IMPLICIT list arrives as List.SELECT_COMMAND.
        this.presetLocationList = new List(this.resources.getString(ResourceTable.worldCitiesIndex), List.IMPLICIT);
        // Rows are appended in presetLocations order, so a selected row index is the array index.
        for (this.loopIndex = 0; this.loopIndex < presetLocationCount; this.loopIndex++) {
            LongitudeOffset preset = presetLocations[this.loopIndex];
            this.presetLocationList.append(preset.name, null);
        }
        this.presetLocationList.addCommand(backCommand);
        this.presetLocationList.addCommand(okCommand);
        this.presetLocationList.setCommandListener(this);


        // Emptied so that the favorites read by loadRecords are the only entries.
        this.customLocations.removeAllElements();

        // Restores the sign, DST flag, action and hour filters, favorites and current location
        // before any screen shows them.
        loadRecords();


        this.signList = new List(this.resources.getString(ResourceTable.zodiacSignIndex), List.IMPLICIT);
        // 13 rows, one per sign, each with its icon. The two leading spaces are part of the row
        // text.
        for (this.loopIndex = 0; this.loopIndex < 13; this.loopIndex++) {
            Image signImage = ResourceTable.loadImage(signImageNames[this.loopIndex]);

            this.signList.append("  " + signNames[this.loopIndex], signImage);
        }
        this.signList.addCommand(backCommand);
        this.signList.addCommand(okCommand);
        this.signList.setCommandListener(this);


        // This list is only a placeholder, because commandAction builds a new actionList each time
        // Select Action is chosen.
        this.actionList = new List(this.resources.getString(ResourceTable.actionsIndex), List.IMPLICIT);


        // The rows of a MULTIPLE list are checkboxes, read back with isSelected.
        this.actionFilterList = new List(this.resources.getString(ResourceTable.actionFilterIndex), List.MULTIPLE);
        // Checkbox i is actions[i].enabled as restored by loadRecords. The Back handler copies the
        // boxes back in the same order.
        for (this.loopIndex = 0; this.loopIndex < actions.length; this.loopIndex++) {
            WeekRecord action = actions[this.loopIndex];
            this.actionFilterList.append(action.name, null);
            this.actionFilterList.setSelectedIndex(this.loopIndex, action.enabled);
        }
        this.actionFilterList.addCommand(backCommand);
        this.actionFilterList.setCommandListener(this);


        this.timeFilterList = new List(this.resources.getString(ResourceTable.timeFilterGmtIndex), List.MULTIPLE);
        // One checkbox row per hour. These labels come from hourEntries before any computeHours
        // call, so refreshTimeFilterList rewrites them once the hours are computed.
        for (this.loopIndex = 0; this.loopIndex < hourEntries.length; this.loopIndex++) {
            this.timeFilterList.append(hourEntries[this.loopIndex].format(this.timeStyle), null);
            this.timeFilterList.setSelectedIndex(this.loopIndex, hourEntries[this.loopIndex].getEnabled());
        }
        this.timeFilterList.addCommand(backCommand);
        this.timeFilterList.setCommandListener(this);


        this.settingsList = new List(this.resources.getString(ResourceTable.optionsIndex), List.IMPLICIT);
        // The five settings rows and their item constants are assigned in append order.
        // showSettings appends the same rows in the same order, so the constants stay valid for
        // the rebuilt list.
        settingsCounter = 0;
        this.settingsList.append(this.resources.getString(ResourceTable.actionFilterShortIndex), null);
        settingsActionFilterItem = settingsCounter++;
        this.settingsList.append(this.resources.getString(ResourceTable.timeFilterIndex), null);
        settingsTimeFilterItem = settingsCounter++;
        // The sign row shows the chosen sign's name in parentheses unless the sign is index 0.
        if (this.selectedSignIndex == 0) {
            this.settingsList.append(this.resources.getString(ResourceTable.zodiacIndex), null);
        } else {
            this.settingsList.append(this.resources.getString(ResourceTable.zodiacIndex) + "(" + signNames[this.selectedSignIndex] + ")", null);
        }
        settingsZodiacItem = settingsCounter++;
        if (this.locationLabel.compareTo("?") == 0) {
            this.settingsList.append(this.resources.getString(ResourceTable.locationShortIndex), null);
        } else {
            this.settingsList.append(this.resources.getString(ResourceTable.locationShortIndex) + "(" + this.locationLabel + ")", null);
        }
        settingsLocationItem = settingsCounter++;
        // The DST row is replaced in place by the DST branch of commandAction when it is toggled.
        if (this.dstEnabled == 0) {
            this.settingsList.append(this.resources.getString(ResourceTable.dstOffIndex), null);
        } else {
            this.settingsList.append(this.resources.getString(ResourceTable.dstOnIndex), null);
        }
        settingsDstItem = settingsCounter++;
        this.settingsList.addCommand(backCommand);
        this.settingsList.addCommand(okCommand);
        this.settingsList.setCommandListener(this);


        // Built here with all four rows. commandAction rebuilds it with Edit and Delete only when
        // favorites exist, and those two rows keep row numbers 2 and 3 since the order is
        // unchanged.
        this.locationOptionsList = new List(this.resources.getString(ResourceTable.favoritesIndex), List.IMPLICIT);
        locationOptionCounter = 0;
        this.locationOptionsList.append(this.resources.getString(ResourceTable.addFromWorldCityIndex), null);
        locationFromWorldCityItem = locationOptionCounter++;
        this.locationOptionsList.append(this.resources.getString(ResourceTable.newLocationIndex), null);
        locationNewItem = locationOptionCounter++;
        this.locationOptionsList.append(this.resources.getString(ResourceTable.editLocationIndex), null);
        locationEditItem = locationOptionCounter++;
        this.locationOptionsList.append(this.resources.getString(ResourceTable.deleteLocationIndex), null);
        locationDeleteItem = locationOptionCounter++;
        this.locationOptionsList.addCommand(backCommand);
        this.locationOptionsList.addCommand(okCommand);
        this.locationOptionsList.setCommandListener(this);


        // Rows are Select Action, Options, Instructions and About, in that order, matching the
        // four item constants.
        this.mainMenu = new List(this.resources.getString(ResourceTable.fortuneHoursIndex), List.IMPLICIT);
        menuCounter = 0;
        this.mainMenu.append(this.resources.getString(ResourceTable.selectActionIndex), null);
        selectActionItem = menuCounter++;
        this.mainMenu.append(this.resources.getString(ResourceTable.optionsShortIndex), null);
        settingsItem = menuCounter++;
        this.mainMenu.append(this.resources.getString(ResourceTable.instructionsIndex), null);
        helpItem = menuCounter++;
        this.mainMenu.append(this.resources.getString(ResourceTable.aboutIndex), null);
        aboutItem = menuCounter++;
        this.mainMenu.addCommand(exitCommand);
        this.mainMenu.addCommand(okCommand);
        this.mainMenu.setCommandListener(this);


        // One form serves both adding and editing a favorite. Its title and field contents are set
        // just before each showing.
        this.entryForm = new Form("");
        // Three digits cover the 0..180 degree check and two cover 0..59 minutes.
        this.nameField = new TextField(this.resources.getString(ResourceTable.nameIndex), "", 32, TextField.ANY);
        this.degreesField = new TextField(this.resources.getString(ResourceTable.degreesIndex), "", 3, TextField.NUMERIC);
        this.minutesField = new TextField(this.resources.getString(ResourceTable.minutesIndex), "", 2, TextField.NUMERIC);
        // Row 0 is East and row 1 is West. The OK handler maps row 0 to 'E' and any other row to
        // 'W', and the edit branch selects row 0 for 'E'.
        this.hemisphereGroup = new ChoiceGroup(this.resources.getString(ResourceTable.directionIndex), ChoiceGroup.EXCLUSIVE);
        this.hemisphereGroup.append(this.resources.getString(ResourceTable.eastIndex), null);
        this.hemisphereGroup.append(this.resources.getString(ResourceTable.westIndex), null);
        this.entryForm.append(this.nameField);
        this.entryForm.append(this.degreesField);
        this.entryForm.append(this.minutesField);
        this.entryForm.append(this.hemisphereGroup);
        this.entryForm.addCommand(backCommand);
        this.entryForm.addCommand(okCommand);
        this.entryForm.setCommandListener(this);


        // Every screen switch goes through this Display, except startApp, which looks it up again.
        this.display = Display.getDisplay(this);
    }


    /**
     * MIDP calls startApp at launch and again on each resume from pause. Each call creates and
     * starts a new FortuneScreen that is handed the main menu.
     */
    public void startApp() {
        FortuneScreen fortuneScreen = new FortuneScreen(this, this.mainMenu);
        Display.getDisplay(this).setCurrent(fortuneScreen);
        fortuneScreen.start();
    }


    /**
     * Rebuilds the settings list from the current sign, location and DST state and assigns it to
     * settingsList. commandAction matches screens against that field, so commands then come from
     * the new list.
     */
    private void showSettings() {

        this.settingsList = new List(this.resources.getString(ResourceTable.optionsIndex), List.IMPLICIT);

        this.settingsList.append(this.resources.getString(ResourceTable.actionFilterShortIndex), null);
        this.settingsList.append(this.resources.getString(ResourceTable.timeFilterIndex), null);
        if (this.selectedSignIndex == 0) {
            this.settingsList.append(this.resources.getString(ResourceTable.zodiacIndex), null);
        } else {
            this.settingsList.append(this.resources.getString(ResourceTable.zodiacIndex) + "(" + signNames[this.selectedSignIndex] + ")", null);
        }
        if (this.locationLabel.compareTo("?") == 0) {
            this.settingsList.append(this.resources.getString(ResourceTable.locationShortIndex), null);
        } else {
            this.settingsList.append(this.resources.getString(ResourceTable.locationShortIndex) + "(" + this.locationLabel + ")", null);
        }
        if (this.dstEnabled == 0) {
            this.settingsList.append(this.resources.getString(ResourceTable.dstOffIndex), null);
        } else {
            this.settingsList.append(this.resources.getString(ResourceTable.dstOnIndex), null);
        }
        this.settingsList.addCommand(backCommand);
        this.settingsList.addCommand(okCommand);
        this.settingsList.setCommandListener(this);
        this.display.setCurrent(this.settingsList);
    }


    /**
     * The title is Edit or Delete according to listMode. Rows are added in customLocations order,
     * so the picked row index is the vector index used as editIndex.
     */
    private void showSavedLocations() {

        if (this.listMode == 1) {
            this.pendingName = this.resources.getString(ResourceTable.editLocationIndex);
        } else {
            this.pendingName = this.resources.getString(ResourceTable.deleteLocationIndex);
        }

        this.savedLocationList = new List(this.pendingName, List.IMPLICIT);
        for (this.loopIndex = 0; this.loopIndex < this.customLocations.size(); this.loopIndex++) {
            LongitudeOffset location = (LongitudeOffset) this.customLocations.elementAt(this.loopIndex);

            this.savedLocationList.append(location.name, null);
        }
        this.savedLocationList.addCommand(backCommand);
        this.savedLocationList.addCommand(okCommand);
        this.savedLocationList.setCommandListener(this);
        this.display.setCurrent(this.savedLocationList);
    }


    /**
     * Schedules an ExitCheckTask on the shared timer 500 ms from now, then shows the action list
     * at once.
     */
    public final void showActionList() {

        this.timer.schedule(new ExitCheckTask(this), 500L);
        this.display.setCurrent(this.actionList);
    }


    /**
     * hour must be 0..23, and selectedActionIndex must index actions. Returns -1 when the hour
     * is switched off in the time filter. Otherwise it returns the action's value for that hour's
     * weekday, plus the aspectTable adjustment when a sign is chosen.
     */
    public final int getHourValue(int hour) {
        // Stays -1 when the hour is filtered out, which callers receive as the off value.
        int value = -1;

        if (this.hourEntries[hour].getEnabled()) {
            WeekRecord action = this.actions[this.selectedActionIndex];

            // Both of the first two branches give no aspect adjustment, and signRulers[0] is -1,
            // so sign 0 already lands in the first branch. For example, with a day value of 800 at
            // weekday 0 and Aries (ruler 2), the third branch gives 800 + aspectTable[2][0] = 800
            // - 36 = 764.
            if (this.selectedSignRuler == -1) {
                value = action.dayValues[this.hourEntries[hour].getWeekday()];
            }
            else if (this.selectedSignIndex == 0) {
                value = action.dayValues[this.hourEntries[hour].getWeekday()];
            } else {
                value = action.dayValues[this.hourEntries[hour].getWeekday()] + aspectTable[this.selectedSignRuler][this.hourEntries[hour].getWeekday()];
            }
        }


        return value;
    }


    /**
     * hour must be 0..23. The label follows computeHours' last shift, because it formats that hour
     * entry with timeStyle.
     */
    public final String getHourLabel(int hour) {

        return this.hourEntries[hour].format(this.timeStyle);
    }


    /**
     * Builds the header as the location string, then the action's name and ", ", then the date
     * text.
     */
    public final String formatHeader(short style) {
        String dateText = "";


        StringBuffer header = new StringBuffer().append(this.resources.getString(ResourceTable.locationIndex)).append(this.actions[this.selectedActionIndex].name).append(", ");
        // the requested style is ignored; day-month-yy is always used
        int dateStyle = 4;
        if ((dateStyle == 2) || (dateStyle == 3) || (dateStyle == 4)) {
            String month = "???";
            // Calendar.MONTH is zero-based, so 0 is JAN.
            switch (this.calendar.get(Calendar.MONTH)) {
                case 0:
                    month = "JAN";
                    break;
                case 1:
                    month = "FEB";
                    break;
                case 2:
                    month = "MAR";
                    break;
                case 3:
                    month = "APR";
                    break;
                case 4:
                    month = "MAY";
                    break;
                case 5:
                    month = "JUN";
                    break;
                case 6:
                    month = "JUL";
                    break;
                case 7:
                    month = "AUG";
                    break;
                case 8:
                    month = "SEP";
                    break;
                case 9:
                    month = "OCT";
                    break;
                case 10:
                    month = "NOV";
                    break;
                case 11:
                    month = "DEC";
            }


            if (dateStyle == 2) {
                dateText = dateText + TimeRange.padTwoDigits(this.calendar.get(Calendar.DAY_OF_MONTH)) + "-" + month + "-" + this.calendar.get(Calendar.YEAR);
            } else {
                if (dateStyle == 3) {
                    dateText = dateText + TimeRange.padTwoDigits(this.calendar.get(Calendar.DAY_OF_MONTH)) + "-" + month;
                } else {
                    if (dateStyle == 4) {
                        // The year keeps only its characters from index 2 on, which for a
                        // four-digit year are the last two digits. Day 5 of month index 2
                        // therefore gives the padded day, "-MAR-" and those two digits.
                        dateText = dateText + TimeRange.padTwoDigits(this.calendar.get(Calendar.DAY_OF_MONTH)) + "-" + month + "-" + ("" + this.calendar.get(Calendar.YEAR)).substring(2);
                    }
                }
            }
        } else {
            if (dateStyle == 1) {
                dateText = dateText + this.calendar.get(Calendar.YEAR) + "." + TimeRange.padTwoDigits(this.calendar.get(Calendar.MONTH)) + "." + TimeRange.padTwoDigits(this.calendar.get(Calendar.DAY_OF_MONTH)) + ".";
            } else {
                dateText = dateText + "***";
            }
        }
        return header + dateText;
    }


    /**
     * Direction 2 steps back and any other value steps forward. The hour grid is then recomputed
     * for the new weekday.
     */
    public final void shiftDate(int direction) {


        if (direction == 2) {
            this.date = this.calendar.getTime();

            // 86399898 ms is 102 ms less than 24 hours, applied through a Date because the
            // calendar is set from a Date here rather than through field arithmetic.
            this.date.setTime(this.date.getTime() - 86399898L);
            this.calendar.setTime(this.date);
        } else {
            this.date = this.calendar.getTime();

            this.date.setTime(this.date.getTime() + 86399898L);
            this.calendar.setTime(this.date);
        }


        computeHours(this.calendar);
    }


    /**
     * Creates a new results canvas and shows it at once, without the busy flag or the timer used
     * by the action list.
     */
    public final void showResults() {

        this.resultsCanvas = new FortuneCanvas(this, this.resources, 0, 1000);
        this.display.setCurrent(this.resultsCanvas);
    }


    /**
     * Resets every checkbox from actions, so the list opens showing the stored state. Adding a
     * Command that the screen already has does nothing in MIDP, so repeated calls do not add
     * duplicate Back commands.
     */
    private void refreshActionFilterList() {

        for (this.loopIndex = 0; this.loopIndex < this.actions.length; this.loopIndex++) {
            WeekRecord action = this.actions[this.loopIndex];
            this.actionFilterList.set(this.loopIndex, action.name, null);
            this.actionFilterList.setSelectedIndex(this.loopIndex, action.enabled);
        }
        this.actionFilterList.addCommand(backCommand);
        this.actionFilterList.setCommandListener(this);
        this.display.setCurrent(this.actionFilterList);
    }


    /**
     * commandAction calls computeHours before this, so the rewritten labels show the hours as
     * currently shifted by location and DST.
     */
    private void refreshTimeFilterList() {

        for (this.loopIndex = 0; this.loopIndex < this.hourEntries.length; this.loopIndex++) {
            this.timeFilterList.set(this.loopIndex, this.hourEntries[this.loopIndex].format(this.timeStyle), null);

            this.timeFilterList.setSelectedIndex(this.loopIndex, this.hourEntries[this.loopIndex].getEnabled());
        }
        this.timeFilterList.addCommand(backCommand);
        this.timeFilterList.setCommandListener(this);
        this.display.setCurrent(this.timeFilterList);
    }


    /**
     * Rows are laid out as follows: row 0 opens the favorites options, rows 1..n are the favorites
     * in vector order, and the last row opens the world cities. The handler depends on this layout
     * to map rows.
     */
    private void showLocationList() {

        this.locationList = new List(this.resources.getString(ResourceTable.locationTitleIndex), List.IMPLICIT);
        this.locationList.append(this.resources.getString(ResourceTable.favoritesShortIndex), null);

        for (this.loopIndex = 0; this.loopIndex < this.customLocations.size(); this.loopIndex++) {
            LongitudeOffset location = (LongitudeOffset) this.customLocations.elementAt(this.loopIndex);

            this.locationList.append(" " + location.name, null);
        }

        this.locationList.append(this.resources.getString(ResourceTable.worldCitiesShortIndex), null);

        this.locationList.addCommand(backCommand);
        this.locationList.addCommand(okCommand);
        this.locationList.setCommandListener(this);
        this.display.setCurrent(this.locationList);
    }


    /**
     * Gives all 24 hourEntries a start minute and a weekday for the given day. A negative hour
     * shift takes its first entries from the previous day, and a positive shift takes its last
     * entries from the next day.
     */
    private void computeHours(Calendar day) {
        int todayIndex = 0;
        int previousIndex = 0;
        int nextIndex = 0;

        int today = -1;
        int previousDay = -1;
        int nextDay = -1;

        // today is DAY_OF_WEEK minus 1, and previousDay and nextDay are its neighbours with
        // wrap-around. For example, Sunday (1) gives 0, 6 and 1, and Saturday (7) gives 6, 5 and
        // 0.
        switch (day.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                today = 0;
                previousDay = 6;
                nextDay = 1;
                break;
            case 2:
                today = 1;
                previousDay = 0;
                nextDay = 2;
                break;
            case 3:
                today = 2;
                previousDay = 1;
                nextDay = 3;
                break;
            case 4:
                today = 3;
                previousDay = 2;
                nextDay = 4;
                break;
            case 5:
                today = 4;
                previousDay = 3;
                nextDay = 5;
                break;
            case 6:
                today = 5;
                previousDay = 4;
                nextDay = 6;
                break;
            case 7:
                today = 6;
                previousDay = 5;
                nextDay = 0;
        }


        // Finds the positions of those three day numbers in weekdayOrder, because the hour loops
        // step through positions rather than day numbers.
        for (int index = 0; index < weekdayCount; index++) {
            if (weekdayOrder[index] == today) {
                todayIndex = index;
            }
            if (weekdayOrder[index] == previousDay) {
                previousIndex = index;
            }
            if (weekdayOrder[index] == nextDay) {
                nextIndex = index;
            }
        }

        // shift of the hour grid caused by the location's offset and DST
        int hourShift;
        int minuteShift;
        // The offset only counts as west/positive when both parts are non-negative. Zero hours
        // and zero minutes shifts by DST alone. Example: 5 hours and 30 minutes with DST off
        // gives hourShift 4 and minuteShift 30. Example for the other branch: -3 and -30 with DST
        // on gives hourShift -4 and minuteShift 30.
        if ((this.offsetMinutes >= 0) && (this.offsetHours >= 0)) {
            if ((this.offsetHours == 0) && (this.offsetMinutes == 0)) {
                hourShift = -this.dstEnabled;
                minuteShift = 0;
            } else {
                hourShift = this.offsetHours - 1 - this.dstEnabled;
                if (this.offsetMinutes > 0) {
                    minuteShift = 60 - this.offsetMinutes;
                } else {
                    minuteShift = 0;
                }
            }
        } else {
            minuteShift = -this.offsetMinutes;
            hourShift = this.offsetHours - this.dstEnabled;
        }

        // Counts the entries filled so far. All three loops below write entry positions 0..23 in
        // order.
        int entry = 0;

        // For example, with hourShift -2 only hours 22 and 23 pass the test. They fill entries 0
        // and 1 with the weekdays at previousIndex + 22 and + 23, modulo 7.
        if (hourShift < 0) {
            // hours carried over from the previous day
            int dayIndex = previousIndex;
            for (int hour = 0; hour < 24; hour++) {
                if (hour - hourShift >= 24) {
                    this.hourEntries[entry].setTime(entry, minuteShift, 60, weekdayOrder[dayIndex]);
                    entry++;
                }
                dayIndex++;
                if (dayIndex == weekdayCount) {
                    dayIndex = 0;
                }
            }
        }

        // Every hour at or past hourShift fills the next entry, counting from today's position.
        // With hourShift 4, hours 4..23 fill entries 0..19, and with -2 the entry limit stops at
        // hours 0..21 after 22 more entries.
        int dayIndex = todayIndex;
        for (int hour = 0; hour < 24; hour++) {
            if ((hour >= hourShift) && (entry < 24)) {
                this.hourEntries[entry].setTime(entry, minuteShift, 60, weekdayOrder[dayIndex]);
                entry++;
            }
            dayIndex++;
            if (dayIndex == weekdayCount) {
                dayIndex = 0;
            }
        }


        // A positive shift leaves the last entries to the first hours of the next day.
        for (dayIndex = nextIndex; entry < 24; entry++) {
            this.hourEntries[entry].setTime(entry, minuteShift, 60, weekdayOrder[dayIndex]);
            dayIndex = (dayIndex + 1) % weekdayCount;
        }
    }


    /**
     * Reads four record stores, each holding its data in record ID 1. "MainStore" holds an int
     * sign index and then a short DST flag. "ActionFilter" holds one boolean per actions
     * element, in array order. "TimeFilter" holds one boolean per hourEntries element.
     * "LocationStore" holds the custom index, the preset index and a count as ints, then per
     * location a UTF name, int degrees, int minutes and a char direction. destroyApp writes
     * exactly this layout, so the two must change together.
     */
    private void loadRecords() {
        // Set by each store check before that store is read. A true value means the store has no
        // record, and the store was already closed.
        boolean isEmpty = false;
        try {
            // Passing true creates the store if it does not exist. An empty store is closed at
            // once and its defaults are kept.
            this.recordStore = RecordStore.openRecordStore("MainStore", true);
            if (this.recordStore.getNumRecords() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
                this.recordStore.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }


        if (!isEmpty) {
            try {
                // Each store holds one record, and the first record added to an RMS store gets ID
                // 1, which is why ID 1 is read here.
                ByteArrayInputStream input = new ByteArrayInputStream(this.recordStore.getRecord(1));
                DataInputStream data = new DataInputStream(input);
                try {
                    this.selectedSignIndex = data.readInt();

                    this.dstEnabled = data.readShort();
                    this.recordStore.closeRecordStore();
                    // The ruler is looked up from the restored index, so getHourValue applies the
                    // saved sign right away.
                    this.selectedSignRuler = signRulers[this.selectedSignIndex];
                } catch (EOFException e) {
                    // A record shorter than expected ends here. Fields read before the end keep
                    // their new values and the rest keep their defaults.
                    this.recordStore.closeRecordStore();
                    System.out.println(e);
                    e.printStackTrace();
                }
            } catch (RecordStoreException e) {
                System.out.println(e);
                e.printStackTrace();
            } catch (IOException e) {
                System.out.println(e);
                e.printStackTrace();
            }
        }


        try {
            this.recordStore = RecordStore.openRecordStore("ActionFilter", true);
            if (this.recordStore.getNumRecords() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
                this.recordStore.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }


        if (!isEmpty) {
            try {
                ByteArrayInputStream input = new ByteArrayInputStream(this.recordStore.getRecord(1));
                DataInputStream data = new DataInputStream(input);
                try {
                    // One boolean per action in array order, matching what destroyApp writes.
                    for (this.loopIndex = 0; this.loopIndex < this.actions.length; this.loopIndex++) {
                        WeekRecord action = this.actions[this.loopIndex];

                        action.enabled = data.readBoolean();
                    }
                    this.recordStore.closeRecordStore();
                } catch (EOFException e) {
                    this.recordStore.closeRecordStore();
                    System.out.println(e);
                    e.printStackTrace();
                }
            } catch (RecordStoreException e) {
                System.out.println(e);
                e.printStackTrace();
            } catch (IOException e) {
                System.out.println(e);
                e.printStackTrace();
            }
        }


        try {
            this.recordStore = RecordStore.openRecordStore("TimeFilter", true);
            if (this.recordStore.getNumRecords() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
                this.recordStore.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }


        if (!isEmpty) {
            try {
                ByteArrayInputStream input = new ByteArrayInputStream(this.recordStore.getRecord(1));
                DataInputStream data = new DataInputStream(input);
                try {
                    for (this.loopIndex = 0; this.loopIndex < this.hourEntries.length; this.loopIndex++) {
                        this.hourEntries[this.loopIndex].setEnabled(data.readBoolean());
                    }


                    this.recordStore.closeRecordStore();
                } catch (EOFException e) {
                    this.recordStore.closeRecordStore();
                    System.out.println(e);
                    e.printStackTrace();
                }
            } catch (RecordStoreException e) {
                System.out.println(e);
                e.printStackTrace();
            } catch (IOException e) {
                System.out.println(e);
                e.printStackTrace();
            }
        }


        try {
            this.recordStore = RecordStore.openRecordStore("LocationStore", true);
            if (this.recordStore.getNumRecords() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
                this.recordStore.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }


        if (!isEmpty) {
            try {
                ByteArrayInputStream input = new ByteArrayInputStream(this.recordStore.getRecord(1));
                DataInputStream data = new DataInputStream(input);
                try {
                    // The custom index, the preset index and the favorite count come first. The
                    // count decides how many name, degrees, minutes and direction groups follow.
                    this.selectedCustomIndex = data.readInt();

                    this.selectedPresetIndex = data.readInt();

                    this.countValue = data.readInt();


                    for (this.loopIndex = 0; this.loopIndex < this.countValue; this.loopIndex++) {
                        this.pendingName = data.readUTF();
                        this.parsedDegrees = data.readInt();
                        this.parsedMinutes = data.readInt();
                        this.parsedHemisphere = data.readChar();
                        this.customLocations.addElement(new LongitudeOffset(this.pendingName, this.parsedDegrees, this.parsedMinutes, this.parsedHemisphere));
                    }


                    this.recordStore.closeRecordStore();
                    this.locationLabel = "?";
                    this.offsetHours = 0;
                    this.offsetMinutes = 0;
                    // A stored favorite index wins. It clears the preset index, so the preset
                    // branch below runs only when no favorite was selected.
                    if (this.selectedCustomIndex != -1) {
                        this.locationLabel = ((LongitudeOffset) this.customLocations.elementAt(this.selectedCustomIndex)).name;

                        this.offsetHours = ((LongitudeOffset) this.customLocations.elementAt(this.selectedCustomIndex)).timeOffsetHours;

                        this.offsetMinutes = ((LongitudeOffset) this.customLocations.elementAt(this.selectedCustomIndex)).timeOffsetMinutes;


                        this.selectedPresetIndex = -1;
                    }
                    if (this.selectedPresetIndex != -1) {
                        this.locationLabel = presetLocations[this.selectedPresetIndex].name;

                        this.offsetHours = presetLocations[this.selectedPresetIndex].timeOffsetHours;

                        this.offsetMinutes = presetLocations[this.selectedPresetIndex].timeOffsetMinutes;
                    }
                } catch (EOFException e) {
                    this.recordStore.closeRecordStore();
                    System.out.println(e);
                    e.printStackTrace();
                }
            } catch (RecordStoreException e) {
                System.out.println(e);
                e.printStackTrace();
            } catch (IOException e) {
                System.out.println(e);
                e.printStackTrace();
            }
        } else {
            // With no location store, no location is chosen and computeHours shifts by DST alone.
            this.selectedCustomIndex = -1;
            this.selectedPresetIndex = -1;
            this.locationLabel = "?";
            this.offsetHours = 0;
            this.offsetMinutes = 0;
        }
    }


    /**
     * Only schedules a ShowCanvasTask 200 ms from now on the shared timer. The screen does not
     * change in this call.
     */
    public final void showHomeScreen() {

        this.timer.schedule(new ShowCanvasTask(this), 200L);
    }


    /**
     * Shows a form with the message. Its Dismiss returns to returnTo, which callers set to the
     * screen where the error happened.
     */
    private void showAlert(String message, Displayable returnTo) {
        this.returnScreen = returnTo;
        this.alertForm = new Form(this.resources.getString(ResourceTable.errorIndex));
        this.alertForm.append(message);
        this.alertForm.addCommand(dismissCommand);
        this.alertForm.setCommandListener(this);
        this.display.setCurrent(this.alertForm);
    }


    /**
     * Each if block matches one screen field by equals. A command runs only the blocks whose
     * screen it came from, and several blocks return early after an alert.
     */
    public void commandAction(Command command, Displayable displayable) {

        if (displayable.equals(this.mainMenu)) {
            if ((command == List.SELECT_COMMAND) || (command == okCommand)) {
                this.loopIndex = ((List) displayable).getSelectedIndex();

                // loopIndex holds the selected row only until a branch is chosen. The Select Action
                // branch then reuses it as a loop counter, which is harmless because the chain is
                // else-if.
                if (this.loopIndex == settingsItem) {
                    this.display.setCurrent(this.settingsList);
                }
                else if (this.loopIndex == selectActionItem) {
                    // Only enabled actions get rows, so a row index does not map to an actions
                    // index. This is why the select handler looks actions up by name.
                    this.actionList = new List(this.resources.getString(ResourceTable.actionsIndex), List.IMPLICIT);

                    for (this.loopIndex = 0; this.loopIndex < this.actions.length; this.loopIndex++) {
                        WeekRecord action = this.actions[this.loopIndex];

                        if (action.enabled) {
                            this.actionList.append(action.name, null);
                        }
                    }

                    // An empty list gets a single placeholder row. The title gets " (*)" whenever
                    // some actions are filtered out, including when all of them are.
                    if (this.actionList.size() == 0) {
                        this.actionList.append(this.resources.getString(ResourceTable.noActionsIndex), null);


                        this.actionList.setTitle(this.resources.getString(ResourceTable.actionsIndex) + " (*)");
                    }
                    else if (this.actionList.size() == this.actions.length) {
                        this.actionList.setTitle(this.resources.getString(ResourceTable.actionsIndex));
                    } else {
                        this.actionList.setTitle(this.resources.getString(ResourceTable.actionsIndex) + " (*)");
                    }
                    this.actionList.addCommand(backCommand);
                    this.actionList.addCommand(okCommand);
                    this.actionList.setCommandListener(this);

                    // Recomputes the hour grid for the current date, location and DST before an
                    // action is chosen, so results start from up-to-date entries.
                    computeHours(this.calendar);
                    this.display.setCurrent(this.actionList);
                }
                else if (this.loopIndex == helpItem) {
                    this.aboutForm = new Form(this.resources.getString(ResourceTable.instructionsIndex));
                    this.aboutForm.append(this.resources.getString(ResourceTable.instructionsTextIndex));
                    this.aboutForm.addCommand(backCommand);
                    this.aboutForm.setCommandListener(this);
                    this.display.setCurrent(this.aboutForm);
                }
                else if (this.loopIndex == aboutItem) {
                    this.aboutForm = new Form(this.resources.getString(ResourceTable.aboutIndex));
                    this.aboutForm.append(this.resources.getString(ResourceTable.versionIndex) + "\n" +

                            this.resources.getString(ResourceTable.copyrightIndex) + " " + getAppProperty("MIDlet-Version") + "\n" + this.resources.getString(ResourceTable.allRightsReservedIndex) + "\n" + this.resources.getString(ResourceTable.websiteIndex) + "\n" + getAppProperty("MIDlet-Vendor"));

                    this.aboutForm.addCommand(backCommand);
                    this.aboutForm.setCommandListener(this);
                    this.display.setCurrent(this.aboutForm);
                }
            }
            else if (command == exitCommand) {
                // Exit saves the settings through destroyApp(false) before the MIDlet tells the
                // platform it is finished.
                destroyApp(false);
                notifyDestroyed();
            }
        }

        if (displayable.equals(this.settingsList)) {
            if ((command == List.SELECT_COMMAND) || (command == okCommand)) {
                this.loopIndex = ((List) displayable).getSelectedIndex();
                if (this.loopIndex == settingsActionFilterItem) {
                    refreshActionFilterList();
                }
                else if (this.loopIndex == settingsTimeFilterItem) {
                    // The hours are recomputed first, so the filter rows show current hour labels.
                    computeHours(this.calendar);
                    refreshTimeFilterList();
                }
                else if (this.loopIndex == settingsLocationItem) {
                    showLocationList();
                }
                else if (this.loopIndex == settingsZodiacItem) {
                    // The title shows the current sign, including the no-sign name when index 0 is
                    // chosen.
                    this.signList.setTitle(this.resources.getString(ResourceTable.zodiacSignIndex) + " (" +

                            signNames[this.selectedSignIndex] + ")");

                    this.display.setCurrent(this.signList);
                }
                else if (this.loopIndex == settingsDstItem) {
                    // Toggles between 0 and 1, rewrites only the DST row's text, and recomputes
                    // the hours so later screens use the new shift.
                    if (this.dstEnabled == 0) {
                        this.dstEnabled = 1;

                        this.settingsList.set(settingsDstItem, this.resources.getString(ResourceTable.dstOnIndex), null);
                    }
                    else {
                        this.dstEnabled = 0;

                        this.settingsList.set(settingsDstItem, this.resources.getString(ResourceTable.dstOffIndex), null);
                    }

                    computeHours(this.calendar);
                }
            }
            else if (command == backCommand) {
                this.display.setCurrent(this.mainMenu);
            }
        }

        if (displayable.equals(this.actionFilterList)) {
            if (command == backCommand) {
                // Copies the checkboxes back into the actions only on Back. The list rows are in
                // actions order.
                for (this.loopIndex = 0; this.loopIndex < this.actionFilterList.size(); this.loopIndex++) {
                    // Row i is actions[i], because actionFilterList was built in actions order and
                    // its rows are never reordered.
                    WeekRecord action = this.actions[this.loopIndex];

                    action.enabled = this.actionFilterList.isSelected(this.loopIndex);
                }
                this.display.setCurrent(this.settingsList);
            }
        }



        if (displayable.equals(this.timeFilterList)) {
            if (command == backCommand) {
                for (this.loopIndex = 0; this.loopIndex < this.timeFilterList.size(); this.loopIndex++) {
                    // Row i is hour entry i. The boxes are copied back only on Back, which is the
                    // only command this screen has.
                    this.hourEntries[this.loopIndex].setEnabled(this.timeFilterList.isSelected(this.loopIndex));
                }
                this.display.setCurrent(this.settingsList);
            }
        }

        if (displayable.equals(this.alertForm)) {
            if (command == dismissCommand) {
                this.display.setCurrent(this.returnScreen);
            }
        }


        if ((displayable.equals(this.actionList)) && (!this.busy)) {
            if ((command == List.SELECT_COMMAND) || (command == okCommand)) {
                // The row text is compared with the placeholder first, so picking the no-actions
                // row does nothing.
                this.selectedActionName = this.actionList.getString(((List) displayable).getSelectedIndex());

                if (this.selectedActionName.compareTo(this.resources.getString(ResourceTable.noActionsIndex)) == 0) {
                    return;
                }
                // Maps the chosen row back to actions by name. This relies on action names
                // being unique and different from the placeholder text.
                this.loopIndex = 0;
                while ((this.loopIndex < this.actions.length) &&
                        ((this.actions[this.loopIndex]).name.compareTo(this.selectedActionName) != 0)) {
                    this.loopIndex++;
                }

                // busy is set before the timer task is scheduled, so commands from this list are
                // ignored until something clears it.
                this.busy = true;
                this.selectedActionIndex = this.loopIndex;
                this.resultsCanvas = new FortuneCanvas(this, this.resources, 0, 1000);
                // The screen does not change here. ReturnToMenuTask runs on the timer thread 100
                // ms later with this MIDlet.
                this.timer.schedule(new ReturnToMenuTask(this), 100L);
            }
            else if (command == backCommand) {
                this.display.setCurrent(this.mainMenu);
            }
        }

        if (displayable.equals(this.locationList)) {
            if ((command == List.SELECT_COMMAND) || (command == okCommand)) {
                this.loopIndex = ((List) displayable).getSelectedIndex();
                // Row 0 rebuilds and opens the favorites options screen.
                if (this.loopIndex == 0) {
                    this.locationOptionsList = new List(this.resources.getString(ResourceTable.favoritesIndex), List.IMPLICIT);

                    this.locationOptionsList.append(this.resources.getString(ResourceTable.addFromWorldCityIndex), null);


                    this.locationOptionsList.append(this.resources.getString(ResourceTable.newLocationIndex), null);

                    // Edit and Delete are offered only when there is at least one favorite, so the
                    // saved-location list never opens empty.
                    if (this.customLocations.size() > 0) {
                        this.locationOptionsList.append(this.resources.getString(ResourceTable.editLocationIndex), null);


                        this.locationOptionsList.append(this.resources.getString(ResourceTable.deleteLocationIndex), null);
                    }


                    this.locationOptionsList.addCommand(backCommand);
                    this.locationOptionsList.addCommand(okCommand);
                    this.locationOptionsList.setCommandListener(this);
                    this.display.setCurrent(this.locationOptionsList);
                }
                else if (this.loopIndex == this.locationList.size() - 1) {
                    this.pickMode = 1;
                    this.display.setCurrent(this.presetLocationList);
                } else {
                    // Favorite rows start at row 1, so row i is customLocations element i - 1.
                    // Choosing one clears the preset selection and returns to a rebuilt settings
                    // list.
                    this.selectedCustomIndex = (this.loopIndex - 1);
                    this.locationLabel = ((LongitudeOffset) this.customLocations.elementAt(this.selectedCustomIndex)).name;

                    this.offsetHours = ((LongitudeOffset) this.customLocations.elementAt(this.selectedCustomIndex)).timeOffsetHours;

                    this.offsetMinutes = ((LongitudeOffset) this.customLocations.elementAt(this.selectedCustomIndex)).timeOffsetMinutes;


                    this.selectedPresetIndex = -1;
                    showSettings();
                }
            }
            else if (command == backCommand) {
                showSettings();
            }
        }

        if (displayable.equals(this.locationOptionsList)) {
            if ((command == List.SELECT_COMMAND) || (command == okCommand)) {
                this.loopIndex = ((List) displayable).getSelectedIndex();
                if (this.loopIndex == locationFromWorldCityItem) {
                    this.pickMode = 2;
                    this.display.setCurrent(this.presetLocationList);
                }
                else if (this.loopIndex == locationNewItem) {
                    // New mode clears the three text fields. The East/West choice keeps its
                    // previous selection.
                    this.formMode = 1;
                    this.entryForm.setTitle(this.resources.getString(ResourceTable.newLocationTitleIndex));
                    this.nameField.setString("");
                    this.degreesField.setString("");
                    this.minutesField.setString("");
                    this.display.setCurrent(this.entryForm);
                }
                else if (this.loopIndex == locationEditItem) {
                    this.listMode = 1;
                    showSavedLocations();
                }
                else if (this.loopIndex == locationDeleteItem) {
                    this.listMode = 2;
                    showSavedLocations();
                }
            }
            else if (command == backCommand) {
                this.display.setCurrent(this.locationList);
            }
        }

        if (displayable.equals(this.savedLocationList)) {
            if ((command == List.SELECT_COMMAND) || (command == okCommand)) {
                this.editIndex = ((List) displayable).getSelectedIndex();
                if (this.listMode == 1) {
                    this.formMode = 2;
                    this.entryForm.setTitle(this.resources.getString(ResourceTable.editLocationTitleIndex));
                    this.nameField.setString(((LongitudeOffset) this.customLocations.elementAt(this.editIndex)).name);

                    this.degreesField.setString("" + ((LongitudeOffset) this.customLocations.elementAt(this.editIndex)).degrees);


                    this.minutesField.setString("" + ((LongitudeOffset) this.customLocations.elementAt(this.editIndex)).minutes);


                    // 'E' selects row 0 and any other direction selects row 1, matching the East
                    // and West append order.
                    this.hemisphereGroup.setSelectedIndex(((LongitudeOffset) this.customLocations.elementAt(this.editIndex)).direction == 'E' ? 0 : 1, true);



                    this.display.setCurrent(this.entryForm);
                }
                else {
                    // After removing an entry, the current favorite index is kept pointing at the
                    // same location. Deleting the current favorite clears the location, and
                    // deleting one before it shifts the index down, so with current 3 and deleted
                    // 1 the index becomes 2.
                    this.customLocations.removeElementAt(this.editIndex);
                    if (this.editIndex == this.selectedCustomIndex) {
                        this.selectedCustomIndex = -1;
                        this.locationLabel = "?";
                        this.offsetHours = 0;
                        this.offsetMinutes = 0;
                        showLocationList();
                    }
                    else {
                        if (this.editIndex < this.selectedCustomIndex) {
                            this.selectedCustomIndex -= 1;
                        }
                        showLocationList();
                    }
                }
            }
            else if (command == backCommand) {
                this.display.setCurrent(this.locationOptionsList);
            }
        }

        if (displayable.equals(this.presetLocationList)) {
            if ((command == List.SELECT_COMMAND) || (command == okCommand)) {
                if (this.pickMode == 1) {
                    // The row index is the presetLocations index. The favorite selection is
                    // cleared so only the preset counts.
                    this.selectedPresetIndex = ((List) displayable).getSelectedIndex();
                    this.selectedCustomIndex = -1;
                    this.locationLabel = presetLocations[this.selectedPresetIndex].name;

                    this.offsetHours = presetLocations[this.selectedPresetIndex].timeOffsetHours;

                    this.offsetMinutes = presetLocations[this.selectedPresetIndex].timeOffsetMinutes;
                    showSettings();
                } else {
                    // Copy mode adds the preset as a new favorite unless a favorite with the same
                    // name exists.
                    this.loopIndex = ((List) displayable).getSelectedIndex();
                    this.pendingName = presetLocations[this.loopIndex].name;
                    // pendingMinutes flags a name that is already saved
                    this.pendingMinutes = 0;

                    for (this.countValue = 0; this.countValue < this.customLocations.size(); this.countValue++) {
                        LongitudeOffset location = (LongitudeOffset) this.customLocations.elementAt(this.countValue);
                        if (location.name.compareTo(this.pendingName) == 0) {
                            this.pendingMinutes = 1;
                        }
                    }

                    if (this.pendingMinutes == 1) {
                        // A duplicate name shows an alert whose Dismiss goes to the location list.
                        showAlert(this.resources.getString(ResourceTable.nameUniqueIndex), this.locationList);
                    }
                    else {
                        // Copies the degrees, minutes and direction into a new favorite, so later
                        // edits to it leave the preset table unchanged.
                        this.customLocations.addElement(new LongitudeOffset(this.pendingName, presetLocations[this.loopIndex].degrees, presetLocations[this.loopIndex].minutes, presetLocations[this.loopIndex].direction));


                        showLocationList();
                    }
                }
            }
            else if (command == backCommand) {
                this.display.setCurrent(this.locationList);
            }
        }


        if (displayable.equals(this.signList)) {
            if ((command == List.SELECT_COMMAND) || (command == okCommand)) {
                // The row index is the sign index into signNames and signRulers. The settings list
                // is rebuilt so the sign row shows the new name.
                this.selectedSignIndex = ((List) displayable).getSelectedIndex();

                this.selectedSignRuler = signRulers[this.selectedSignIndex];
                showSettings();
            }
            else if (command == backCommand) {
                this.display.setCurrent(this.settingsList);
            }
        }


        if (displayable.equals(this.entryForm)) {
            if (command == backCommand) {
                // Back leaves the form for the location list, not for the options screen that
                // opened it, and nothing is saved.
                this.display.setCurrent(this.locationList);
            }
            else if (command == okCommand) {
                // An empty name shows the same unique-name message as a duplicate.
                if (this.nameField.getString().compareTo("") == 0) {
                    showAlert(this.resources.getString(ResourceTable.nameUniqueIndex), this.entryForm);
                }
                else {
                    for (this.loopIndex = 0; this.loopIndex < this.customLocations.size(); this.loopIndex++) {
                        // A new name must differ from every favorite. An edited name must differ
                        // from every other favorite, so keeping a favorite's own name is allowed,
                        // for example editing row 2 skips row 2.
                        if (((this.formMode == 1) || ((this.formMode == 2) && (this.editIndex != this.loopIndex))) && ((LongitudeOffset) this.customLocations.elementAt(this.loopIndex)).name.compareTo(this.nameField.getString()) == 0) {
                            showAlert(this.resources.getString(ResourceTable.nameUniqueIndex), this.entryForm);
                            return;
                        }
                    }


                    try {
                        // An empty field or non-digits throw NumberFormatException, which shows
                        // the same range alert as a value outside 0..180.
                        this.countValue = Integer.parseInt(this.degreesField.getString());
                        if (countValue < 0 || countValue > 180) {
                            showAlert(this.resources.getString(ResourceTable.degreeRangeErrorIndex), this.entryForm);

                            return;
                        }
                    } catch (NumberFormatException e) {
                        showAlert(this.resources.getString(ResourceTable.degreeRangeErrorIndex), this.entryForm);


                        return;
                    }


                    try {
                        // Minutes must be 0..59. An empty field fails to parse and shows the
                        // minutes alert.
                        this.pendingMinutes = Integer.parseInt(this.minutesField.getString());
                        if (pendingMinutes < 0 || pendingMinutes > 59) {
                            showAlert(this.resources.getString(ResourceTable.minutesRangeErrorIndex), this.entryForm);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        showAlert(this.resources.getString(ResourceTable.minutesRangeErrorIndex), this.entryForm);


                        return;
                    }


                    if (this.hemisphereGroup.getSelectedIndex() == 0) {
                        this.parsedHemisphere = 'E';
                    } else {
                        this.parsedHemisphere = 'W';
                    }

                    // A new favorite is appended at the end and does not become the current
                    // location.
                    if (this.formMode == 1) {
                        this.customLocations.addElement(new LongitudeOffset(this.nameField.getString(), countValue, pendingMinutes, parsedHemisphere));



                    }
                    else {
                        // The favorite at editIndex is replaced in place, so its position in the
                        // vector and the rows that map to it stay the same.
                        this.customLocations.setElementAt(new LongitudeOffset(this.nameField.getString(), countValue, pendingMinutes, parsedHemisphere), this.editIndex);
                        // The chosen location takes its new name and offset at once.
                        if (this.editIndex == this.selectedCustomIndex) {
                            this.locationLabel = ((LongitudeOffset) this.customLocations.elementAt(this.editIndex)).name;

                            this.offsetHours = ((LongitudeOffset) this.customLocations.elementAt(this.editIndex)).timeOffsetHours;

                            this.offsetMinutes = ((LongitudeOffset) this.customLocations.elementAt(this.editIndex)).timeOffsetMinutes;
                        }
                    }



                    // Both add and edit end on a rebuilt location list that shows the changed
                    // names.
                    showLocationList();
                }
            }
        }

        if (displayable.equals(this.aboutForm)) {
            // aboutForm serves both Instructions and About, and Back from either returns to the
            // main menu.
            if (command == backCommand) {
                this.display.setCurrent(this.mainMenu);
            }
        }
    }

    public void pauseApp() {
    }

    /**
     * Writes the same four stores in the same layout that loadRecords reads. Each store holds one
     * record.
     */
    public void destroyApp(boolean unconditional) {
        boolean isEmpty = false;
        // The shared timer is cancelled first so no scheduled task runs while saving. A cancelled
        // java.util.Timer cannot accept new tasks afterwards.
        this.timer.cancel();
        try {
            // An empty store gets its first record with addRecord, which RMS numbers 1. A
            // non-empty store has record 1 overwritten with setRecord.
            this.recordStore = RecordStore.openRecordStore("MainStore", true);
            if (this.recordStore.getNumRecords() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }

        ByteArrayOutputStream mainOutput = new ByteArrayOutputStream();
        DataOutputStream mainData = new DataOutputStream(mainOutput);
        try {
            // The sign index goes in as an int and the DST flag as a short, in the order
            // loadRecords reads them.
            mainData.writeInt(this.selectedSignIndex);


            mainData.writeShort(this.dstEnabled);
        } catch (IOException e) {
            System.out.println(e);
            e.printStackTrace();
        }

        byte[] bytes = mainOutput.toByteArray();
        try {
            if (isEmpty) {
                this.recordStore.addRecord(bytes, 0, bytes.length);
            } else {
                this.recordStore.setRecord(1, bytes, 0, bytes.length);
            }
            this.recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }

        try {
            this.recordStore = RecordStore.openRecordStore("ActionFilter", true);
            if (this.recordStore.getNumRecords() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }



        ByteArrayOutputStream actionOutput = new ByteArrayOutputStream();
        DataOutputStream actionData = new DataOutputStream(actionOutput);
        try {
            // One boolean per action in actions order, the order loadRecords reads back.
            for (this.loopIndex = 0; this.loopIndex < this.actions.length; this.loopIndex++) {
                WeekRecord action = this.actions[this.loopIndex];

                actionData.writeBoolean(action.enabled);
            }
        } catch (IOException e) {
            System.out.println(e);
            e.printStackTrace();
        }

        bytes = actionOutput.toByteArray();
        try {
            if (isEmpty) {
                this.recordStore.addRecord(bytes, 0, bytes.length);
            } else {
                this.recordStore.setRecord(1, bytes, 0, bytes.length);
            }
            this.recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }

        try {
            this.recordStore = RecordStore.openRecordStore("TimeFilter", true);
            if (this.recordStore.getNumRecords() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }

        ByteArrayOutputStream timeOutput = new ByteArrayOutputStream();
        DataOutputStream timeData = new DataOutputStream(timeOutput);
        try {
            // One boolean per hour entry, 24 in all, in hour order.
            for (this.loopIndex = 0; this.loopIndex < this.hourEntries.length; this.loopIndex++) {
                timeData.writeBoolean(this.hourEntries[this.loopIndex].getEnabled());
            }
        }
        catch (IOException e) {
            System.out.println(e);
            e.printStackTrace();
        }

        bytes = timeOutput.toByteArray();
        try {
            if (isEmpty) {
                this.recordStore.addRecord(bytes, 0, bytes.length);
            } else {
                this.recordStore.setRecord(1, bytes, 0, bytes.length);
            }
            this.recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }

        try {
            this.recordStore = RecordStore.openRecordStore("LocationStore", true);
            if (this.recordStore.getNumRecords() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }

        ByteArrayOutputStream locationOutput = new ByteArrayOutputStream();
        DataOutputStream locationData = new DataOutputStream(locationOutput);
        try {
            // The current favorite index, the preset index and the favorite count come first, then
            // a UTF name, degrees, minutes and direction char for each favorite.
            locationData.writeInt(this.selectedCustomIndex);

            locationData.writeInt(this.selectedPresetIndex);

            locationData.writeInt(this.customLocations.size());


            for (this.loopIndex = 0; this.loopIndex < this.customLocations.size(); this.loopIndex++) {
                LongitudeOffset location = (LongitudeOffset) this.customLocations.elementAt(this.loopIndex);

                locationData.writeUTF(location.name);

                locationData.writeInt(location.degrees);

                locationData.writeInt(location.minutes);

                locationData.writeChar(location.direction);
            }
        }
        catch (IOException e) {
            System.out.println(e);
            e.printStackTrace();
        }

        bytes = locationOutput.toByteArray();
        try {
            if (isEmpty) {
                this.recordStore.addRecord(bytes, 0, bytes.length);
            } else {
                this.recordStore.setRecord(1, bytes, 0, bytes.length);
            }
            this.recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }
    }

    /**
     * Lets other classes in the package read the private results canvas of a given MIDlet.
     */
    static FortuneCanvas getResultsCanvas(FortuneHours hours) {
        return hours.resultsCanvas;
    }

    /**
     * Gives other classes the Display used for all screen switches.
     */
    static Display getDisplay(FortuneHours hours) {
        return hours.display;
    }

    /**
     * Gives other classes the main menu screen so they can return to it.
     */
    static List getMainMenu(FortuneHours hours) {
        return hours.mainMenu;
    }
}
