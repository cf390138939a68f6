package de.cynenia.nel.nelinterface2;

import java.io.Serializable;

/**
 * Holds data of an edited volume (Sammelwerk).
 */
public class VolumeData implements Serializable {

	/**
	 * Serial Version Identification Number.
	 */
	static final long serialVersionUID = 1102011411L;

	/** Title of the Sammelwerk*/
	private String volumeTitle;
	
	/** All Editors of the Sammelwerk*/
	private String[] editor;
	
	/** Number of this Volume*/
	private int volumeNumber;

	/**
	 * 
	 * @return the title of the volume in which the publication of an {@link NameEntry} was published in.
	 */
	public String getVolumeTitle() {
		return volumeTitle;
	}

	/**
	 * 
	 * @return the editors of the publication.
	 */
	public String[] getEditors() {
		// This returns the stored array itself, which is null until setEditors is called. Writing
		// into the array changes this VolumeData.
		return editor;
	}

	/**
	 * 
	 * @return the volume number of this volume.
	 */
	public int getVolumeNumber() {
		// A volume whose number was never set reports 0.
		return volumeNumber;
	}

	/**
	 * Sets the title of the volume in which the publication of an {@link NameEntry} was published in.
	 * 
	 * @param volumeTitle the new title of the volume which holds the publication of this {@link NameEntry}.
	 */
	public void setVolumeTitle(String volumeTitle) {
		this.volumeTitle = volumeTitle;
	}

	/**
	 * Sets the editors which contribute to the publication.
	 * 
	 * @param editor strings of the editors which edited the volume of the publication.
	 */
	public void setEditors(String[] editor) {
		// The array is stored without copying, so later changes by the caller show up here.
		this.editor = editor;
	}

	/**
	 * Sets the volume number of this volume.
	 * 
	 * @param volumeNumber the number of the volume in that the publication of the {@link NameEntry} was published in.
	 */
	public void setVolumeNumber(int volumeNumber) {
		this.volumeNumber = volumeNumber;
	}
}
