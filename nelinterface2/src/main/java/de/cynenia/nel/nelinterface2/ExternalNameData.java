package de.cynenia.nel.nelinterface2;

import java.io.Serializable;

/**
 * This class holds data about a name coming from an external resource.
 * 
 * TODO This Class is not implemented beyond its serial Version UID.
 */
public class ExternalNameData implements Serializable {

	/**
	 * Serial Version Identification.
	 */
	static final long serialVersionUID = 1102010711L;

}
