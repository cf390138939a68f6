package de.cynenia.nel.interface1;

import java.io.Serializable;
import java.util.List;

public class TextDataDB implements Serializable {
	/**
	 * Class provides variables and methods related to the bibliographic data of a text
	 * held by an object of {@link TextIF}.
	 * 
	 * Class implements {@link Serializable}.
	 */
	
	// serial UID
	static final long serialVersionUID = 1101010611L;
	
	// Variables --------------------------------------------------------------	
	private String title; // Standard bibliography title
	private String[] authorNames; // Array of names of authors	
	private String field; // field like literature, economics etc.
	private List<String> tags; // tags to search for
	private int yearOfPublication; // year of publication	
	private int[] ISBN; // ISBN number	
	private boolean isPeriodical; // true if text is periodic
	private int volumeNumber; // >0
	
	// Setter
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * The array is stored by reference, not copied; later changes by the caller show up here, and
	 * getAuthorNames hands out the same array. The same holds for tags and ISBN.
	 */
	public void setAuthorNames(String[] names) {
		this.authorNames = names;
	}
	
	public void setField(String field) {
		this.field = field;
	}
	
	public void setTags(List<String> tags) {
		this.tags = tags;
	}
	
	public void setYearOfPublication(int year) {
		this.yearOfPublication = year;
	}
	
	public void setISBN(int[] nr) {
		this.ISBN = nr;
	}
	
	public void setIsPeriodical(boolean bool) {
		this.isPeriodical = bool;
	}
	
	/**
	 * No range check; volumeNumber stays 0 until set, which is outside the >0 range noted above.
	 */
	public void setVolumeNumber(int nr) {
		this.volumeNumber = nr;
	}
	
	// Getter
	public String getTitle() {
		return title;
	}
	
	public String[] getAuthorNames() {
		return authorNames;
	}
	
	public String getField() {
		return field;
	}
	
	public List<String> getTags() {
		return tags;
	}
	
	public int getYearOfPublication() {
		return yearOfPublication;
	}
	
	public int[] getISBN() {
		return ISBN;
	}
	
	public boolean isPeriodical() {
		return isPeriodical;
	}
	
	public int getVolumeNumber() {
		return volumeNumber;
	}
	
}
