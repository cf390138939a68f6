package de.cynenia.nel.interface1.io;

import de.cynenia.nel.interface1.TextIF;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * This class is responsible for handling the input and output of prepared
 * TextIF objects
 *
 *
 */
public class TextIO {

	/**
	 * Serializing a TextIF into a GZIPped NELFormat
	 *
	 * @param text the TextIF object that should be serialized
	 * @param filename the filename and path of the file that should be created
	 *
	 * @throws IOException if unable to save file
	 */
	public static void serializeText(TextIF text, String filename)
			throws IOException {

		// Write order is object stream, checksum, gzip, buffer, file. The checksum therefore
		// covers the uncompressed serialized bytes.
		File outputFile = new File(filename);
		FileOutputStream outFile = new FileOutputStream(outputFile);

		//add zipper
		GZIPOutputStream outZipBuf = new GZIPOutputStream(new BufferedOutputStream(outFile));

		//add adlerChecksumOutputStream
		CheckedOutputStream outChecked = new CheckedOutputStream(outZipBuf, new Adler32());

		ObjectOutputStream oos = new ObjectOutputStream(outChecked);

		// The checksum is read right after writeObject. deserializeText reads it at the same point
		// and compares it with the long written next, so both sides must keep this order.
		oos.writeObject(text);
		long checkSum = outChecked.getChecksum().getValue();
		//the checksum of the written object is appended after it
		oos.writeLong(checkSum);

		oos.flush();
		// Closing the outer stream closes the whole chain and finishes the gzip trailer.
		oos.close();
	}

	/**
	 * Deserializing a TextIF object out from a GZIPped NELFormat
	 *
	 * @param filename the filename and path of the file from which it should be
	 * restored
	 * @return the restored TextIF object
	 * @throws IOException if unable to read file or it holds a class outside
	 * the text model
	 * @throws ClassNotFoundException if the object inside the File is not of
	 * type TextIF and therefore not deserializeable
	 * @throws de.cynenia.nel.interface1.io.ChecksumException if the
	 * checksum is not true
	 */
	public static TextIF deserializeText(String filename)
			throws IOException, ClassNotFoundException, ChecksumException {

		TextIF result = null;

		File inputFile = new File(filename);
		FileInputStream inFile = new FileInputStream(inputFile);

		//add zipper
		GZIPInputStream inZipBuf = new GZIPInputStream(new BufferedInputStream(inFile));

		//add adlerChecksumInputStream
		CheckedInputStream inChecked = new CheckedInputStream(inZipBuf, new Adler32());

		// The filter must be set before readObject. It admits classes under de.cynenia.nel, plus
		// java.util and java.lang classes, and rejects everything else.
		ObjectInputStream ois = new ObjectInputStream(inChecked);
		//only classes of the text model are deserialized
		ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("de.cynenia.nel.**;java.util.*;java.lang.*;!*"));

		//deserialize object
		Object object = ois.readObject();

		//get Checksum after reading
		long computedChecksum = inChecked.getChecksum().getValue();

		//get the saved long - saved checksum
		long savedChecksum = ois.readLong();

		// A checksum mismatch throws ChecksumException; a non-TextIF object throws
		// ClassNotFoundException. The stream is closed before either is thrown.
		if (savedChecksum == computedChecksum) {
			if (object instanceof TextIF) {
				result = (TextIF) object;
				ois.close();
			} else {
				ois.close();
				throw new ClassNotFoundException();
			}
		}else{
			ois.close();
			throw new ChecksumException();
		}

		// When this line is reached, the result is never null.
		return result;
	}
}
