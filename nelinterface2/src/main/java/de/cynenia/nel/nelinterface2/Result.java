package de.cynenia.nel.nelinterface2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A result of the search in a text: it maps the {@link TextRange}s of the finding spots to their
 * {@link ResultInformation} and holds one {@link Risk} for the whole result.
 */
public class Result implements Serializable {

	/**
	 * Serial Verison Identification number.
	 */
	static final long serialVersionUID = 1102010211L;

	/**
	 * Result map associates a {@link TextRange} containing spot in text to a list of information about
	 * this spot.
	 */
	protected Map<TextRange, ResultInformation> textRangeMap = new HashMap<TextRange, ResultInformation>();

	/** One Risk for this {@link Result}. */
	protected Risk risk;

	/**
	 * 
	 * @return the Risk of this Result.
	 */
	public Risk getRisk() {
		return risk;
	}

	/**
	 * 
	 * @return the whole result map.
	 */
	public Map<TextRange, ResultInformation> getResultMap() {
		// This is the live map, not a copy, so changes made by the caller change this Result.
		return textRangeMap;
	}

	/**
	 * Sets the {@link Risk} information for this {@link Result}.
	 * 
	 * @param risk
	 *            the new {@link Risk} object.
	 */
	public void setRisk(Risk risk) {
		this.risk = risk;
	}

	/**
	 * 
	 * @param textRange
	 *            which contains a Spot for this Result.
	 * @param resultInformation
	 *            associated to the {@link TextRange}.
	 */
	public void addResult(TextRange textRange, ResultInformation resultInformation) {
		// An existing entry for an equal range is replaced with its search names.
		this.textRangeMap.put(textRange, resultInformation);
	}

	/**
	 * Sets a new Result search String to a list of {@link TextRange}s.
	 * 
	 * This method should only be used if the containing map is empty.
	 * 
	 * @param searchName
	 *            the new String which should be found in the {@link TextRange}s
	 * @param findSpotList
	 *            the new {@link List} of {@link TextRange}s which are associated to the searchName.
	 * @param riskClass
	 *            Class of Risk which is used to generate the default {@link Risk} information.
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	public void setSearchResult(String searchName, List<TextRange> findSpotList, Class<? extends Risk> riskClass) throws InstantiationException, IllegalAccessException {

		// put replaces an entry whose range is already present and drops its search names. For
		// that reason this is meant for an empty map.
		for (TextRange textRange : findSpotList) {
			// Each range needs its own list. With one shared list, adding a name to one range
			// would add it to every range.
			List<String> searchNames = new Vector<String>();
			searchNames.add(searchName);
			// The declared InstantiationException and IllegalAccessException can only come from
			// this constructor, which is given the risk class.
			ResultInformation info = new ResultInformation(searchNames, null, riskClass);
			this.textRangeMap.put(textRange, info);
		}
	}

	/**
	 * Adds a String to a {@link TextRange}.
	 * 
	 * @param searchName
	 *            the new String which should be found in the {@link TextRange}s
	 * @param textRange
	 *            new one which is associated to the String searchName
	 * @param riskClass
	 *            Class of Risk which is used to generate the default {@link Risk} information.
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	public void addTextRanges(String searchName, TextRange textRange, Class<? extends Risk> riskClass) throws InstantiationException, IllegalAccessException {

		// The lookup goes through TextRange.equals and hashCode, which compare start and end. A
		// new but equal range therefore finds the stored entry.
		ResultInformation info = this.textRangeMap.get(textRange);

		if (info == null) {
			List<String> newSearchNames = new Vector<String>();
			newSearchNames.add(searchName);
			ResultInformation newInfo = new ResultInformation(newSearchNames, null, riskClass);
			this.textRangeMap.put(textRange, newInfo);
		} else {
			// The name is added to the list that getSearchNames hands out. It lasts only if that
			// list is the one held by the info.
			List<String> searchNames = info.getSearchNames();
			// A repeated name is skipped, and the list keeps the order of first insertion.
			if (!searchNames.contains(searchName)) {
				searchNames.add(searchName);
			}
		}
	}

	/**
	 * Adds a String to a List of {@link TextRange}s.
	 * 
	 * @param searchName
	 *            the new String which should be found in the {@link TextRange}s
	 * @param listToAdd
	 *            list of {@link TextRange}s which are associated to the String searchName
	 * @param riskClass
	 *            Class of Risk which is used to generate the default {@link Risk} information.
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	public void addTextRanges(String searchName, List<TextRange> listToAdd, Class<? extends Risk> riskClass) throws InstantiationException, IllegalAccessException {

		for (TextRange textRange : listToAdd) {
			addTextRanges(searchName, textRange, riskClass);
		}
	}

	/**
	 * 
	 * @return all {@link TextRange}s to this {@link Result} object.
	 */
	public List<TextRange> getAllTextRanges() {
		// A copy, so changing it leaves the map alone. The order follows the HashMap and is not
		// sorted.
		return new Vector<TextRange>(textRangeMap.keySet());
	}

	/**
	 * 
	 * @param searchName
	 *            String all associated TextRanges.
	 * @return a {@link List} of {@link TextRange}s associated to a searchName.
	 */
	public List<TextRange> getTextRanges(String searchName) {
		List<TextRange> result = new Vector<TextRange>();

		// Every entry is scanned. Entries whose search names are null never match.
		for (Map.Entry<TextRange, ResultInformation> entry : textRangeMap.entrySet()) {
			List<String> searchNames = entry.getValue().getSearchNames();
			if (searchNames != null && searchNames.contains(searchName)) {
				result.add(entry.getKey());
			}
		}
		
		return result;
	}

	/**
	 * 
	 * @param range
	 *            {@link TextRange} of wich the corresponding searchnames are aquired
	 * @return the search Strings associated to this {@link TextRange}.
	 */
	public List<String> getSearchNames(TextRange range) {

		// If the range is not in the map, info is null and the next line throws
		// NullPointerException.
		ResultInformation info = this.textRangeMap.get(range);
		return info.getSearchNames();
	}

}
