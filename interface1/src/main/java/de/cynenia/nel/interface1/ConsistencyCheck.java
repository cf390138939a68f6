package de.cynenia.nel.interface1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Class provides several methods to evaluate the consistency of pages
 * and textSigns in a TextIF Object.
 *
 */
public class ConsistencyCheck {
	
  // Logging
  private static Logger logger = Logger.getLogger("TextLoggerIF");	
  static {
    PropertyConfigurator.configure(
      ObjectFactory.class.getClassLoader().getResourceAsStream("log4j.properties")
    );
  }
	
	private TextIF text;
	private List<Page> pageList;
	
	/**
	 * The page list reference is taken once here. A later setPageList or clearPages on the text is
	 * not seen by this check, but changes inside the same list are.
	 */
	public ConsistencyCheck(TextIF text) {
		
		this.text = text;
		pageList = this.text.getPageList();
	}
	
	/**
	 * All five keys are always present, and each maps to true when its check passes. A null page
	 * list makes every check pass.
	 */
	public Map<String, Boolean> consistencyCheck() {
		
		Map<String, Boolean> result = new HashMap<>();
		boolean check;
		
		// check pages sorted
		check = pagesSortedCheck();
		result.put("PagesSortedCheck", check);
		
		// check pages linebreak free
		check = lineBreakCheck();
		result.put("LineBreakCheck", check);
		
		// check pages last sign/ firstSignNumber order consistency
		check = pageOrderCheck();
		result.put("PageSectionOrder", check);
		
		// check signMap signNumbers
		check = signOrderCheck();
		result.put("SignOrderCheck", check);
		
		// check signValue ordering in pages
		check = signValueCheck();
		result.put("SignValueCheck", check);
		
		return result;
	}
	
	/** method checks if {@link #text} page order corresponds with result of compareTo method
	 */
	private boolean pagesSortedCheck() {
		
		if (pageList == null) return true;
		
		for (int i = 0; i < pageList.size()-1; i++) {
			if(pageList.get(i).compareTo(pageList.get(i+1)) > 0) return false;
		}
		
		return true;
	}
	
	private boolean lineBreakCheck() {
		
		boolean result = true;
		if(pageList == null) return result;
		
		for (int i = 0; i < pageList.size(); i++) {
			Page page = pageList.get(i);
			// Only System.lineSeparator() counts. Where the separator is "\r\n", a lone "\n"
			// passes.
			if(page.getText() != null && page.getText().contains(System.lineSeparator())) {
				putWarning(page, "LineBreak found");
				result = false;
			}
		}
		return result;
	}
	
	/** checks if page order in the {@link #text} is in consistency with the pages firstSignNumber. 
	 * The last sign number from a page must correspond with the next page's first sign number. 
	 * */
	private boolean pageOrderCheck() {

		boolean result = true;
		if(pageList == null) return result;
		
		for (int i = 0; i < pageList.size()-1; i++) {
			Page page = pageList.get(i);
			// Only neighbouring pages with the same page number, such as sections of one page, are
			// compared. Example: "abc" starting at 0 ends at 3, so the next section must start at
			// sign number 3. Pages without text are skipped.
			if(page.getPageNumber() == pageList.get(i+1).getPageNumber()
			   && page.getText() != null
			   && page.getFirstSignNumber() + page.getText().length() != pageList.get(i+1).getFirstSignNumber()) {				
				putWarning(page, "Inconcistency found in last Sign - first Sign order - from-page:");
				result = false;
			}
		}
		return result;
	}
	
	/** Checks the consistency of sign mapping within a page. 
	 * It's checked if sign positions are not out of the bounds of page text length. */
	private boolean signOrderCheck() {
		
		boolean result = true;
		if(pageList == null) return result;
		
		// iterate through pageList
		for (int i = 0; i < pageList.size(); i++) {
		  Page page = pageList.get(i);

		  if(page.getSignMap() != null) {
		    Map<Integer, TextSign> signMap = page.getSignMap();				

		    // iterate through page signMap and check if signNumbers >= text length or < 0
		    if(page.getText() != null) {
		      int nrOfSigns = page.getText().length(); 

		      for(Map.Entry<Integer, TextSign> entry: signMap.entrySet()) {
              // Valid keys run from 0 to text length minus one. For "abc" that is 0, 1 and 2.
              if (!(entry.getKey() < nrOfSigns) || !(entry.getKey() >= 0)) {
                // Wrong position number
                putWarning(page, "Unallowed sign number found");
                result = false;
              }
		      }
		    }
		  }
		}
		return result;
	}
	
	/**
	 * Method checks if letters and their mapping in the signMap correspond to the order within 
	 * the pages text in the page object.
	 */
	private boolean signValueCheck() {
	  boolean result = true;
	  if(pageList == null) return result;
	  
	  // iterate through pageList
	  for(int i = 0; i < pageList.size(); i++) {
	    Page page = pageList.get(i);
	    // Pages with no or empty sign maps are skipped. With 20 characters, one wrong sign scores
	    // 0.95 and passes; two wrong signs score 0.90 and fail.
	    if (page.getSignMap() != null && page.getSignMap().size() > 0) {
	      // check if consistency criterion is < 0.95
	      if(page.pageSignConsistencyCheck() < 0.95) {
	        // wrong
	        putWarning(page, "Sign Order is less than 95% correct");
	        result = false;
	      }
	    }
	  }
	  return result;
	}
	
	/**
	 * The getters used here log their own warnings when the section or article number is below 1.
	 */
	private void putWarning(Page page, String message) {
		String messageFull = String.format(
				"%s (page: %d, section: %d, article: %d)", message, page.getPageNumber(),
				page.getPageSectionNumber(), page.getArticleNumber());
    logger.warn(messageFull);
	}
	

}
