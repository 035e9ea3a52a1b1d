package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Results screen for one day: one row per shown hour, drawn either as a colour bar scaled to
 * 0..1000 or as the number itself. Up and down scroll the list; left, right or a sideways drag
 * change the day.
 */
public final class FortuneCanvas extends Canvas implements CommandListener
{
	//---------------------------------------------------------------------------
	// Variables
	//---------------------------------------------------------------------------

	private int leftKeyCode;
	private int rightKeyCode;
	private int upKeyCode;
	private int downKeyCode;

	/**
	 * These digit codes, and the raw codes above, are matched only when a key has no game action.
	 */
	private int upKeyChar = Canvas.KEY_NUM2;
	private int leftKeyChar = Canvas.KEY_NUM4;
	private int rightKeyChar = Canvas.KEY_NUM6;
	private int downKeyChar = Canvas.KEY_NUM8;

	private int upKeyAlt = Canvas.UP;
	private int downKeyAlt = Canvas.DOWN;
	private int rightKeyAlt = Canvas.RIGHT;
	private int leftKeyAlt = Canvas.LEFT;

	private Graphics bufferGraphics;

	/**
	 * These are static, so each new canvas replaces the images of the previous one.
	 */
	private static Image bufferImage; // Offscreen img. buffer
	private static Image upArrowImage;
	private static Image downArrowImage;

	private int barX;
	private int rowIndex;
	private int barRed;
	private int barGreen;

	private int minValue;
	private int maxValue;
	private int barMidpoint;

	private FortuneHours fortuneHours;

	private Command backCommand;
	private Command graphCommand;
	private Command numCommand;

	private ResourceTable strings;
	private Font font;
	private int fontFace;
	private int fontStyle;

	private int itemsSize = 0;
	private int topIndex = 0;
	private int actualShownCount = 0;

	private int w;
	private int h;
	private int marginY;
	private int marginX;
	private int fontHeight;
	private int barAreaWidth;
	private int barAreaHeight;
	private int barWidth;
	private int barHeight;
	private int barY;
	private int barInset;
	private String title;

	private int barImageWidth;
	private int rowHeight;
	private int arrowWidth;

	private int textAnchor = Graphics.TOP | Graphics.LEFT;

	/**
	 * One slot per hour of the day. Only the first itemsSize slots are current; later slots keep
	 * whatever an earlier load left there.
	 */
	private int[] values = new int[]
	{
		-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
		-1, -1, -1, -1, -1, -1
	};

	private String[] labels = new String[]
	{
		"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", ""
	};

	private boolean showValues;

	/**
	 * This is static so the chosen mode carries over to the next canvas created.
	 */
	private static int displayMode = ResourceTable.graphIndex;

	private int tempValue;

	private int lastPointerX;
	private int lastPointerY;

	private boolean isFirstPaint = true;

	//---------------------------------------------------------------------------
	// Methods
	//---------------------------------------------------------------------------

	// Constructor
	public FortuneCanvas(FortuneHours fortuneHours, ResourceTable strings, int minimum, int maximum)
	{
		// Key codes of game actions; left/right shift the day, up/down scroll the list
		leftKeyCode = getKeyCode(Canvas.LEFT);
		rightKeyCode = getKeyCode(Canvas.RIGHT);
		upKeyCode = getKeyCode(Canvas.UP);
		downKeyCode = getKeyCode(Canvas.DOWN);

		this.fortuneHours = fortuneHours;
		this.strings = strings;

		// Back command
		backCommand = new Command(
			this.strings.getString(ResourceTable.backIndex), Command.BACK, 1);
		// Graph command
		graphCommand = new Command(
			this.strings.getString(ResourceTable.graphIndex), Command.ITEM, 1);
		// Numeric command
		numCommand = new Command(
			this.strings.getString(ResourceTable.numIndex), Command.ITEM, 1);

		// Get width and height of canvas
		w = getWidth();
		h = getHeight();

		// Initialize values
		marginY = 2;
		marginX = 4;

		font = Font.getDefaultFont();
		fontFace = font.getFace();
		fontStyle = font.getStyle();

		// Test font - if so wide, that won't fit into screen, choose SMALL size
		if(font.stringWidth("WWWWWWWWWWWWWWWW") > w - marginX)
		{
			font = Font.getFont(fontFace, fontStyle, Font.SIZE_SMALL);
		}

		// Check, whether there is enough space for numbers
		showValues = font.stringWidth("00:00-00:00= -8888") < w - (marginX << 1);

		fontHeight = font.getHeight();

		minValue = 0;
		maxValue = 1000;

		// Set display mode
		tempValue = displayMode;
		displayMode = ResourceTable.graphIndex;

		computeLayout();

		// Create images

		// Load image - up arrow
		upArrowImage = ResourceTable.loadImage(this.strings.getString(ResourceTable.upIconIndex));
		// Load image - down arrow
		downArrowImage = ResourceTable.loadImage(this.strings.getString(ResourceTable.downIconIndex));

		// Get arrow dimensions
		if(upArrowImage != null)
		{
			arrowWidth = upArrowImage.getWidth();
		}

		// Create image buffer
		bufferImage = Image.createImage(barImageWidth, rowHeight);
		bufferGraphics = bufferImage.getGraphics();

		bufferGraphics.setColor(255, 255, 255);
		bufferGraphics.fillRect(0, 0, barImageWidth, rowHeight);

		barRed = 255;
		barGreen = 0;

		barX = 1;
		// With minValue 0 the limit is barWidth - 1. Example: w 128 gives barAreaWidth 120,
		// barWidth 118 and barMidpoint 59. Columns 1..116 run from red through yellow (green
		// reaches 510*59/118 = 255 at the midpoint) to nearly pure green (red is 255 - 510*57/118
		// = 9 at column 116).
		while(
			barX <
				barWidth * maxValue /
				(
					maxValue - minValue
				) - 1)
		{
			// Compute color from red gradually
			if(barX > barMidpoint)
			{
				barRed = 255 - 510 * (barX - barMidpoint) / barWidth;
				barGreen = 255;
			}
			else
			{
				barGreen = 510 * barX / barWidth;
			}

			bufferGraphics.setColor(barRed, barGreen, 0);
			bufferGraphics.drawLine(barX + barInset, fontHeight + barY, barX + barInset,
				fontHeight + barY + barHeight);

			// Increment position within bar
			barX++;
		}

		// Return display mode to original
		displayMode = tempValue;

		// Compute specific layout
		computeLayout();

		// Draw border around bar graph
		bufferGraphics.setColor(0, 0, 0);
		bufferGraphics.drawRect(0, fontHeight, w - (marginX << 1) - 1, barAreaHeight);

		topIndex = 0;

		// Update commands
		addCommand(backCommand);

		// Only the command that switches to the other mode is offered; commandAction swaps the
		// two.
		if(displayMode == ResourceTable.graphIndex)
		{
			addCommand(numCommand);
		}
		else
		{
			addCommand(graphCommand);
		}

		setCommandListener(this);

		// Load items
		loadItems();
	}

	//
	// Load actions to be calculated
	// Called from constructor and by menuAction method when options
	// are changed.
	//
	private void loadItems()
	{
		// Compose title 
		title = fortuneHours.formatHeader((short) 4);

		// Check, whether all title will fit into the screen.
		// If it will not, delete parts of locatinon name.
		while(font.stringWidth(title) > w - (marginX + arrowWidth + 2))
		{
			title = title.substring(0, title.length() - 3);
		}

		// Get value for each calendar hour
		itemsSize = 0;
		// barX doubles as the hour counter 0..23. Hours whose value is -1 are skipped, so the
		// list is compacted and index i no longer equals hour i; the labels carry the hour range
		// instead.
		for(barX = 0; barX < 24; barX++)
		{
			tempValue = fortuneHours.getHourValue(barX);

			// Value -1 marks an hour that is not shown, others are added to list
			if(tempValue != -1)
			{
				// Write value into values array
				values[itemsSize] = tempValue;

				// Write hour range into labels array
				labels[itemsSize] = fortuneHours.getHourLabel(barX);

				// Increment item index
				itemsSize++;
			}
		}

		// If there is more actually shown rows than itemsSize,
		// it could lead to problems. So do a check
		if(actualShownCount > itemsSize)
		{
			// computeLayout resets actualShownCount from the screen height, so callers run it
			// before this clamp. paint reads exactly actualShownCount entries.
			actualShownCount = itemsSize;
		}

		// A window scrolled down in a mode with fewer rows must not run past the last entry
		if(topIndex + actualShownCount > itemsSize)
		{
			topIndex = itemsSize - actualShownCount;
		}
	}

	//
	// Compute layout specific for display mode (bar/numeric).
	//
	private void computeLayout()
	{
		// Compute values for bar graph
		if(displayMode == ResourceTable.graphIndex || !showValues)
		{
			// Setup one-line height

			// Height of bar area
			barAreaHeight = fontHeight;

			// Width of bar area
			barAreaWidth = w - (marginX << 1);

			// This branch also serves numeric mode when "label= value" does not fit the width.
			// That mode then prints the label and the number on two lines, which needs this
			// two-line row.
			barWidth = barAreaWidth - 2;
			barHeight = barAreaHeight - 2;
			barInset = 1;
			barY = 1;

			// Set values for memory creation of buffer image
			barImageWidth = barAreaWidth;
			// A row is the label line, the bar line and one spare pixel. Example: h 160, marginY 2
			// and fontHeight 14 give rowHeight 29 and (160 - 4 - 14) / 29 = 4 shown rows.
			rowHeight = fontHeight + barAreaHeight + 1;

			// Middle of the bar, where the color gradient turns
			barMidpoint = barWidth >> 1;
		}
		// Compute values for numeric display
		else
		{
			// Height of bar area
			barAreaHeight = fontHeight;

			// Width of bar area
			barAreaWidth = w - (marginX << 1);

			barWidth = barAreaWidth - 2;
			barHeight = barAreaHeight - 2;
			barInset = 1;
			barY = 1;

			barImageWidth = barAreaWidth;
			// Numeric mode uses one text line per row.
			rowHeight = fontHeight + 1;
			barMidpoint = barWidth >> 1;
		}

		// Determine count of shown rows
		actualShownCount = (h - (marginY << 1) - fontHeight) / rowHeight;
	}

	//
	// Draw user interface to canvas
	//
	protected final void paint(Graphics g)
	{
		// Draws the title, then actualShownCount rows starting at topIndex. Each row is either the
		// pre-rendered bar buffer with its right part blanked, or text.
		int index;
		int row;

		// The size at the first paint becomes the reference; any later change hands over to
		// fortuneHours.showResults().
		if(isFirstPaint)
		{
			isFirstPaint = false;

			// Get width and height of canvas
			w = getWidth();
			h = getHeight();
		}

		// Canvas size changed since the first paint
		if(w != getWidth() || h != getHeight())
		{
			fortuneHours.showResults();
		}

		index = topIndex;

		// Set font
		g.setFont(font);

		// Fill screen with white
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, w, h);

		// Set black color to write
		g.setColor(0, 0, 0);

		// Draw title
		g.drawString(title, marginX, marginY, textAnchor);

		// Determine, if we have to draw arrows
		boolean upArrowVisible = false;
		boolean downArrowVisible = false;

		if(topIndex > 0 && upArrowImage != null)
		{
			upArrowVisible = true;
		}

		// An arrow appears only when rows exist beyond the visible window in that direction and
		// its image loaded.
		if(topIndex + actualShownCount < itemsSize && downArrowImage != null)
		{
			downArrowVisible = true;
		}

		// Rows begin below the title line.
		row = fontHeight + marginY;

		for(rowIndex = 0; rowIndex < actualShownCount; rowIndex++)
		{
			int value = values[index];
			String lab = labels[index];

			// Draw graph
			if(displayMode == ResourceTable.graphIndex)
			{
				// Draw image buffer
				g.drawImage(bufferImage, marginX, row, Graphics.TOP | Graphics.LEFT);

				// Compute x coordinate of bar level
				barX = barWidth * value / maxValue;

				// Clear the bar right of the value level
				g.setColor(255, 255, 255);
				// The buffer holds the full gradient, so painting white from the value level
				// leaves a bar proportional to the value. Example: barWidth 118 and value 500 give
				// barX 59.
				g.fillRect(marginX + barInset + barX, row + fontHeight + barY,
					barWidth - barX, barHeight + 1);

				// Draw hour texts
				g.setColor(0, 0, 0);

				g.drawString(lab, marginX, row, Graphics.TOP | Graphics.LEFT);

				// Draw arrows 
				if(downArrowVisible)
				{
					g.drawImage(downArrowImage, w - marginX, row, Graphics.TOP | Graphics.RIGHT);
				}

				if(upArrowVisible)
				{
					g.drawImage(upArrowImage, w - marginX - arrowWidth - 1, row + 3,
						Graphics.TOP | Graphics.RIGHT);
				}
			}
			// Draw numbers
			else if(displayMode == ResourceTable.numIndex)
			{
				// Narrow screens put the number on the line below the label, using the two-line
				// rows from computeLayout.
				if(!showValues)
				{
					g.setColor(0, 0, 0);
					g.drawString(lab, marginX, row, Graphics.TOP | Graphics.LEFT);

					g.drawString("" + value, marginX, row + fontHeight, Graphics.TOP | Graphics.LEFT);

					// Draw arrows 
					if(downArrowVisible)
					{
						g.drawImage(downArrowImage, w - marginX, row, Graphics.TOP | Graphics.RIGHT);
					}

					if(upArrowVisible)
					{
						g.drawImage(upArrowImage, w - marginX - arrowWidth - 1, row + 3,
							Graphics.TOP | Graphics.RIGHT);
					}
				}
				else
				{
					g.setColor(0, 0, 0);

					if(value != -1)
					{
						g.drawString(lab + "= " + value, marginX, row, Graphics.TOP | Graphics.LEFT);
					}

					// Draw arrows 
					if(downArrowVisible)
					{
						g.drawImage(downArrowImage, w - marginX, row, Graphics.TOP | Graphics.RIGHT);
					}

					if(upArrowVisible)
					{
						g.drawImage(upArrowImage, w - marginX - arrowWidth - 1, row + 3,
							Graphics.TOP | Graphics.RIGHT);
					}
				}
			}

			// Arrows are drawn only on the first row
			upArrowVisible = false;
			downArrowVisible = false;

			index++;

			// At the end of list - exit drawing
			if(index > 23)
			{
				break;
			}

			row += rowHeight;
		}
	}

	//
	// Handle user actions
	//
	protected final void keyPressed(int keyCode)
	{
		// Game actions are checked first; the default branch matches raw codes for keys that have
		// none. In this code shiftDate(2) moves a day back and shiftDate(1) a day forward.
		switch(getGameAction(keyCode))
		{
			// Scroll list up
			case Canvas.UP:
			{
				if(topIndex > 0)
				{
					topIndex--;
					repaint();
				}

				break;
			}

			// Scroll list down
			case Canvas.DOWN:
			{
				// The list scrolls down only while rows remain below the window.
				if(topIndex + actualShownCount < itemsSize)
				{
					topIndex++;
					repaint();
				}

				break;
			}

			// Shift day backward
			case Canvas.LEFT:
			{
				fortuneHours.shiftDate(2);
				loadItems();
				repaint();

				break;
			}

			// Shift day forward
			case Canvas.RIGHT:
			{
				fortuneHours.shiftDate(1);
				loadItems();
				repaint();

				break;
			}

			default:
			{
				// Shift day backward
				if(
					keyCode == leftKeyCode || keyCode == leftKeyChar ||
						keyCode == leftKeyAlt)
				{
					fortuneHours.shiftDate(2);
					loadItems();
					repaint();
				}

				// Shift day forward
				else if(
					keyCode == rightKeyCode || keyCode == rightKeyChar ||
						keyCode == rightKeyAlt)
				{
					fortuneHours.shiftDate(1);
					loadItems();
					repaint();
				}

				// Scroll list up
				else if(
					keyCode == upKeyCode || keyCode == upKeyChar ||
						keyCode == upKeyAlt)
				{
					if(topIndex > 0)
					{
						topIndex--;
						repaint();
					}
				}

				// Scroll list down
				else if(
					keyCode == downKeyCode || keyCode == downKeyChar ||
						keyCode == downKeyAlt)
				{
					if(topIndex + actualShownCount < itemsSize)
					{
						topIndex++;
						repaint();
					}
				}

				break;
			}
		}
	}

	//
	// Detect beggining of screen dragging
	// 
	public final void pointerPressed(int x, int y)
	{
		// Start of a drag; pointerDragged measures from this point.
		lastPointerX = x;
		lastPointerY = y;
	}

	//
	// Detect continuation in screen dragging
	// 
	public final void pointerDragged(int x, int y)
	{
		// React only when dragged at least one row height
		if(
			(
				lastPointerY - y >= rowHeight ||
					y - lastPointerY >= rowHeight ||
						lastPointerX - x >= rowHeight ||
							x - lastPointerX >= rowHeight
			)
		)
		{
			// Dragging to the right
			if(lastPointerX - x < 0)
			{
				// Dragging down
				if(lastPointerY - y < 0)
				{
					// Horizontal drag is bigger
					if(y - lastPointerY < x - lastPointerX)
					{
						// Simulate pressing left key
						keyPressed(getKeyCode(Canvas.LEFT));
					}
					else
					{
						// Simulate pressing up key
						keyPressed(getKeyCode(Canvas.UP));
					}
				}
				// Dragging up
				else
				{
					// Horizontal drag is bigger
					if(lastPointerY - y < x - lastPointerX)
					{
						// Simulate pressing left key
						keyPressed(getKeyCode(Canvas.LEFT));
					}
					else
					{
						// Simulate pressing down key
						keyPressed(getKeyCode(Canvas.DOWN));
					}
				}
			}
			// Dragging to the left
			else
			{
				// Dragging down
				if(lastPointerY - y < 0)
				{
					// Horizontal drag is bigger
					if(y - lastPointerY < lastPointerX - x)
					{
						// Simulate pressing right key
						keyPressed(getKeyCode(Canvas.RIGHT));
					}
					else
					{
						// Simulate pressing up key
						keyPressed(getKeyCode(Canvas.UP));
					}
				}
				// Dragging up
				else
				{
					// Horizontal drag is bigger
					if(lastPointerY - y < lastPointerX - x)
					{
						// Simulate pressing right key
						keyPressed(getKeyCode(Canvas.RIGHT));
					}
					else
					{
						// Simulate pressing down key
						keyPressed(getKeyCode(Canvas.DOWN));
					}
				}
			}

			// A step fires only after a move of at least rowHeight on either axis, and the larger
			// axis chooses it. A drag right acts as LEFT (day back), left as RIGHT, down as UP and
			// up as DOWN, so the content follows the finger. Resetting the start point here gives
			// one step per rowHeight travelled.
			lastPointerX = x;
			lastPointerY = y;
		}
	}

	//
	// Detect end of screen dragging
	// 
	public final void pointerReleased(int x, int y)
	{
	}

	//
	// Handle menu actions
	//
	public final void commandAction(Command c, Displayable d)
	{
		// Back leaves this screen through fortuneHours.showActionList().
		if(c == backCommand)
		{
			fortuneHours.showActionList();

			return;
		}
		else if(c == graphCommand)
		{
			// Switch menu items
			removeCommand(graphCommand);
			// Layout must be recomputed before loadItems, so that the row count loadItems clamps
			// matches the new mode.
			addCommand(numCommand);

			// Change type of displaying
			displayMode = ResourceTable.graphIndex;

			// Recalculate layout
			computeLayout();

			// Reload actions
			loadItems();

			// Repaint
			repaint();

			return;
		}
		else if(c == numCommand)
		{
			// Switch menu items
			removeCommand(numCommand);
			addCommand(graphCommand);

			// Change type of displaying
			displayMode = ResourceTable.numIndex;

			// Recalculate layout
			computeLayout();

			// Reload actions
			loadItems();

			// Repaint
			repaint();

			return;
		}
	}

	//---------------------------------------------------------------------------
}
