package de.cynenia.nel.nelinterface2;

import java.io.Serializable;

/**
 * This class holds data about a publication coming from an external resource.
 * 
 * TODO This class is not implemented beyond one serial Version UID.
 */
public class ExternalBibliographyEntryData implements Serializable {

	/**
	 * Serial Version Identification number.
	 */
	static final long serialVersionUID = 1102010611L;

}
