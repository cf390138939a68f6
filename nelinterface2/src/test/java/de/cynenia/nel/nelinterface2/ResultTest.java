/*
 * Tests the name-search result model. A name result maps each range of signs to the search names
 * found there and to a risk object. The tests also cover tree entries sorted by title, how a name
 * entry prints and compares and holds bibliography entries, risk flags listed as strings, and the
 * order and overlap of text locations and ranges. The range helper places every range on a single
 * page so that only the sign numbers vary.
 */
package de.cynenia.nel.nelinterface2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.Test;

public class ResultTest {

	/** A range of signs on page 1, section 1 of article 1. */
	private static TextRange range(int startSign, int endSign) {
		return new TextRange(new TextLocation(1, 1, 1, startSign), new TextLocation(1, 1, 1, endSign));
	}

	@Test
	public void resultMergesSearchNamesPerRange() throws Exception {
		NameResult result = new NameResult();
		result.setName(new NameEntry("Isenbrand, Umbertus", "Isenbrand", "Umbertus", "Umbertus", "U.I.",
				"isenbrand", null, null));
		// The search result for "Isenbrand" sets two ranges; the later calls add a second name to
		// range 0–8, add "Isenbrand" there again, and add the new range 40–57.
		result.setSearchResult("Isenbrand", List.of(range(0, 8), range(20, 28)), NameFindspotRisk.class);
		result.addTextRanges("Umbertus Isenbrand", range(0, 8), NameFindspotRisk.class);
		result.addTextRanges("Isenbrand", range(0, 8), NameFindspotRisk.class);
		result.addTextRanges("Umbertus Isenbrand", List.of(range(40, 57)), NameFindspotRisk.class);

		// Range 0–8 holds "Isenbrand" only once, although it was added twice.
		assertEquals(List.of("Isenbrand", "Umbertus Isenbrand"), result.getSearchNames(range(0, 8)));
		assertEquals(Set.of(range(0, 8), range(40, 57)), Set.copyOf(result.getTextRanges("Umbertus Isenbrand")));
		assertEquals(Set.of(range(0, 8), range(20, 28)), Set.copyOf(result.getTextRanges("Isenbrand")));
		// The three distinct ranges are 0–8, 20–28 and 40–57; range 0–8 counts once although it
		// carries two names.
		assertEquals(3, result.getAllTextRanges().size());
		assertTrue(result.getResultMap().get(range(40, 57)).getRisk() instanceof NameFindspotRisk);
		// Each range's risk is an instance of the class passed in, while the result as a whole
		// carries a NameRisk.
		assertTrue(result.getRisk() instanceof NameRisk);
	}

	@Test
	public void treeEntriesAreSortedByTitle() {
		TreeSet<ResultTreeEntry> tree = new TreeSet<>();
		// The duplicate "A" collapses, so the set holds three entries in title order.
		for (String title : List.of("M", "A", "K", "A")) {
			tree.add(new ResultTreeEntry(title));
		}
		assertEquals(List.of("A", "K", "M"), tree.stream().map(ResultTreeEntry::getTreeEntryLexTitleName)
				.collect(Collectors.toList()));
	}

	@Test
	public void nameEntryPrintsComparesAndHoldsBibliography() {
		// The eighth argument follows the second, the third comes after a comma, and the seventh
		// goes in parentheses; null or empty parts are dropped together with their separators.
		assertEquals("Heinrich V, Umbertus (ep. Metensis)",
				new NameEntry(null, "Heinrich", "Umbertus", null, null, "heinrich", "ep. Metensis", "V").toString());
		assertEquals("Heinrich", new NameEntry(null, "Heinrich", "", null, null, "heinrich", "", "").toString());
		assertEquals("Heinrich (ep. Metensis)",
				new NameEntry(null, "Heinrich", null, null, null, "heinrich", "ep. Metensis", null).toString());

		NameEntry adam = new NameEntry(null, "Zorn", null, null, null, "adam", null, null);
		NameEntry berta = new NameEntry(null, "Albrecht", null, null, null, "berta", null, null);
		// Ordering follows the sixth argument ("adam" before "berta") and not the second, since
		// "Zorn" would otherwise come last.
		assertTrue(adam.compareTo(berta) < 0);
		assertTrue(berta.compareTo(adam) > 0);

		BibliographyEntry entry = new BibliographyEntry();
		adam.addBibliographyEntrys(entry);
		assertEquals(entry, adam.getBibiographyEntry(0));
		// Indices out of range on either side give null.
		assertNull(adam.getBibiographyEntry(1));
		assertNull(adam.getBibiographyEntry(-1));
		assertTrue(adam.removeBibliographyEntry(entry));
		assertFalse(adam.removeBibliographyEntry(entry));
		assertEquals(0, adam.getNumberOfBibiographyEntrys());
	}

	@Test
	public void risksListJustTheRisksThatAreSet() {
		NameRisk nameRisk = new NameRisk();
		assertEquals(List.of(), nameRisk.toStringList());
		nameRisk.suffixRisk = true;
		nameRisk.differentArticlesRisk = true;
		// Only the flags set to true are listed, in this order.
		assertEquals(List.of("Suffix-Risk", "Different-Articles-Span-Risk"), nameRisk.toStringList());

		NameFindspotRisk findspotRisk = new NameFindspotRisk();
		assertEquals(List.of(), findspotRisk.toStringList());
		findspotRisk.noForenameInformationRisk = true;
		assertEquals(List.of("No-Forename-Information-Risk"), findspotRisk.toStringList());
	}

	@Test
	public void textLocationsCompareByArticlePageSectionAndSign() {
		TextLocation location = new TextLocation(2, 3, 2, 10);
		// The article outranks the page, the page outranks the section, and the section outranks
		// the sign.
		assertTrue(location.compareTo(new TextLocation(1, 9, 9, 99)) > 0);
		assertTrue(location.compareTo(new TextLocation(2, 4, 1, 0)) < 0);
		assertTrue(location.compareTo(new TextLocation(2, 3, 1, 99)) > 0);
		assertTrue(location.compareTo(new TextLocation(2, 3, 2, 11)) < 0);
		assertEquals(0, location.compareTo(new TextLocation(2, 3, 2, 10)));
		// Negative page numbers sort before positive ones, with -2 before -3, which matches the
		// page order of the text model.
		assertTrue(new TextLocation(1, -2, 1, 0).compareTo(new TextLocation(1, -3, 1, 0)) < 0);
		assertTrue(new TextLocation(1, -2, 1, 0).compareTo(new TextLocation(1, 1, 1, 0)) < 0);

		// The same page also needs the same section, while the sign may differ; null gives false.
		assertTrue(location.isSamePage(new TextLocation(2, 3, 2, 0)));
		assertFalse(location.isSamePage(new TextLocation(2, 3, 1, 10)));
		assertFalse(location.isSamePage(null));
	}

	@Test
	public void textRangesCompareAndOverlap() {
		// Ranges compare by start first, then by end: 0–5 comes before 1–2 but after 0–4.
		assertTrue(range(0, 5).compareTo(range(1, 2)) < 0);
		assertTrue(range(0, 5).compareTo(range(0, 4)) > 0);
		assertEquals(0, range(0, 5).compareTo(range(0, 5)));
		assertEquals(range(0, 5).hashCode(), range(0, 5).hashCode());
		assertFalse(range(0, 5).equals(range(0, 6)));

		// Ranges that share an end sign overlap, and so do ranges where one contains the other;
		// 0–4 and 5–9 are only adjacent.
		assertTrue(range(0, 5).isOverlapping(range(5, 9)));
		assertTrue(range(3, 9).isOverlapping(range(0, 3)));
		assertTrue(range(2, 3).isOverlapping(range(0, 9)));
		assertTrue(range(0, 9).isOverlapping(range(2, 3)));
		assertFalse(range(0, 4).isOverlapping(range(5, 9)));
	}
}
