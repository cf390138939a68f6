package de.cynenia.nel.nelinterface2.io;

import de.cynenia.nel.interface1.TextIF;
import de.cynenia.nel.nelinterface2.ResultTreeEntry;

import java.util.TreeSet;

/**
 * Contains the deserialized data of a result file.
 */
public class ResultData {

	public String searchType;
	/**
	 * Kept sorted; entries that compare equal are stored only once.
	 */
	public TreeSet<ResultTreeEntry> data;
	public TextIF text;

}
