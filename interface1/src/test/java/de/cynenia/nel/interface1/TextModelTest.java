/*
 * Tests the text model: signs made by the factory per format, the guarded setters of signs and
 * marks, texts that hold, sort and remove pages, and pages that hold signs and marks and measure
 * how far their signs agree with their text. The page helper gives each character of a page's text
 * a matching factory sign under its index, and the other test classes here reuse it.
 */
package de.cynenia.nel.interface1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class TextModelTest {

	/** A page of the first article whose sign map holds a sign made by the factory for each character. */
	static Page page(int pageNumber, int sectionNumber, String text, int firstSignNumber) {
		Page page = new Page(1, pageNumber, sectionNumber, 1, false, false, text, firstSignNumber);
		for (int i = 0; i < text.length(); i++) {
			// Each key is the character's index within this page's text, starting at 0 whatever
			// the first sign number is.
			page.addTextSign(i, ObjectFactory.getInstance().createSign("pdf", text.charAt(i)));
		}
		return page;
	}

	@Test
	public void signsAreMadeByFormatAndUnknownFormatsFallBackToPdf() {
		TextSign sign = ObjectFactory.getInstance().createSign("pdf", 'x');
		assertTrue(sign instanceof PDFTextSign);
		assertEquals('x', sign.getSign());

		TextSign fallback = ObjectFactory.getInstance().createSign("xml", 'y');
		// An unknown format string still yields a PDF sign that holds the given character.
		assertTrue(fallback instanceof PDFTextSign);
		assertEquals('y', fallback.getSign());
	}

	@Test
	public void pdfSignSettersKeepTheOldValueForNegativeSizes() {
		TextSign sign = ObjectFactory.getInstance().createSign("pdf", 'x');
		sign.setSignWidth(2f);
		sign.setSignHeight(3f);
		sign.setFontSize(10f);
		// The setters ignore negative sizes, so the values set before remain.
		sign.setSignWidth(-1f);
		sign.setSignHeight(-1f);
		sign.setFontSize(-1f);
		assertEquals(2f, sign.getSignWidth(), 0f);
		assertEquals(3f, sign.getSignHeight(), 0f);
		assertEquals(10f, sign.getFontSize(), 0f);
	}

	@Test
	public void textMarkRejectsNegativeOffsetsAndTypesOutOfRange() {
		TextMark mark = new TextMark(-1, 4, TextMark.TITLE);
		// With a negative start, the constructor leaves the end at 0 rather than 4.
		assertEquals(0, mark.getOffsetEnd());
		mark.setOffsetStart(2);
		mark.setOffsetStart(-2);
		assertEquals(2, mark.getOffsetStart());

		mark.setType(TextMark.TITLE + 1);
		assertEquals(TextMark.TITLE, mark.getType());
		mark.setType(TextMark.HEADER - 1);
		assertEquals(TextMark.TITLE, mark.getType());
		// An out-of-range type given to the setter keeps the previous type, while the same value
		// given to the constructor leaves type 0.
		assertEquals(0, new TextMark(0, 1, TextMark.TITLE + 1).getType());
	}

	@Test
	public void textHoldsSortsAndRemovesPages() {
		TextIF text = new TextIF();
		assertNull(text.getPage(0));
		assertFalse(text.removePage(1, 1, 1));
		assertEquals(0, text.getNrOfArticles());
		// The three-number constructor takes page, section and article in that order, as the
		// sorted expectations show: this is page 2, section 1 of article 2.
		text.addPages(new Page(2, 1, 2));
		text.addPages(List.of(new Page(-3, 1, 1), new Page(1, 2, 1), new Page(-2, 1, 1), new Page(1, 1, 1)));
		assertEquals(5, text.getTextSize());
		assertEquals(2, text.getNrOfArticles());

		text.sortPages();
		// Pages sort by article, then page, then section; negative page numbers come before
		// positive ones and run -2 before -3.
		int[][] expected = { { 1, -2, 1 }, { 1, -3, 1 }, { 1, 1, 1 }, { 1, 1, 2 }, { 2, 2, 1 } };
		for (int i = 0; i < expected.length; i++) {
			Page page = text.getPage(i);
			assertEquals(expected[i][0], page.getArticleNumber());
			assertEquals(expected[i][1], page.getPageNumber());
			assertEquals(expected[i][2], page.getPageSectionNumber());
		}
		assertNull(text.getPage(5));
		assertNull(text.getPage(-1));

		assertTrue(text.removePage(1, 2, 1));
		assertFalse(text.removePage(1, 2, 1));
		assertEquals(4, text.getTextSize());
		// Removing page 1, section 2 shifts the later pages down, so index 2 now holds page 1,
		// section 1 of article 1, compared with equals.
		assertEquals(new Page(1, 1, 1), text.getPage(2));
	}

	@Test
	public void pageHoldsSignsAndMarksByType() {
		Page page = page(1, 1, "abc", 0);
		assertTrue(page.getTextMarks(TextMark.BODY).isEmpty());
		TextSign outside = ObjectFactory.getInstance().createSign("pdf", 'd');
		page.addTextSign(3, outside);
		// Key 3, past the end of "abc", and key -1 are both ignored, so the map keeps its three
		// signs.
		page.addTextSign(-1, outside);
		assertEquals(3, page.getSignMap().size());
		assertEquals('b', page.getSignMap().get(1).getSign());
		Page noText = new Page(1);
		noText.addTextSign(0, outside);
		// A page without text accepts no signs at all.
		assertTrue(noText.getSignMap().isEmpty());

		TextMark header = new TextMark(0, 1, TextMark.HEADER);
		TextMark body = new TextMark(1, 2, TextMark.BODY);
		page.addTextMarks(header);
		page.addTextMarks(List.of(body));
		assertEquals(List.of(body), page.getTextMarks(TextMark.BODY));
		assertSame(header, page.getTextMarks(TextMark.HEADER).get(0));
		assertTrue(page.getTextMarks(TextMark.FOOTER).isEmpty());
	}

	@Test
	public void pageSignConsistencyIsOneForMatchingSignsAndLessOtherwise() {
		Page page = page(1, 1, "abcd", 0);
		assertEquals(1f, page.pageSignConsistencyCheck(), 0.0001f);
		assertEquals(1f, page.pageSignConsistencyCheck2(), 0.0001f);

		page.addTextSign(3, ObjectFactory.getInstance().createSign("pdf", 'x'));
		// One sign out of four now differs, so both measures give 3/4.
		assertEquals(0.75f, page.pageSignConsistencyCheck(), 0.0001f);
		assertEquals(0.75f, page.pageSignConsistencyCheck2(), 0.0001f);
	}

	@Test
	public void pageSignConsistencyLeavesSpacesOutWhenTheMapHoldsAlmostNone() {
		Page page = new Page(1, 1, 1, 1, false, false, "a b", 0);
		page.addTextSign(0, ObjectFactory.getInstance().createSign("pdf", 'a'));
		page.addTextSign(2, ObjectFactory.getInstance().createSign("pdf", 'b'));
		// The map holds no space, so the space in the text is left out and both remaining
		// characters match, giving 1.
		assertEquals(1f, page.pageSignConsistencyCheck(), 0.0001f);

		// with a space in the map, the text's spaces count
		Page spaced = new Page(1, 1, 1, 1, false, false, "a  b", 0);
		spaced.addTextSign(0, ObjectFactory.getInstance().createSign("pdf", 'a'));
		spaced.addTextSign(1, ObjectFactory.getInstance().createSign("pdf", ' '));
		spaced.addTextSign(3, ObjectFactory.getInstance().createSign("pdf", 'b'));
		// Here the map holds a space, so all four characters of "a  b" count; key 2 has no sign,
		// which leaves three matches out of four.
		assertEquals(0.75f, spaced.pageSignConsistencyCheck(), 0.0001f);
	}
}
