package de.cynenia.nel.nelinterface2;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * A Risk for a {@link NameResult}. This Class holds information about all
 * risks involving this element.
 * 
 */
public class NameRisk implements Risk, Serializable {

	/**
	 * Serial Version Number of this Class.
	 */
	static final long serialVersionUID = 1102010911L;

	/** The forename of this {@link NameEntry} stands before it's surname. */
	public boolean unusualNameOrderRisk;

	/** The {@link NameEntry} links to a suffix. */
	public boolean suffixRisk;

	/** The {@link NameEntry} contains a high-chance-word. */
	public boolean highChanceWordRisk;

	/** The {@link NameEntry} contains a low-chance-word. */
	public boolean lowChanceWordRisk;

	/** The {@link NameEntry} is not matched to any pattern. */
	public boolean matchedToNoPatternRisk;

	/**
	 * The {@link NameEntry} consists of a forename only.
	 */
	public boolean nameIsForenameRisk;

	/** This Entity might be a synonym. */
	public boolean synonymRisk;

	/**
	 * This {@link NameEntry} spans different articles.
	 */
	public boolean differentArticlesRisk;

	/**
	 * Labels follow the order in which the flags are declared, and an empty list means no flag is
	 * set. The label text does not always match the field name; for example unusualNameOrderRisk
	 * reports "Unusual-Name-Risk". Callers see exactly these strings.
	 */
	@Override
	public List<String> toStringList() {

		List<String> result = new Vector<String>();

		if (unusualNameOrderRisk) {
			result.add("Unusual-Name-Risk");
		}
		
		if(suffixRisk){
			result.add("Suffix-Risk");
		}
		
		if(highChanceWordRisk){
			result.add("High-Chance-Word-Risk");
		}
		
		if(lowChanceWordRisk){
			result.add("Low-Chance-Word-Risk");
		}
		
		if(matchedToNoPatternRisk){
			result.add("Matched-To-No-Pattern-Risk");
		}
		
		if(nameIsForenameRisk){
			result.add("Name-Is-Forename-Risk");
		}
		
		if(synonymRisk){
			result.add("Synonym Risk");
		}
		
		if(differentArticlesRisk){
			result.add("Different-Articles-Span-Risk");
		}

		return result;
	}
}
