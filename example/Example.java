/*
 * Builds a two-page text in memory, checks it, writes it to a file and reads it back. It then
 * builds one name result pointing into that text, writes the result together with the text, and
 * prints what is read back. The text must be complete before it is passed to ResultIO, since it is
 * written with the results.
 */
import java.io.File;
import java.util.List;
import java.util.TreeSet;

import de.cynenia.nel.interface1.ConsistencyCheck;
import de.cynenia.nel.interface1.ObjectFactory;
import de.cynenia.nel.interface1.Page;
import de.cynenia.nel.interface1.TextDataDB;
import de.cynenia.nel.interface1.TextIF;
import de.cynenia.nel.interface1.TextMark;
import de.cynenia.nel.interface1.io.TextIO;
import de.cynenia.nel.nelinterface2.BibliographyEntry;
import de.cynenia.nel.nelinterface2.NameEntry;
import de.cynenia.nel.nelinterface2.NameFindspotRisk;
import de.cynenia.nel.nelinterface2.NameResult;
import de.cynenia.nel.nelinterface2.NameRisk;
import de.cynenia.nel.nelinterface2.Result;
import de.cynenia.nel.nelinterface2.ResultTreeEntry;
import de.cynenia.nel.nelinterface2.TextLocation;
import de.cynenia.nel.nelinterface2.TextRange;
import de.cynenia.nel.nelinterface2.io.ResultData;
import de.cynenia.nel.nelinterface2.io.ResultIO;

/**
 * One pass through the whole library: a text of two pages is built, checked,
 * saved and loaded; a name found in it is saved and loaded with the text.
 * Takes the folder to write the files to as its only argument.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// The program needs a folder argument: with no arguments, args[0] throws
		// ArrayIndexOutOfBoundsException, and the result of mkdirs is not checked.
		File folder = new File(args[0]);
		folder.mkdirs();

		// a text of two pages with its bibliographic data
		TextDataDB dbData = new TextDataDB();
		dbData.setTitle("Regesta Imperii");
		dbData.setYearOfPublication(1887);
		TextIF text = new TextIF(null, dbData, "de", null);
		String[] pageTexts = { "Heinrich V. urkundet in Worms.", "Zeuge ist Umbertus Isenbrand." };
		// nr runs from 1 to 2 and is passed as both of the first two Page arguments, while the
		// string index is nr - 1.
		for (int nr = 1; nr <= pageTexts.length; nr++) {
			String pageText = pageTexts[nr - 1];
			Page page = new Page(nr, nr, 1, 1, false, false, pageText, 0);
			// Each character becomes one sign at its own index, so the 30-character first page
			// gets signs 0 to 29.
			for (int i = 0; i < pageText.length(); i++) {
				page.addTextSign(i, ObjectFactory.getInstance().createSign("pdf", pageText.charAt(i)));
			}
			// The end passed is the index of the last character, 29 for the first page.
			page.addTextMarks(new TextMark(0, pageText.length() - 1, TextMark.BODY));
			text.addPages(page);
		}
		System.out.println("Consistency check: " + new ConsistencyCheck(text).consistencyCheck());

		// save and load the text
		String textFile = new File(folder, "example.nel").getPath();
		TextIO.serializeText(text, textFile);
		TextIF loadedText = TextIO.deserializeText(textFile);
		System.out.println("Reloaded text: " + loadedText.getDBData().getTitle());
		for (Page page : loadedText.getPageList()) {
			page.printPage();
		}

		// a name found on the second page, saved and loaded with the text
		NameEntry name = new NameEntry("Isenbrand, Umbertus", "Isenbrand", "Umbertus", "Umbertus", "U.I.",
				"isenbrand", null, null);
		BibliographyEntry bibliographyEntry = new BibliographyEntry();
		bibliographyEntry.setTitle("Regesta Imperii");
		bibliographyEntry.setPublicationYear(1887);
		name.addBibliographyEntrys(bibliographyEntry);
		NameResult nameResult = new NameResult();
		nameResult.setName(name);
		((NameRisk) nameResult.getRisk()).unusualNameOrderRisk = true;
		TextRange range = new TextRange(new TextLocation(1, 2, 1, 10), new TextLocation(1, 2, 1, 27));
		nameResult.setSearchResult("Isenbrand", List.of(range), NameFindspotRisk.class);
		ResultTreeEntry treeEntry = new ResultTreeEntry("I");
		treeEntry.addResultEntry(nameResult);
		// TreeSet orders entries by their natural ordering, so add throws if ResultTreeEntry is
		// not Comparable.
		TreeSet<ResultTreeEntry> tree = new TreeSet<>();
		tree.add(treeEntry);

		String resultFile = new File(folder, "example.nelr").getPath();
		ResultIO.serializeResult(new File(resultFile), "name search", tree, text);
		ResultData loaded = ResultIO.deserializeResult(resultFile);
		System.out.println("Reloaded result, search type: " + loaded.searchType);
		for (ResultTreeEntry entry : loaded.data) {
			System.out.println("Entry " + entry.getTreeEntryLexTitleName());
			for (Result result : entry.getResultList()) {
				// The cast holds here because the only result added is a NameResult.
				System.out.println("  " + ((NameResult) result).getName() + " " + result.getRisk().toStringList());
				// Each range from getAllTextRanges is used as a key into the result map, whose
				// entry holds the risk of that single findspot.
				for (TextRange foundRange : result.getAllTextRanges()) {
					System.out.println(foundRange + " " + result.getSearchNames(foundRange) + " "
							+ result.getResultMap().get(foundRange).getRisk().toStringList());
				}
			}
		}
	}
}
