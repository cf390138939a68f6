package de.cynenia.nel.nelinterface2;

import java.io.Serializable;

/**
 * Holds information that are linked to one publication of a name.
 * 
 * The data of the volume the publication appeared in is kept in a {@link VolumeData} object, additional data from an
 * external resource in an {@link ExternalBibliographyEntryData} object.
 */
public class BibliographyEntry implements Serializable {

	/**
	 * Serial Version Identifikationsnummer
	 */
	static final long serialVersionUID = 1102010511L;

	/**
	 * publicationYear is an int, so an entry whose year was never set reports 0; an unset year
	 * cannot be told apart from an explicit 0.
	 */
	private int publicationYear;
	private String title;
	/**
	 * volumeData and externalData stay null until their setters are called. The getters return the
	 * stored object itself, so changes made through it affect this entry.
	 */
	private VolumeData volumeData;
	private ExternalBibliographyEntryData externalData;

	/**
	 * 
	 * @return the year this publication was published in.
	 */
	public int getPublicationYear() {
		return publicationYear;
	}

	/**
	 * 
	 * @return the title of this publication.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 
	 * @return the {@link VolumeData} object of this {@link BibliographyEntry}.
	 */
	public VolumeData getVolumeData() {
		return volumeData;
	}

	/**
	 * 
	 * @return the {@link ExternalBibliographyEntryData} object of this
	 *         {@link BibliographyEntry}.
	 */
	public ExternalBibliographyEntryData getExternalBibliographyEntryData() {
		return externalData;
	}

	/**
	 * Sets the year this publication was published in.
	 * 
	 * @param year
	 *            int the publication Year of this publication.
	 */
	public void setPublicationYear(int year) {
		this.publicationYear = year;
	}

	/**
	 * Sets the title of this publication.
	 * 
	 * @param title
	 *            the title of this publication.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Sets the {@link VolumeData} object of this {@link BibliographyEntry}.
	 * 
	 * @param volumeData
	 *            the new {@link VolumeData} object of this
	 *            {@link BibliographyEntry}.
	 */
	public void setVolumeData(VolumeData volumeData) {
		this.volumeData = volumeData;
	}

	/**
	 * Sets the {@link ExternalBibliographyEntryData} object of this
	 * {@link BibliographyEntry}.
	 * 
	 * @param externalData
	 *            the new {@link ExternalBibliographyEntryData} object of this
	 *            {@link BibliographyEntry}.
	 */
	public void setExternalBibliographyEntryData(ExternalBibliographyEntryData externalData) {
		this.externalData = externalData;
	}

}
