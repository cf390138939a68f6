package de.cynenia.nel.nelinterface2;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * A Risk for the find spot of a name. This Class holds information about all
 * risks involving it.
 *
 */
public class NameFindspotRisk implements Risk, Serializable {

	/**
	 * Serial Version Number of this Class.
	 */
	static final long serialVersionUID = 1102010811L;

	/** The risk is reduced by a suffix.*/
	public boolean suffixReducedRisk;

	/** Link for reference with name entry without forename.*/
	public boolean noForenameInformationRisk;
	
	/** This Entity might be a synonym.*/
	public boolean synonymRisk;

	/**
	 * Labels come out in a fixed order: suffix, forename, synonym. With no flag set the list is
	 * empty, never null.
	 */
	@Override
	public List<String> toStringList() {

		List<String> result = new Vector<String>();

		if(suffixReducedRisk){
			result.add("Suffix-Reduced-Risk");
		}
		if(noForenameInformationRisk){
			result.add("No-Forename-Information-Risk");
		}
		if(synonymRisk){
			result.add("Synonym-Risk");
		}

		return result;
	}
}
