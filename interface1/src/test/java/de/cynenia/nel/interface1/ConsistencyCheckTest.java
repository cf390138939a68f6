/*
 * Tests the consistency check over a text's pages, which reports a pass or fail for each of five
 * named checks. Consistent pages pass every check, and each fault built here trips its own check
 * and no other. Pages come from the shared page helper, so their sign maps match their text unless
 * a case changes them.
 */
package de.cynenia.nel.interface1;

import static de.cynenia.nel.interface1.TextModelTest.page;
import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

public class ConsistencyCheckTest {

	/**
	 * Runs the check over the pages in the given order, asserts that exactly the five check names
	 * come back, and returns the names whose value is false.
	 */
	private static Set<String> failedChecks(Page... pages) {
		Map<String, Boolean> result = new ConsistencyCheck(new TextIF(List.of(pages))).consistencyCheck();
		assertEquals(Set.of("PagesSortedCheck", "LineBreakCheck", "PageSectionOrder", "SignOrderCheck",
				"SignValueCheck"), result.keySet());
		return result.entrySet().stream().filter(e -> !e.getValue()).map(Map.Entry::getKey)
				.collect(Collectors.toSet());
	}

	@Test
	public void consistentTextPassesAllChecks() {
		// The sections of page 1 start at signs 0, 3 and 5, and each start equals the previous
		// start plus that section's text length (3, then 2).
		assertEquals(Set.of(), failedChecks(page(1, 1, "abc", 0), page(1, 2, "de", 3), page(1, 3, "f", 5),
				page(2, 1, "fgh", 0)));
	}

	@Test
	public void eachCheckFailsOnItsOwnFault() {
		assertEquals(Set.of("PagesSortedCheck"), failedChecks(page(2, 1, "abc", 0), page(1, 1, "de", 0)));
		assertEquals(Set.of("LineBreakCheck"), failedChecks(page(1, 1, "ab" + System.lineSeparator() + "c", 0)));
		// The second section starts at sign 2, but the first section holds three characters.
		assertEquals(Set.of("PageSectionOrder"), failedChecks(page(1, 1, "abc", 0), page(1, 2, "de", 2)));
		Page noText = new Page(1);
		noText.setPageNumber(1);
		noText.setArticleNumber(1);
		// A page built from an article number alone has no text, and placing it before a section
		// that starts at sign 0 fails no check.
		assertEquals(Set.of(), failedChecks(noText, page(1, 2, "de", 0)));

		Page outside = page(1, 1, "abc", 0);
		Map<Integer, TextSign> signs = new HashMap<>(outside.getSignMap());
		// Key 3 lies past the end of "abc", whose keys run from 0 to 2.
		signs.put(3, ObjectFactory.getInstance().createSign("pdf", 'd'));
		outside.setSignMap(signs);
		assertEquals(Set.of("SignOrderCheck"), failedChecks(outside));

		Page wrongSign = page(1, 1, "abcdefghijklmnopqrst", 0);
		wrongSign.addTextSign(0, ObjectFactory.getInstance().createSign("pdf", 'x'));
		// One mismatched sign among twenty still passes the value check; a second one makes it
		// fail.
		assertEquals(Set.of(), failedChecks(wrongSign));
		wrongSign.addTextSign(1, ObjectFactory.getInstance().createSign("pdf", 'x'));
		assertEquals(Set.of("SignValueCheck"), failedChecks(wrongSign));
	}
}
