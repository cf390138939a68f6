package de.cynenia.nel.nelinterface2;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * 
 * Class associating a {@link TextRange} to a String searchName and a {@link Risk} Objekt.
 * 
 *
 */
public class ResultInformation implements Serializable {

	/**
	 * Serial Version Identification Number of this class.
	 */
	static final long serialVersionUID = 1102011011L;

	/**
	 * String which was taken for the labeling of the {@link TextRange} for this {@link ResultInformation}.
	 */
	private List<String> searchNames;

	/**
	 * {@link Risk} Object for this {@link TextRange}.
	 */
	private Risk risk;

	/**
	 * Constructor for this class.
	 * @param searchNames List of names of which this Result was found.
	 * @param risk A Risk Object.
	 * @param riskClass to generate the default {@link Risk} information.
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	public ResultInformation(List<String> searchNames, Risk risk, Class<? extends Risk> riskClass) throws InstantiationException, IllegalAccessException {
		// A null searchNames is replaced by an empty list, so the getter returns non-null right
		// after construction. A non-null list is kept as given, without copying.
		if (searchNames != null) {
			this.searchNames = searchNames;
		} else {
			this.searchNames = new Vector<String>();
		}

		// riskClass is used only when risk is null, and then it needs an accessible no-argument
		// constructor. Otherwise newInstance throws InstantiationException or
		// IllegalAccessException. If both risk and riskClass are null, a NullPointerException
		// results.
		if (risk != null) {
			this.risk = risk;
		} else {
			this.risk = riskClass.newInstance();
		}
	}

	/**
	 * Sets a new list of all searches for this ResultInformation object.
	 * 
	 * @param searchNames
	 *            new list of searchNames
	 */
	public void setSearchNames(List<String> searchNames) {
		// The setters store null as given, so the non-null state from the constructor holds only
		// until a setter is called with null.
		this.searchNames = searchNames;
	}

	/**
	 * Sets a new {@link Risk} object for this ResultInformation object.
	 * 
	 * @param risk
	 *            the new {@link Risk} object.
	 */
	public void setRisk(Risk risk) {
		this.risk = risk;
	}

	/**
	 * 
	 * @return a list of search Strings for this {@link TextRange}.
	 */
	public List<String> getSearchNames() {
		return searchNames;
	}

	/**
	 * 
	 * @return the a {@link Risk} object.
	 */
	public Risk getRisk() {
		return risk;
	}
}
