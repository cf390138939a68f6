package de.cynenia.nel.nelinterface2;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * 
 * This class holds data of a directory of the name tree structure.
 * 
 * 
 */
public class ResultTreeEntry implements Comparable<ResultTreeEntry>, Serializable {

	/**
	 * Serial Version Identification Number of the ResultTreeEntry.
	 */
	static final long serialVersionUID = 1102010111L;

	/**
	 * {@link String} containing the title name of the {@link Result}s.
	 */
	private String lexTitleName;

	/**
	 * List of all {@link Result}s under this node of the tree.
	 */
	private List<Result> resultList;

	/**
	 * Creates a new {@link ResultTreeEntry} Object with the given title string and an empty list of results.
	 * @param treeEntryTitleName name of the directory in the tree structure.
	 */
	public ResultTreeEntry(String treeEntryTitleName) {
		// A null title is accepted here but later makes equals and compareTo throw
		// NullPointerException when called on this entry.
		this.lexTitleName = treeEntryTitleName;
		// Results are kept in insertion order, and duplicates are allowed.
		this.resultList = new Vector<Result>();
	}

	/**
	 * 
	 * @return
	 *         the {@link String} containing the title name of the {@link Result}s.
	 */
	public String getTreeEntryLexTitleName() {
		return lexTitleName;
	}

	/**
	 * 
	 * @return the complete List of {@link Result}s.
	 */
	public List<Result> getResultList() {
		// This returns the live list, so changes made through it alter this node.
		return resultList;
	}

	/**
	 * adds a result to this {@link ResultTreeEntry}.
	 * 
	 * @param entry
	 *            to add to the {@link ResultTreeEntry}s result list
	 */
	public void addResultEntry(Result entry) {
		this.resultList.add(entry);
	}

	/**
	 * adds a list of results to this {@link ResultTreeEntry}s list.
	 * @param entryList results to add to the {@link ResultTreeEntry}s list
	 */
	public void addResultList(List<Result> entryList) {
		this.resultList.addAll(entryList);
	}

	/**
	 * compares this {@link ResultTreeEntry} to another {@link ResultTreeEntry} by the title name.
	 */
	@Override
	public boolean equals(Object toCompare) {

		// Equality depends only on lexTitleName. Two nodes with the same title but different
		// result lists are equal.
		if (toCompare == null) {
			return false;
		}

		if (!(toCompare instanceof ResultTreeEntry)) {
			return false;
		}

		String otherName = ((ResultTreeEntry) toCompare).lexTitleName;

		if (this.lexTitleName.equals(otherName)) {
			return true;
		}

		return false;
	}

	@Override
	public int compareTo(ResultTreeEntry toCompare) {
		// This is consistent with equals: it returns 0 exactly when the titles are equal. A null
		// argument throws NullPointerException.
		String otherName = toCompare.lexTitleName;
		return this.lexTitleName.compareTo(otherName);
	}
}
