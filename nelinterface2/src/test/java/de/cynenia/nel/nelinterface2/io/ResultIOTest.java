/*
 * Tests saving a name-search result tree together with its text in one file and loading them back.
 * saveResult builds a tree of two title entries, one of which holds a result with a single range
 * on signs 10–18. It adds a one-page text and writes everything under a search-type label. One
 * test loads the file back and checks each part; the other corrupts the checksum or forges a file
 * and expects the load to fail.
 */
package de.cynenia.nel.nelinterface2.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.cynenia.nel.interface1.Page;
import de.cynenia.nel.interface1.TextIF;
import de.cynenia.nel.interface1.io.ChecksumException;
import de.cynenia.nel.nelinterface2.NameEntry;
import de.cynenia.nel.nelinterface2.NameFindspotRisk;
import de.cynenia.nel.nelinterface2.NameResult;
import de.cynenia.nel.nelinterface2.ResultTreeEntry;
import de.cynenia.nel.nelinterface2.TextLocation;
import de.cynenia.nel.nelinterface2.TextRange;

public class ResultIOTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final TextRange range = new TextRange(new TextLocation(1, 1, 1, 10), new TextLocation(1, 1, 1, 18));

	private File saveResult() throws Exception {
		NameResult result = new NameResult();
		result.setName(new NameEntry(null, "Isenbrand", "Umbertus", null, null, "isenbrand", null, null));
		result.setSearchResult("Isenbrand", List.of(range), NameFindspotRisk.class);
		ResultTreeEntry entry = new ResultTreeEntry("I");
		entry.addResultEntry(result);
		TreeSet<ResultTreeEntry> tree = new TreeSet<>();
		tree.add(entry);
		tree.add(new ResultTreeEntry("A"));
		TextIF text = new TextIF();
		text.addPages(new Page(1, 1, 1, 1, false, false, "Zeuge ist Umbertus Isenbrand.", 0));

		File file = folder.newFile();
		// The forged file in the rejection test follows this layout, with three objects and then a
		// long checksum, all gzip-compressed.
		ResultIO.serializeResult(file, "name search", tree, text);
		return file;
	}

	@Test
	public void savedResultLoadsBackWithItsText() throws Exception {
		ResultData loaded = ResultIO.deserializeResult(saveResult().getPath());

		assertEquals("name search", loaded.searchType);
		// The tree keeps title order, so "A" comes first although it was added last.
		assertEquals("A", loaded.data.first().getTreeEntryLexTitleName());
		ResultTreeEntry entry = loaded.data.last();
		assertEquals("I", entry.getTreeEntryLexTitleName());
		NameResult result = (NameResult) entry.getResultList().get(0);
		// The printed name "Isenbrand, Umbertus" is built from the surname and forename, because
		// the first constructor argument is null here.
		assertEquals("Isenbrand, Umbertus", result.getName().toString());
		assertEquals(List.of(range), result.getTextRanges("Isenbrand"));
		assertEquals(List.of("Isenbrand"), result.getSearchNames(range));
		assertEquals("Zeuge ist Umbertus Isenbrand.", loaded.text.getPage(0).getText());
	}

	@Test
	public void loadingRejectsAWrongChecksumAndAForeignClass() throws Exception {
		File file = saveResult();
		byte[] content;
		// The file is decompressed so that one bit can be flipped in the raw stream, then
		// compressed again, which leaves the serialized objects readable.
		try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(file))) {
			content = in.readAllBytes();
		}
		content[content.length - 1] ^= 1; // the last byte of the stored checksum
		try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(file))) {
			out.write(content);
		}
		assertThrows(ChecksumException.class, () -> ResultIO.deserializeResult(file.getPath()));

		File foreign = folder.newFile();
		CheckedOutputStream checked = new CheckedOutputStream(
				new GZIPOutputStream(new FileOutputStream(foreign)), new Adler32());
		// Three File objects followed by their correct checksum pass the checksum test, so the
		// failure that follows can only come from the class they hold.
		try (ObjectOutputStream oos = new ObjectOutputStream(checked)) {
			for (int i = 0; i < 3; i++) {
				oos.writeObject(new File("result"));
			}
			oos.writeLong(checked.getChecksum().getValue());
		}
		assertThrows(InvalidClassException.class, () -> ResultIO.deserializeResult(foreign.getPath()));
	}
}
