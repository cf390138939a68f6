package de.cynenia.nel.interface1;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Offsets are not compared with each other, so a start after the end is accepted. Invalid values
 * are logged and ignored instead of thrown.
 */
public class TextMark implements Serializable {

	/**
	 * The Serial Version UID
	 */
	static final long serialVersionUID = 1101010511L;

	/**
	 * The Logger for this class
	 */
	private static Logger logger = Logger.getLogger(
			"TextMarkLoggerIF");

	/**
	 * A constant for an area of the header of a case (such as the header of a
	 * letter)
	 */
	public static final int HEADER = 1;
	/**
	 * A constant for an area of the body (like the middle part of a letter)
	 */
	public static final int BODY = 2;
	/**
	 * A constant for an area of the footnote of a page (like the name of the
	 * invoked court)
	 */
	public static final int FOOTNOTE = 3;
	/**
	 * A constant for an area of the footer of a document (like the area with
	 * the bank details, address and contact details of the author, ...)
	 */
	public static final int FOOTER = 4;
	/**
	 * A constant for an area of the Title of a document
	 */
	public static final int TITLE = 5;
	/**
	 * The start offset of the text mark
	 */
	private int offsetStart;
	/**
	 * The end offset of the text mark
	 */
	private int offsetEnd;
	/**
	 * The type (like signature above name) of the text mark
	 */
	private int type;

	static {
		// Runs once when the class is loaded and reads log4j.properties from the class path
		// through the class loader of ObjectFactory.
		PropertyConfigurator.configure(ObjectFactory.class.getClassLoader()
				.getResourceAsStream("log4j.properties"));
	}

	/**
	 * A basic constructor for creating a TextMark
	 *
	 * @param offsetStart the start offset
	 * @param offsetEnd the end offset
	 * @param type the type of text mark (like "address" or something)
	 */
	public TextMark(int offsetStart, int offsetEnd, int type) {
		// Both offsets are stored only if both are non-negative; otherwise both stay 0.
		if (checkOffsetConstraints(offsetStart)) {
			if (checkOffsetConstraints(offsetEnd)) {
				this.offsetStart = offsetStart;
				this.offsetEnd = offsetEnd;
			}
		}

		// An invalid type leaves the field at 0, which matches none of the constants.
		if (checkTypeConstraints(type)) {
			this.type = type;
		}
	}

	/**
	 * A getter for The start offset of the text mark
	 *
	 * @return offsetStart
	 */
	public int getOffsetStart() {
		return this.offsetStart;
	}

	/**
	 * A getter for The end offset of the text mark
	 *
	 * @return offsetEnd
	 */
	public int getOffsetEnd() {
		return this.offsetEnd;
	}

	/**
	 * A getter for The type (like signature above name) of the text mark
	 *
	 * @return type
	 */
	public int getType() {
		return this.type;
	}

	/**
	 * A setter for The start offset
	 *
	 * @param offsetStart the new start offset of the text mark
	 */
	public void setOffsetStart(int offsetStart) {
		// A negative value is logged and the previous offset is kept.
		if (checkOffsetConstraints(offsetStart)) {
			this.offsetStart = offsetStart;
		}
	}

	/**
	 * A setter for the end offset of the text mark
	 *
	 * @param offsetEnd the new end offset of the text mark
	 */
	public void setOffsetEnd(int offsetEnd) {
		if (checkOffsetConstraints(offsetEnd)) {
			this.offsetEnd = offsetEnd;
		}
	}

	/**
	 * A setter for The type (like signature above name) of the text mark
	 *
	 * @param type the new type of the text mark
	 *
	 */
	public void setType(int type) {
		if (checkTypeConstraints(type)) {
			this.type = type;
		}
	}

	/**
	 * A private function to check offset constraints
	 *
	 * @param off the offset that should be checked
	 * @return true if the constraints are satisfied 
	 * 		   false if they are not satisfied 
	 * 		   (also a logging event will be fired)
	 */
	private boolean checkOffsetConstraints(int off) {
		if (off < 0) {
			String message = String.format("Offset is below 0 (value: %d)", off);
			logger.warn(message);
			return false;
		}

		return true;
	}

	/**
	 * A private function to check type constraints
	 *
	 * @param type the type that should be checked
	 * @return true if the constraints are satisfied 
	 * 		   false if they are not satisfied (also a logging event will be
	 * 			fired)
	 */
	private boolean checkTypeConstraints(int type) {
		// getFields counts only public fields, here the five public constants, so the allowed
		// range is HEADER (1) to 5. Adding any public field widens it.
		int nrOfField = getClass().getFields().length;
		
		if (type >= TextMark.HEADER && type <= nrOfField) {
			return true;
		}

		String message = String.format("Type is not within allowed range (value: %d)", type);
		logger.warn(message);
		return false;
	}
}
