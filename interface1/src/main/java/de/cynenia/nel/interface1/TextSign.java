package de.cynenia.nel.interface1;

import java.io.Serializable;

/**
 * Implementations must be serializable. The serialVersionUID here belongs to the interface only,
 * so each implementing class needs its own.
 */
public interface TextSign extends Serializable {

	/**
	 * The Serial Version UID
	 */
	long serialVersionUID = 1101010311L;

	/**
	 * The full class name of the implementation of this interface that should be used 
	 */
	String CLASSNAMEPDFTextSign = "de.cynenia.nel.interface1.PDFTextSign";

	void setSign(char sign);

	void setXPosition(float f);

	void setYPosition(float f);

	void setSignWidth(float signWidth);

	void setSignHeight(float signHeight);

	void setFontSize(float fontSize);

	void setFontName(String fontName);

	char getSign();

	float getXPosition();

	float getYPosition();

	float getSignWidth();

	float getSignHeight();

	float getFontSize();

	String getFontName();

}
