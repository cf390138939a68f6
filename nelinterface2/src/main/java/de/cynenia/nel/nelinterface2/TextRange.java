package de.cynenia.nel.nelinterface2;

import java.io.Serializable;

/**
 * {@link TextRange} represents an annotation of the text in an text document. In particular an {@link TextRange} object represents a TextRange
 * in the text.
 *
 */
public class TextRange implements Comparable<TextRange>, Serializable {

	/**
	 * Serial VersionId of this TextRange implementation.
	 */
	static final long serialVersionUID = 1102011311L;

	/**
	 * Start {@link TextLocation} of a annotation in the document.
	 */
	private TextLocation offsetStart;

	/**
	 * End {@link TextLocation} of a annotation in the document.
	 */
	private TextLocation offsetEnd;

	/**
	 * Creates a new {@link TextRange} object.
	 */
	public TextRange() {
	}

	/**
	 * Creates a new {@link TextRange} object.
	 * 
	 * @param offsetStart
	 *            is the start position of this {@link TextRange} object.
	 * @param offsetEnd
	 *            is the end position of this {@link TextRange} object.
	 */
	public TextRange(TextLocation offsetStart, TextLocation offsetEnd) {
		this.offsetStart = offsetStart;
		this.offsetEnd = offsetEnd;
	}

	/**
	 * 
	 * @return the offset of where the text in this annotation starts.
	 */
	public TextLocation getStartOffset() {
		return offsetStart;
	}

	/**
	 * 
	 * @return the offset of where the text in this annotation ends.
	 */
	public TextLocation getEndOffset() {
		return offsetEnd;
	}

	@Override
	public boolean equals(Object o) {

		if (o == null) return false;

		if (!(o instanceof TextRange)) return false;

		TextRange toCompare = (TextRange) o;
		// Both offsets must be non-null. A range from the no-argument constructor fails here, and
		// in compareTo and hashCode as well.
		if (toCompare.offsetStart.equals(this.offsetStart) && toCompare.offsetEnd.equals(this.offsetEnd)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int compareTo(TextRange toCompare) {

		// A null argument makes this range sort first.
		if (toCompare == null) {
			return -1;
		}

		// The start decides and the end breaks ties. For example, (0,5) sorts before (1,2) and
		// after (0,4).
		if (this.offsetStart.compareTo(toCompare.offsetStart) == 0) {
			return this.offsetEnd.compareTo(toCompare.offsetEnd);
		} else {
			return this.offsetStart.compareTo(toCompare.offsetStart);
		}
	}

	/**
	 * Compares two overlapping {@link TextRange}s
	 *
	 * @param toCompare
	 *            is a {@link TextRange} which has to be checked for overlapping.
	 * @return true if both overlap, false if not.
	 */
	public boolean isOverlapping(TextRange toCompare) {

		// Checks if the offsets of toCompare are overlapping with this
		boolean offSetStartInRange = toCompare.offsetStart.compareTo(this.offsetStart) >= 0
				&& toCompare.offsetStart.compareTo(this.offsetEnd) <= 0;
		// Both bounds are inclusive, so ranges that only share an endpoint, such as (0,5) and
		// (5,9), overlap.
		boolean offSetEndInRange = toCompare.offsetEnd.compareTo(this.offsetStart) >= 0 && toCompare.offsetEnd.compareTo(this.offsetEnd) <= 0;
		// Checks if toCompare encloses this completely
		boolean thisStartInRange = this.offsetStart.compareTo(toCompare.offsetStart) >= 0
				&& this.offsetStart.compareTo(toCompare.offsetEnd) <= 0;

		// The third test covers the case where toCompare encloses this range. For this (2,3) and
		// toCompare (0,9), neither end of toCompare lies in 2..3, but 2 lies in 0..9.
		if (!offSetStartInRange && !offSetEndInRange && !thisStartInRange) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {

		// Equal ranges must hash alike. This holds as long as TextLocation.equals compares exactly
		// these four fields.
		int result = 13;

		result = 31 * result + offsetStart.articleNumber;
		result = 31 * result + offsetStart.pageNumber;
		result = 31 * result + offsetStart.sectionNumber;
		result = 31 * result + offsetStart.signNumber;
		result = 31 * result + offsetEnd.articleNumber;
		result = 31 * result + offsetEnd.pageNumber;
		result = 31 * result + offsetEnd.sectionNumber;
		result = 31 * result + offsetEnd.signNumber;

		return result;
	}

	@Override
	public String toString() {

		// Only the start location is printed.
		return String.format("   [articleNr: %d, pageNr: %d, sectionNr: %d, signNr: %d]", offsetStart.articleNumber, offsetStart.pageNumber, offsetStart.sectionNumber,
				offsetStart.signNumber);
	}
}
