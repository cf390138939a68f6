package de.cynenia.nel.nelinterface2;

import java.io.Serializable;

/**
 * This class represents the location of a {@link TextSign} in a document.
 *
 */
public class TextLocation implements Comparable<TextLocation>, Serializable {

	/**
	 * Serial Version Identificator of this {@link TextLocation}.
	 */
	static final long serialVersionUID = 1102011211L;

	/**
	 * Number of the article in with the {@link TextSign} occurs.
	 */
	public int articleNumber;

	/**
	 * Number of the page in with the {@link TextSign} occurs.
	 */
	public int pageNumber;

	/**
	 * Number of the section in with the {@link TextSign} occurs.
	 */
	public int sectionNumber;

	/**
	 * Number of the {@link TextSign} in the section.
	 */
	public int signNumber;

	/**
	 * Constructor which propagates all members of this {@link TextLocation}.
	 *
	 * @param articleNr
	 *            {@link #articleNumber}
	 * @param pageNr
	 *            {@link #pageNumber}
	 * @param sectionNr
	 *            {@link #sectionNumber}
	 * @param signNr
	 *            {@link #signNumber}
	 */
	public TextLocation(int articleNr, int pageNr, int sectionNr, int signNr) {
		articleNumber = articleNr;
		pageNumber = pageNr;
		sectionNumber = sectionNr;
		signNumber = signNr;
	}

	/**
	 * All four fields must match, which is the same condition under which compareTo returns 0.
	 */
	@Override
	public boolean equals(Object o) {

		if(o == null){return false;}
		if(!(o instanceof TextLocation)){return false;}
		TextLocation tl = (TextLocation) o;
		if(articleNumber==tl.articleNumber && pageNumber==tl.pageNumber && sectionNumber==tl.sectionNumber && signNumber==tl.signNumber){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * compares two {@link TextLocation} Objects for their position in the text
	 * by comparing them in this order:
	 * <ol>
	 * <li>Number of article</li>
	 * <li>Number of page (two negative page numbers are compared by their absolute values)</li>
	 * <li>Number of section</li>
	 * <li>Number of TextSign</li>
	 * </ol>
	 *
	 * @param toCompare
	 *            {@link TextLocation}
	 *
	 * @return see {@link Comparable#compareTo(Object)}
	 */
	@Override
	public int compareTo(TextLocation toCompare) {

		// Fields are compared from article down to sign, and the first one that differs decides.
		// Its difference is returned; for example sections 3 and 5 give -2.
		if(articleNumber == toCompare.articleNumber){
			if(pageNumber == toCompare.pageNumber){
				if(sectionNumber == toCompare.sectionNumber){
					if(signNumber == toCompare.signNumber){
						return 0;
					} else {
						return signNumber - toCompare.signNumber;
					}
				} else {
					return sectionNumber - toCompare.sectionNumber;
				}
			} else {
				// Two negative page numbers compare by absolute value, so -2 sorts before -5 (2 -
				// 5 = -3). If only one page is negative, plain subtraction applies: -1 against 4
				// gives -5.
				if(pageNumber < 0 && toCompare.pageNumber < 0){
					return Math.abs(pageNumber) - Math.abs(toCompare.pageNumber);
				} else {
					return pageNumber - toCompare.pageNumber;
				}
			}
		} else {
			return articleNumber - toCompare.articleNumber;
		}
	}

	/**
	 * @param loc {@link TextLocation}
	 *
	 * @return true if both {@link TextLocation} occurs on the same article, page and
	 *         section
	 */
	public boolean isSamePage(TextLocation loc) {
		// Despite the name, sectionNumber must also match, so two signs on the same page in
		// different sections give false.
		if (loc == null) {
			return false;
		}

		if (articleNumber == loc.articleNumber && pageNumber == loc.pageNumber
				&& sectionNumber == loc.sectionNumber) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {

		// Output is the four numbers separated by spaces, in the order article, page, section,
		// sign, e.g. "1 -2 3 4".
		return String.format("%d %d %d %d", articleNumber, pageNumber, sectionNumber, signNumber);
	}
}
