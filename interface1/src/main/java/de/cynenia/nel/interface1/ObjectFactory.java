package de.cynenia.nel.interface1;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Maps a format key to a TextSign class name and builds signs by reflection. Only "pdf" is
 * registered.
 */
public class ObjectFactory {
    /**
     * Class provides methods to initialize objects
     * of data structure classes.
     * Also provides a Map for the TextSign class names per format.
     * It's designed this way to keep hardcoded references to package stuff in one class.
     * Class is designed as singleton.
     * 
     */
	
	// Logging
	private static Logger logger = Logger.getLogger("ObjectFactoryLoggerIF");	
	
	static {
		PropertyConfigurator.configure(
				ObjectFactory.class.getClassLoader().getResourceAsStream("log4j.properties")
				);
		
	}
	// Some static constants
	private static final String pdfSignClasspath = "de.cynenia.nel.interface1.PDFTextSign";
	
	private static ObjectFactory instance;
	
	private static Map<String, String> signClassNames;
	
	/**
	 * The static map is filled only here, so it exists once getInstance has been called.
	 */
	private ObjectFactory() {
		
		// initialize signClassNames
		signClassNames = new HashMap<>();
		signClassNames.put("pdf", pdfSignClasspath);
	}
	
	public static ObjectFactory getInstance() {
		
		if(instance == null) {
			instance = new ObjectFactory();
		} 
		
		return instance;
	}
	
	public TextSign createSign(String format, char sign) {
		
		TextSign textSign;
		
		try {
		  String classname = signClassNames.get(format);
			  // An unknown format takes the same fallback path as a failed reflective call.
			  if (classname == null) {
          throw new ClassNotFoundException();
        }
				  
          Class<?> signClass = Class.forName(classname);				  
				  // Every registered class needs a constructor taking a single char.
				  Constructor<?> constructor = signClass.getDeclaredConstructor(char.class);
				  textSign = (TextSign) constructor.newInstance(sign);
				  
				}catch(ClassNotFoundException|
				       InstantiationException |
                       IllegalAccessException |
                       NoSuchMethodException |
                       InvocationTargetException e) {
		  // Every failure logs an error and prints the stack trace, then returns a PDFTextSign.
		  // This method never returns null.
		  String message = String.format("Couldn't instantiate TextSign Object for format: %s%n"
		                                 + e.toString()
		                                 + "%nPDFTextSign Object created by default", format);
		  logger.error(System.lineSeparator() + message);

		  e.printStackTrace();
		  // fall back to a PDF sign
		  textSign = new PDFTextSign(sign);
		}	
		
		return textSign;
	}
}
