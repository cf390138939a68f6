package de.cynenia.nel.nelinterface2;

import java.io.Serializable;
import java.util.List;

/**
 * Interface for a risk object for the NEL result.
 * Represents the Risks involved in a match for an entity.
 */
public interface Risk extends Serializable{

	/**
	 * Serial Version Number for Risk.
	 */
	long serialVersionUID = 1102011111L;
	
	/**
	 * A list of the names of the risks that are set.
	 * 
	 * @return A list of names of this Risk, but only existing ones.
	 */
	public List<String> toStringList();
}
