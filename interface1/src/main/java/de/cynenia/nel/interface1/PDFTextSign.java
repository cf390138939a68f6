package de.cynenia.nel.interface1;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class PDFTextSign implements TextSign, Serializable{
	
	// serial UID
	static final long serialVersionUID = 1101010411L;
	
	// Logging
	private static Logger logger = Logger.getLogger("PDFTextSignLoggerIF");
	static {
		// Runs once at class load, so log4j is configured from log4j.properties on the classpath
		// before any warning below is logged. The logger is static and so not part of the
		// serialized form.
		PropertyConfigurator.configure(
				ObjectFactory.class.getClassLoader().getResourceAsStream("log4j.properties")
				);
	}
	
	// private Fields * expected values of setter methods
	private char sign;
	
	private float xPosition;
	private float yPosition;
	private float signWidth; // >=0
	private float signHeight; // >=0
	private float fontSize; // >=0
	/*
	 * The SignWidth and SignHeight fields hold the
	 * dimension of the encapsulated sign.
	 */
	
	private String fontName;
	
	// Constructors
	PDFTextSign(char sign) {
		
		// Only the sign is set here; positions, sizes and font size stay 0 and fontName stays
		// null, so each getter but getSign logs a warning until its setter is called.
		this.sign = sign;
	}
	
	PDFTextSign(char sign, float xPosition, float yPosition,
			float signWidth, float signHeight, float fontSize,
			String fontName) {
		
		this.sign = sign;
		this.xPosition = xPosition;
		this.yPosition = yPosition;
		this.signWidth = signWidth;
		this.signHeight = signHeight;
		this.fontSize = fontSize;
		this.fontName = fontName;
		
		// check expected float values ( >= 0)
		if(signWidth < 0 || signHeight < 0 
				|| fontSize < 0 || fontName == null) {
			// put Warning message
			String message = String.format("Initialization of PDFTextSign with "
					+ "inconsistent values (sign: %c, signWidth: %f, signHeight: %f, "
					+ "fontSize: %f, fontName: %s)", 
					sign, signWidth, signHeight, fontSize, fontName);
			// Invalid values are still stored; only a warning is logged. The setters, in contrast,
			// reject a negative size and keep the previous value.
			logger.warn(message);
		}
		
	}

	// setter method implementation
	@Override
	public void setSign(char sign) {
		
		this.sign = sign;
	}

	@Override
	public void setXPosition(float xPos) {
		
		this.xPosition = xPos;
	}

	@Override
	public void setYPosition(float yPos) {
		
		this.yPosition = yPos;
	}

	@Override
	public void setSignWidth(float width) {
		// check if value is >=0
		if(width < 0) {
			String message = String.format("Value of the signs width is below 0 "
					+ "(width: %f, sign: %c)", width, sign);
			logger.warn(message);
			// Returns without storing, so the previous width stays in place.
			return;
		}
		
		this.signWidth = width;		
	}

	@Override
	public void setSignHeight(float height) {
		// check if value is >=0
		if(height < 0) {
			String message = String.format("Value of the signs height is below 0 "
					+ "(height: %f, sign: %c)", height, sign);
			logger.warn(message);
			return;
		}
		
		this.signHeight = height;		
		
	}

	@Override
	public void setFontSize(float size) {
		// check if value is >=0
		if(size < 0) {
			String message = String.format("Value of the fonts size is below 0 "
					+ "(size: %f, sign: %c)", size, sign);
			logger.warn(message);
			return;
		}
		
		this.fontSize = size;		
	}

	/**
	 * A null name is accepted here; the warning only comes later from getFontName.
	 */
	@Override
	public void setFontName(String name) {
		
		this.fontName = name;
	}

	// getter method implementation
	@Override
	public char getSign() {
		return sign;
	}

	/**
	 * A position of exactly 0 is logged as probably unset but still returned unchanged, so callers
	 * cannot tell a real 0 from an unset one.
	 */
	@Override
	public float getXPosition() {
		// check if value was set or not
		if(xPosition == 0) {
			String message = String.format("Value of XPosition is 0 and seems not to be "
					+ "initialized (sign: %c)", sign);
			logger.warn(message);
		}
		return xPosition;
		
	}

	@Override
	public float getYPosition() {
		// check if value was set or not
		if(yPosition == 0) {
			String message = String.format("Value of YPosition is 0 and seems not to be " +
					"initialized (sign: %c)", sign);
			logger.warn(message);
		}
		return yPosition;
	}

	@Override
	public float getSignWidth() {
		// check if value was set or not since 0 is not expected
		if(signWidth == 0) {
			String message = String.format("Value of SignWidth is 0 and seems not to be " +
					"initialized (sign: %c)", sign);
			logger.warn(message);
		}
		return signWidth;
	}

	@Override
	public float getSignHeight() {
		// check if value was set or not since 0 is not expected
		if(signHeight == 0) {
			String message = String.format("Value of SignHeight is 0 and seems not to be " +
					"initialized (sign: %c)", sign);
			logger.warn(message);
		}
		return signHeight;
	}

	@Override
	public float getFontSize() {
		// check if value was set or not since 0 is not expected
		if(fontSize == 0) {
			String message = String.format("Value of FontSize is 0 and seems not to be " +
					"initialized (sign: %c)", sign);
			logger.warn(message);
		}
		return fontSize;
	}

	@Override
	public String getFontName() {
		// check if value was set or not since null is not expected
		if(fontName == null) {
			String message = String.format("Value of FontName is null and seems not to be " +
					"initialized (sign: %c)", sign);
			logger.warn(message);
		}
		return fontName;
	}

}
