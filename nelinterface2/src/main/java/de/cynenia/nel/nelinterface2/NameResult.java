package de.cynenia.nel.nelinterface2;

import java.io.Serializable;

/**
 * This class contains a {@link NameEntry} together with the text ranges it was found in and a {@link NameRisk}.
 */
public class NameResult extends Result implements Serializable {

	/**
	 * Serial Version Identification Number.
	 */
	static final long serialVersionUID = 1102010311L;
	
	/** Counter from which the ids of new NameResults are taken.*/
	private static int globalId = 0;
	
	/** ID with which the {@link NameResult} can be identified.*/
	private int id; 

	/** {@link NameEntry} that occurs in this Result.*/
	private NameEntry name;
	

	/**
	 * Initializes a new {@link NameResult} object with no {@link NameEntry} given. This constructor should only
	 * be used when a {@link NameResult} stub is needed.
	 */
	public NameResult(){
		// Every NameResult starts with a fresh NameRisk whose flags are all false.
		this.risk = new NameRisk();
		// Ids start at 1 and go up by one per instance. The static counter is not serialized, so
		// it starts again at 0 in a new JVM, while deserialized results keep their stored id.
		this.id = ++globalId;
	}

	/**
	 * 
	 * @return the id with which the {@link NameResult} can be identified.
	 */
	public int getID() {
		return id;
	}

	/**
	 * 
	 * @return the {@link NameEntry} that occurs in this Result.
	 */
	public NameEntry getName() {
		return name;
	}

	/**
	 * Sets the {@link NameEntry}.
	 * 
	 * @param name the new {@link NameEntry} which occurs in this {@link NameResult}.
	 */
	public void setName(NameEntry name) {
		this.name = name;
	}

}
