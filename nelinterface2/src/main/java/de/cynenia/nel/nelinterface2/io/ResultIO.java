package de.cynenia.nel.nelinterface2.io;

import de.cynenia.nel.interface1.TextIF;
import de.cynenia.nel.interface1.io.ChecksumException;
import de.cynenia.nel.nelinterface2.ResultTreeEntry;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.TreeSet;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * This class manages serializing/deserializing results to persistent storage. 
 */
public class ResultIO {

	/**
	 * Method to serialize a result and store it in a persistent file. The result file
	 * will be compressed using GZip and will include a checksum that is verified
	 * when the result file is read in again.
	 * 
	 * @param destFile		The file the result is written to.
	 * @param searchType	The type of the search that produced the result.
	 * @param data			The index data, a TreeSet<ResultTreeEntry>.
	 * @param text			The text the result belongs to.
	 * @throws IOException	Exception when some kind of I/O error occurs.
	 */
	public static void serializeResult(
			File destFile,
			String searchType,
			TreeSet<ResultTreeEntry> data, 
			TextIF text) 
			throws 
				IOException,
				NullPointerException {
		
		// set up pipeline: file -> buffer -> gzip -> checksum -> serialization
		FileOutputStream outFile = new FileOutputStream(destFile);
		// The checksum stream sits above gzip, so Adler32 covers the uncompressed serialized
		// bytes. The reader must compute it at the same level.
		GZIPOutputStream outZipBuf = new GZIPOutputStream(new BufferedOutputStream(outFile));
		CheckedOutputStream outChecked = new CheckedOutputStream(outZipBuf, new Adler32());
		ObjectOutputStream oos = new ObjectOutputStream(outChecked);
		
		// The reader reads exactly three objects and sorts them by type, not by position. The
		// count of writeObject calls must stay at three.
		oos.writeObject(data);
		oos.writeObject(text);
		oos.writeObject(searchType);
		// The flush pushes buffered object bytes through the checked stream, so the sum read next
		// covers all of them.
		oos.flush();
		
		
		long checkSum = outChecked.getChecksum().getValue();
		// The sum is written after it is taken, so it does not cover itself.
		oos.writeLong(checkSum);
		
		oos.flush();
		// Closing writes the gzip trailer. Without it the file cannot be read back.
		oos.close();
		
	}
	
	/**
	 * Method to deserialize a result file.
	 * 
	 * @param filename	The filename of the serialized result data.
	 * @return			A ResultData object filled with the imported data.
	 * @throws IOException				Throws a plain IOException if any 
	 * 									input or output exception occurs which is not special,
	 * 									or if the file holds a class outside the text and result model.
	 * @throws ClassNotFoundException	Throws a ClassNotFoundException if the 
	 * 									serialized object is of an unknown type.
	 * @throws ChecksumException		Throws a ChecksumException if the Checksum
	 * 									for the serialized data does not match
	 */
	public static ResultData deserializeResult(String filename) 
			throws 
				IOException,
				ClassNotFoundException,
				ChecksumException
				{
		
				// initialize pipeline: file -> buffer -> gzip -> checksum -> serialization
				ResultData result = new ResultData();
				File inputFile = new File(filename);
				FileInputStream inFile = new FileInputStream(inputFile);
				GZIPInputStream inZipBuf = new GZIPInputStream(new BufferedInputStream(inFile));
				CheckedInputStream inChecked = new CheckedInputStream(inZipBuf, new Adler32());
				ObjectInputStream ois = new ObjectInputStream(inChecked);
				// only classes of the text and result model are deserialized
				ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("de.cynenia.nel.**;java.util.*;java.lang.*;!*"));
				
				// Must equal the number of objects serializeResult writes before the checksum.
				final int numObjects = 3; 
				
				Object[] objects = new Object[numObjects];
				
				for(int i=0; i<objects.length; i++) {
					objects[i] = ois.readObject();
				}
				// The sum is read before readLong, so, as on the writing side, it covers the
				// objects but not the stored long.
				long computedChecksum = inChecked.getChecksum().getValue();
				long savedChecksum = ois.readLong();
				// On a mismatch nothing that was read is returned.
				if (savedChecksum != computedChecksum) {
					ois.close();
					throw new ChecksumException();
				}
				for (int i = 0; i < objects.length; i++) {
					
					// A second object of the same type overwrites the first. A null or an object
					// of any other type ends in ClassNotFoundException.
					if (objects[i] instanceof String) {
						result.searchType = (String) objects[i];
					} else if (objects[i] instanceof TextIF) {
					
						result.text = (TextIF) objects[i];
						
					 
					} else if (objects[i] instanceof TreeSet<?>)  {

						// Only the set type is checked here. The element type is taken on trust.
						@SuppressWarnings("unchecked")
						TreeSet<ResultTreeEntry> resultData = (TreeSet<ResultTreeEntry>) objects[i];
						result.data = resultData;
					} else {
						ois.close();
						throw new ClassNotFoundException();
						
					}
				}
				
				
				ois.close();
				return result;
				
	}
	
}
