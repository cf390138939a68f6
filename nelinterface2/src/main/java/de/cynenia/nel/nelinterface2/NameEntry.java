package de.cynenia.nel.nelinterface2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class holds information about a name and the publications ({@link BibliographyEntry}s) connected with it.
 * 
 *         <dl>
 *         <dt>For a comparison of {@link NameEntry} objects use</dt>
 *         <dd>{@link #compareTo(NameEntry)} to compare the lexicographicSurnames</dd>
 *         </dl>
 *         <dl>
 *         <dt>For a representation of the {@link NameEntry} object as a String use:</dt>
 *         <dd>{@link #toString()} to get the surname, roman number, forename and title of this {@link NameEntry} as a String.</dd>
 *         </dl>
 *         <dl>
 *         <dt>To read data from the object use:</dt>
 *         <dd>{@link #getBibiographyEntry(int)} to access one of the publications.</dd>
 *         <dd>{@link #getFullName()} to get the full name eg. "Isenbrand, Umbertus"</dd>
 *         <dd>{@link #getFullForename()} to get the forename of this {@link NameEntry}.</dd>
 *         <dd>{@link #getInitials()} to get the initials of this {@link NameEntry}.</dd>
 *         <dd>{@link #getLexicographicSurname()} to get the lexicographic surname of this {@link NameEntry}.</dd>
 *         <dd>{@link #getNumberOfBibiographyEntrys()} to get the number publications connected with this name.</dd>
 *         <dd>{@link #getPlainForename()} to get the plain forename of this {@link NameEntry}.</dd>
 *         <dd>{@link #getRomanNumber()} to get the roman number of the name of this {@link NameEntry} e.g. "XV".</dd>
 *         <dd>{@link #getSurname()} to get the surname of this {@link NameEntry}.</dd>
 *         <dd>{@link #getExternalNameData()} to get the {@link ExternalNameData} of this {@link NameEntry}.</dd>
 *         <dd>{@link #getTitle()} to get the title of this {@link NameEntry}.</dd>
 *         </dl>
 *         <dl>
 *         <dt>To manipulate data in the object use:</dt>
 *         <dd>{@link #setBibliographyEntrys(List)} to manipulate the {@link BibliographyEntry}s of this {@link NameEntry}. To manipulate the
 *         {@link BibliographyEntry}s of this {@link NameEntry} more easily use {@link #addBibliographyEntrys(BibliographyEntry)} and
 *         {@link #removeBibliographyEntry(BibliographyEntry)}.</dd>
 *         <dd>{@link #setFullName(String)} set the full name (e.g. "Isenbrand, Umbertus") of this {@link NameEntry}.</dd>
 *         <dd>{@link #setFullForename(String)} set the forename of this {@link NameEntry}.</dd>
 *         <dd>{@link #setInitials(String)} sets the initials of this {@link NameEntry}. e.g. "Umbertus Isenbrand" would be saved as "U.I." every forename separated by whitespace counts as own forename.</dd>
 *         <dd>{@link #setLexicographicSurname(String)} set the lexicographicSurname of this {@link NameEntry}.</dd>
 *         <dd>{@link #setPlainForename} sets the plain forename of this {@link NameEntry}.</dd>
 *         <dd>{@link #setRomanNumber(String)} set the roman number of this {@link NameEntry}, e.g. "XV".</dd>
 *         <dd>{@link #setSurname(String)} set the surname of this {@link NameEntry}.</dd>
 *         <dd>{@link #setExternalNameData(ExternalNameData)} sets the {@link ExternalNameData} of this {@link NameEntry}.</dd>
 *         <dd>{@link #setTitle(String)} sets the title of this {@link NameEntry}.</dd>
 *         </dl>
 */
public class NameEntry implements Comparable<NameEntry>, Serializable {

	/**
	 * Serial Version Identification.
	 */
	static final long serialVersionUID = 1102010411L;

	/** The full name of this NameEntry, e.g. "Isenbrand, Umbertus". */
	private String fullName;

	/** The surname of this NameEntry, e.g. "Isenbrand". */
	private String surname;

	/** The forename of this NameEntry, e.g. "Umbertus". */
	private String fullForename;

	/** The initials of this NameEntry, e.g. "Umbertus Isenbrand" would be saved as "U.I." every forename separated by whitespace counts as own forename. */
	private String initials;

	/**
	 * The lexicographic surname of this NameEntry. It is used by {@link #compareTo(NameEntry)}.
	 */
	private String lexicographicSurname;

	/** The plain forename of this NameEntry. */
	private String plainForename;

	/**
	 * The title of this NameEntry, e.g. "Episcopus S. Mariae ad Niveam".
	 */
	private String title;

	/** The roman number of this NameEntry, e.g. "XV". */
	private String romanNumber;

	/** A list of all {@link BibliographyEntry}s connected to this {@link NameEntry}. */
	private List<BibliographyEntry> bibliographyEntrys = new ArrayList<BibliographyEntry>();

	/** Holds data about this name coming from an external resource. */
	private ExternalNameData nameData;

	/**
	 * Constructor for an empty {@link NameEntry}. {@link #bibliographyEntrys} will contain an empty list.
	 */
	public NameEntry() {
	}

	/**
	 * Constructor for the {@link NameEntry} class that takes all parameters needed to set up the class.
	 * 
	 * @param fullName
	 *            The full name of this NameEntry, e.g. "Isenbrand, Umbertus".
	 * @param surname
	 *            The surname of this NameEntry, e.g. "Isenbrand".
	 * @param fullForename
	 *            The forename of this NameEntry, e.g. "Umbertus".
	 * @param plainForename
	 *            The plain forename of this NameEntry.
	 * @param initials
	 *            set the initials of this {@link NameEntry}. e.g. "Umbertus Isenbrand" would be saved as "U.I." every forename separated
	 *            by whitespace counts as own forename.
	 * @param lexicographicName
	 *            The lexicographic surname of this NameEntry.
	 * @param title
	 *            The title of this NameEntry, e.g. "Episcopus S. Mariae ad Niveam".
	 * @param romanNumber
	 *            The roman number of this NameEntry, e.g. "XV".
	 * 
	 */
	public NameEntry(String fullName, String surname, String fullForename, String plainForename, String initials, String lexicographicName,
			String title, String romanNumber) {
		// This constructor does not touch bibliographyEntrys or nameData. The list stays the empty
		// one from its initializer and nameData stays null.
		this.fullName = fullName;
		this.surname = surname;
		this.fullForename = fullForename;
		this.plainForename = plainForename;
		this.initials = initials;
		this.lexicographicSurname = lexicographicName;
		this.title = title;
		this.romanNumber = romanNumber;
	}

	/**
	 * 
	 * @return the full name of this NameEntry, e.g. "Isenbrand, Umbertus"
	 */
	public String getFullName() {
		return fullName;
	}

	/**
	 * 
	 * @return the surname of this NameEntry, e.g. "Isenbrand".
	 */
	public String getSurname() {
		return surname;
	}

	/**
	 * 
	 * @return the forename of this NameEntry, e.g. "Umbertus".
	 */
	public String getFullForename() {
		return fullForename;
	}

	/**
	 * 
	 * @return the plain forename of this NameEntry.
	 */
	public String getPlainForename() {
		return plainForename;
	}

	/**
	 * 
	 * @return the initials of this {@link NameEntry}.
	 */
	public String getInitials() {
		return initials;
	}

	/**
	 * 
	 * @return the lexicographic surname of this NameEntry.
	 */
	public String getLexicographicSurname() {
		return lexicographicSurname;
	}

	/**
	 * 
	 * @return the title of this NameEntry, e.g. "Episcopus S. Mariae ad Niveam".
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 
	 * @return the roman number of this NameEntry, e.g. "XV".
	 */
	public String getRomanNumber() {
		return romanNumber;
	}

	/**
	 * 
	 * @return all {@link BibliographyEntry}s of this name.
	 */
	public List<BibliographyEntry> getBibliographyEntrys() {
		// This returns the live list, not a copy, so adding or removing through it changes this
		// NameEntry.
		return bibliographyEntrys;
	}

	/**
	 * 
	 * @return the {@link ExternalNameData} associated to this {@link NameEntry}.
	 */
	public ExternalNameData getExternalNameData() {
		return nameData;
	}

	/**
	 * Set the full name for this Name.
	 * 
	 * @param fullName
	 */
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	/**
	 * Set the surname for this Name.
	 * 
	 * @param surname
	 */
	public void setSurname(String surname) {
		this.surname = surname;
	}

	/**
	 * Set the forename for this Name.
	 * 
	 * @param fullForename
	 */
	public void setFullForename(String fullForename) {
		this.fullForename = fullForename;
	}

	/**
	 * Set the plainForename for this Name.
	 * 
	 * @param plainForename
	 */
	public void setPlainForename(String plainForename) {
		this.plainForename = plainForename;
	}

	/**
	 * Set the initials for this Name, e.g. "Umbertus Isenbrand" would be saved as "U.I.". Every forename separated by whitespace counts as
	 * own forename.
	 * 
	 * @param initials
	 */
	public void setInitials(String initials) {
		this.initials = initials;
	}

	/**
	 * Set the lexicographicSurname name for this Name.
	 * 
	 * @param lexicographicName
	 */
	public void setLexicographicSurname(String lexicographicName) {
		this.lexicographicSurname = lexicographicName;
	}

	/**
	 * Set the title for this Name, e.g. "Hermann von Lothringen (ep. Metensis)" is saved as "ep. Metensis".
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Set the roman number for this Name, e.g. "Heinrich V" is saved as "V".
	 * 
	 * @param romanNumber
	 */
	public void setRomanNumber(String romanNumber) {
		this.romanNumber = romanNumber;
	}

	/**
	 * Set all {@link BibliographyEntry}s of this name.
	 * 
	 * @param bibliographyEntrys
	 *            the new list of {@link BibliographyEntry}s for this name.
	 */
	public void setBibliographyEntrys(List<BibliographyEntry> bibliographyEntrys) {
		// The given list is stored as it is, so later add and remove calls change the caller's
		// list too. A null list makes the add, remove, count and index methods throw
		// NullPointerException. An unmodifiable list makes add and remove throw
		// UnsupportedOperationException.
		this.bibliographyEntrys = bibliographyEntrys;
	}

	/**
	 * Set the {@link ExternalNameData} associated to this {@link NameEntry}.
	 * 
	 * @param nameData
	 *            the new {@link ExternalNameData} for this {@link NameEntry}.
	 */
	public void setExternalNameData(ExternalNameData nameData) {
		this.nameData = nameData;
	}

	/**
	 * Ordering uses lexicographicSurname only. Two entries with the same lexicographic surname
	 * compare as 0 even when their other fields differ.
	 */
	@Override
	public int compareTo(NameEntry toCompare) {
		// A null argument returns -1 instead of throwing, so this entry is ordered before null.
		if (toCompare == null) {
			return -1;
		}

		// String.compareTo is case-sensitive and works on UTF-16 code units. Both entries need a
		// non-null lexicographicSurname; a null on either side throws NullPointerException.
		return lexicographicSurname.compareTo(toCompare.lexicographicSurname);
	}

	/**
	 * Add one {@link BibliographyEntry} element to this {@link NameEntry}.
	 * 
	 * @param entry
	 *            the {@link BibliographyEntry} to add.
	 */
	public void addBibliographyEntrys(BibliographyEntry entry) {
		// Duplicates are not checked for: adding the same entry twice stores it twice.
		this.bibliographyEntrys.add(entry);
	}

	/**
	 * Add a list of {@link BibliographyEntry} elements to this {@link NameEntry}.
	 * 
	 * @param entryList
	 *            list of {@link BibliographyEntry}s to add.
	 */
	public void addBibliographyEntrys(List<BibliographyEntry> entryList) {
		// Entries are appended in the order of entryList. A null entryList throws
		// NullPointerException.
		this.bibliographyEntrys.addAll(entryList);
	}

	/**
	 * Remove one {@link BibliographyEntry} element from this {@link NameEntry}.
	 * 
	 * @param entry
	 *            the {@link BibliographyEntry} to remove.
	 * @return true if this {@link NameEntry} contained the {@link BibliographyEntry}
	 */
	public boolean removeBibliographyEntry(BibliographyEntry entry) {

		// Only the first matching element is removed. BibliographyEntry does not override equals,
		// so a match means the same object, not an entry with equal fields.
		return this.bibliographyEntrys.remove(entry);
	}

	/**
	 * @return the number of {@link BibliographyEntry}s associated whith this {@link NameEntry}.
	 */
	public int getNumberOfBibiographyEntrys() {
		return bibliographyEntrys.size();
	}

	/**
	 * 
	 * @param index
	 *            of the {@link BibliographyEntry}.
	 * @return the {@link BibliographyEntry} with the given index identifier of this {@link NameEntry}. First identifier is "0". Returns
	 *         null if the index is out of range.
	 */
	public BibliographyEntry getBibiographyEntry(int index) {

		// An index outside 0..size-1 returns null instead of throwing, so callers must check for
		// null. With an empty list every index gives null.
		if (index < 0 || index >= bibliographyEntrys.size()) {
			return null;
		}

		return bibliographyEntrys.get(index);
	}

	@Override
	public String toString() {

		StringBuilder result = new StringBuilder();

		// StringBuilder appends a null surname as the text "null".
		result.append(surname);

		// Parts follow a fixed order: surname, roman number, forename in ", ..." and title in "
		// (...)". Null or empty parts are left out. For example "Heinrich", "V" and "ep. Metensis"
		// with no forename give "Heinrich V (ep. Metensis)".
		if (romanNumber != null && romanNumber.length() > 0) {
			// Adding a char to a String concatenates, so "XV" becomes " XV".
			result.append(' ' + romanNumber);
		}

		if (fullForename != null && fullForename.length() > 0) {
			result.append(String.format(", %s", fullForename));
		}

		if (title != null && title.length() > 0) {
			result.append(String.format(" (%s)", title));
		}

		return result.toString();
	}
}
