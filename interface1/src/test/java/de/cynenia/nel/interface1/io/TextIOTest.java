/*
 * Tests saving and loading a text as a gzip-compressed, Adler-32-checked object stream. One test
 * saves a two-page text with signs, marks, publication data and language and checks that each part
 * comes back. The other writes files by hand in the same layout and checks that loading fails on a
 * wrong checksum or a wrong class, and succeeds when everything is correct.
 */
package de.cynenia.nel.interface1.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.cynenia.nel.interface1.ObjectFactory;
import de.cynenia.nel.interface1.Page;
import de.cynenia.nel.interface1.TextDataDB;
import de.cynenia.nel.interface1.TextIF;
import de.cynenia.nel.interface1.TextMark;

public class TextIOTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Writes an object the way TextIO does, with its checksum shifted by checksumShift. */
	private String write(Object object, long checksumShift) throws IOException {
		File file = folder.newFile();
		// The layout is the object, followed by a long that holds the Adler-32 value taken from
		// the checked stream after the object was written, all inside gzip.
		CheckedOutputStream checked = new CheckedOutputStream(
				new GZIPOutputStream(new FileOutputStream(file)), new Adler32());
		try (ObjectOutputStream oos = new ObjectOutputStream(checked)) {
			oos.writeObject(object);
			// A non-zero shift makes the stored value disagree with the checksum that the reader
			// computes.
			oos.writeLong(checked.getChecksum().getValue() + checksumShift);
		}
		return file.getPath();
	}

	@Test
	public void savedTextLoadsBackWithPagesSignsMarksAndData() throws Exception {
		TextDataDB data = new TextDataDB();
		data.setTitle("Regesta Imperii");
		data.setYearOfPublication(1887);
		Page page = new Page(1, 1, 1, 1, false, false, "Worms", 0);
		page.addTextSign(0, ObjectFactory.getInstance().createSign("pdf", 'W'));
		page.addTextMarks(new TextMark(0, 4, TextMark.BODY));
		// The text is built with the publication data and the language "de"; its other two
		// arguments are null.
		TextIF text = new TextIF(null, data, "de", null);
		text.addPages(page);
		text.addPages(new Page(2, 2, 1, 1, false, false, "Speyer", 5));
		String file = folder.newFile().getPath();

		TextIO.serializeText(text, file);
		TextIF loaded = TextIO.deserializeText(file);

		assertEquals(2, loaded.getTextSize());
		assertEquals("Worms", loaded.getPage(0).getText());
		assertEquals("Speyer", loaded.getPage(1).getText());
		// The first sign number of the second page, 5, survives the round trip.
		assertEquals(5, loaded.getPage(1).getFirstSignNumber());
		assertEquals('W', loaded.getPage(0).getSignMap().get(0).getSign());
		assertEquals(4, loaded.getPage(0).getTextMarks(TextMark.BODY).get(0).getOffsetEnd());
		assertEquals("Regesta Imperii", loaded.getDBData().getTitle());
		assertEquals(1887, loaded.getDBData().getYearOfPublication());
		assertEquals("de", loaded.getLanguage());
	}

	@Test
	public void loadingRejectsAWrongChecksumAnObjectThatIsNoTextAndAForeignClass() throws Exception {
		String wrongChecksum = write(new TextIF(), 1);
		// Even with a correct checksum, a String is rejected with ClassNotFoundException and a
		// java.io.File with InvalidClassException.
		assertThrows(ChecksumException.class, () -> TextIO.deserializeText(wrongChecksum));
		String noText = write("no text", 0);
		assertThrows(ClassNotFoundException.class, () -> TextIO.deserializeText(noText));
		String foreignClass = write(new File("text"), 0);
		assertThrows(InvalidClassException.class, () -> TextIO.deserializeText(foreignClass));
		// An empty text with a correct checksum loads back with zero pages.
		assertEquals(0, TextIO.deserializeText(write(new TextIF(), 0)).getTextSize());
	}
}
