package de.cynenia.nel.interface1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Class offering variables and methods related to a page of text.
 * Class implements Comparable & overrides equals since it is usually 
 * compared to other instances in objects of TextIF.
 * 
 * 
 */
public class Page implements Comparable<Page>, Serializable {

	// serial UID
	static final long serialVersionUID = 1101010211L;
	
  // Logging
  private static Logger logger = Logger.getLogger("PageLoggerIF");  
  static {
    PropertyConfigurator.configure(
        ObjectFactory.class.getClassLoader().getResourceAsStream("log4j.properties")
        );
  }
  // CONSTANTS
  private final static float maxWhiteSpaceRate = 0.03f; // See pageSignConsistencyCheck method
	
	// private Fields * DEFAULT values for expected PRIMITIVE variables!!
	private String text; // text string for page
	private boolean isBibliography; // true if page is in bibliography section; default=false
	private boolean isMultiColumnPage; // true if page consists of more than one column; default=false
	private int pageFileListNumber; // >0 number of the pagefile in the list shelves fileList; default=0
	private int pageNumber; // positiv value references a page in the article; negativ value is not a relevant article page; default=0 zero is a default value and should be used to point to irrelevant pages
	private int pageSectionNumber; // >0 number of text section a page is from; default=0
	private int articleNumber; // >0 number of page article within Issue list; default=0
	private int firstSignNumber; // start number of a page/column sign within the article; default=0
	private List<TextMark> textMarks; // List of TextMarks; default=null
	private Map<Integer, TextSign> signMap; // maps sign order in text property on signs-Object; default=null
	

	// Constructors
	public Page(int pageFileListNumber) {
	  // call consistency check to create a warning message
	  if (pageFileListNumber < 1)
	    printConsistencyWarning(pageFileListNumber, "pageFileListNumber");
	  // Only the file list number is set. The text stays null and the other numbers stay 0, so
	  // later getters log warnings.
	  this.pageFileListNumber = pageFileListNumber;
	}
	
	/**
	 * Out-of-range values only log a warning; they are still stored.
	 */
	public Page(int pageFileListNumber, int pageNumber, int pageSectionNumber, 
			int articleNumber, boolean isBibliography,
			boolean isMultiColumnPage, String text, int firstSignNumber) {
	  // call consistency check for following basic elements of a page object
	  if(pageSectionNumber < 1 
	     || pageFileListNumber < 1 
	     || articleNumber < 1 
	     || firstSignNumber < 0
	     || text == null)
	    printConsistencyWarningFull(pageNumber, pageSectionNumber, articleNumber, 
	                               firstSignNumber, text);
		this.pageFileListNumber = pageFileListNumber;
		this.pageNumber = pageNumber;
		this.pageSectionNumber = pageSectionNumber;
		this.articleNumber = articleNumber;
		this.isBibliography = isBibliography;
		this.text = text;
		this.firstSignNumber = firstSignNumber;
		this.isMultiColumnPage = isMultiColumnPage;
	}
	
	/**
	 * TextIF.removePage builds one of these as a lookup key, since equals only compares article,
	 * page and section.
	 */
	public Page(int pageNumber, int pageSection, int articleNumber) {
	 
	  if(pageSection < 1)
	    printConsistencyWarning(pageSection, "pageSection");
	  if(articleNumber < 1)
	    printConsistencyWarning(articleNumber, "articleNumber");
		
		this.pageNumber = pageNumber;
		this.pageSectionNumber = pageSection;
		this.articleNumber = articleNumber;
	}
	
	
	// setter methods-----------------------------
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	/**
	 * Values below 1 are ignored and the old value is kept. setPageNumber and
	 * setPageFileListNumber accept any value.
	 */
	public void setPageSectionNumber(int pageSectionNumber) {
	  if (pageSectionNumber >=1)
		this.pageSectionNumber = pageSectionNumber;
	}

	public void setPageFileListNumber(int pageFileListNumber) {
	  this.pageFileListNumber = pageFileListNumber;
	}
	
	public void setArticleNumber(int articleNumber) {
	  // value needs to be in the interval of > zero
	  if(articleNumber >= 1)
		this.articleNumber = articleNumber;
	}
	
	public void setFirstSignNumber(int firstSignNumber) {
	  // value needs to be in the interval of >= zero
		if(firstSignNumber >= 0)
		this.firstSignNumber = firstSignNumber;	
	}

	public void setIsBibliography(boolean isBibliography) {
		this.isBibliography = isBibliography;
	}
	
	public void setIsMultiColumnPage(boolean isMultiColumnPage) {
		this.isMultiColumnPage = isMultiColumnPage;
	}


	/**
	 * Null keeps the old text, so text can only become null through a constructor.
	 */
	public void setText(String text) {
	  // text must not be null
	  if(text != null)
	    this.text = text;
	}
	
	/**
	 * The map reference is stored as given, so later changes by the caller show up here. This
	 * bypasses the bounds check in addTextSign.
	 */
	public void setSignMap(Map<Integer, TextSign> map) {
		this.signMap = map;
	}
	
	public void setTextMarks(List<TextMark> list) {
		this.textMarks = list;
	}

	// getter methods-----------------------------
	public int getPageNumber() {
		return pageNumber;
	}
	
	/**
	 * The getters only warn and still return a value below 1.
	 */
	public int getPageSectionNumber() {
	  // value needs to be in the interval of > zero
	  if(pageSectionNumber < 1)
	    printConsistencyWarning(pageSectionNumber, "pageSectionNumber");
	  
		return pageSectionNumber;
	}
	
	public int getPageFileListNumber() {
	  // value needs to be in the interval of > zero
	  if(pageFileListNumber < 1)
	    printConsistencyWarning(pageFileListNumber, "pageFileListNumber");
		
	  return pageFileListNumber;
	}
	
	public int getArticleNumber() {
	  // value needs to be in the interval of > zero
	  if(articleNumber < 1)
	    printConsistencyWarning(articleNumber, "articleNumber");
		
		return articleNumber;
	}
	
	public int getFirstSignNumber() {
	  // value needs to be in the interval of >= zero
	  if(firstSignNumber < 0)
      printConsistencyWarning(firstSignNumber, "firstSignNumber");
		
		return firstSignNumber;	
	}


	public boolean isBibliography() {
		return isBibliography;
	}
	
	public boolean isMultiColumnPage() {
		return isMultiColumnPage;
	}

	/**
	 * A null text is logged and printed to standard output on every call, including the repeated
	 * calls from ConsistencyCheck.
	 */
	public String getText() {
	  // consistency check: Text must not be null
	  if(text == null)
	    {String message = "Consistency violated - text: null";
		    // logger warn 
		logger.warn(message);
		System.out.println(message);
	    }
	  
		return text;
	}
	
	public List<TextMark> getTextMarkList() {
		return textMarks;
	}
	
	public Map<Integer, TextSign> getSignMap() {
		return signMap;
	}
	
	// print method
	public void printPage() {
		
		if (text != null) {
			// convert fields to string
			System.out.println(
					String.format("fileListNr: %d, pageNr: %d, sectionNr: %d, articleNr: %d,"
					+ " isBib: %b, isMultiColumn: %b, firstSignNr: %d", pageFileListNumber, 
					pageNumber, pageSectionNumber, articleNumber, 
					isBibliography, isMultiColumnPage, firstSignNumber));
			System.out.println(text);
		}
	}

	// COMPARABLE implementation
	@Override
	public int compareTo(Page anotherPage) {
		// compare articleNumber
		if(articleNumber != anotherPage.articleNumber)
			return articleNumber - anotherPage.articleNumber;
		
		// compare pageNumber
		if(pageNumber != anotherPage.pageNumber) {			
			// Ordering goes by article, then page, then section. Two negative page numbers sort by
			// magnitude, so -2 comes before -3. Otherwise plain order applies, so negative pages
			// come before positive ones.
			if (pageNumber < 0 && anotherPage.pageNumber < 0)
			  return Math.abs(pageNumber) - Math.abs(anotherPage.pageNumber);
			else 
  			return pageNumber - anotherPage.pageNumber;
		}
		
		// compare pageSectionNumber
		return pageSectionNumber - anotherPage.pageSectionNumber;
	}
	
	// OVERRIDE object equals
	@Override
	public boolean equals(Object anotherPage) {
		
		// Equality uses the same three fields as compareTo. Text, signs and marks are ignored.
		if(anotherPage instanceof Page){
			Page toCompare = (Page) anotherPage;
			// compare articleNumber, pageNumber and pageSectionNumber _ these values decide on article position
			if(articleNumber == toCompare.articleNumber 
				&& pageNumber == toCompare.pageNumber
			    && pageSectionNumber == toCompare.pageSectionNumber) {
				return true;
			}
		}
		return false;
	}
	
	// add TextMark methods
	/**
	 * Method takes a {@link TextMark} list and adds all content
	 * to this class {@link #textMarks} variable
	 * @param list {@link TextMark} list to add
	 */
	public void addTextMarks(List<TextMark> list) {
		// The list is created even when the argument is null, so getTextMarkList is non-null
		// afterwards.
		if(textMarks == null) {
			textMarks = new ArrayList<>();
		}
		if (list != null) {
		  textMarks.addAll(list);
		}
	}
	
	/**
	 * Method adds a single {@link TextMark} to the list 
	 */
	public void addTextMarks(TextMark mark) {
		if(textMarks == null) {
			textMarks = new ArrayList<>();
		}
		if (mark != null) {
		  textMarks.add(mark);
		}
	}
	
	/** Getter method provides TextMarks according to
	 * input TextMarkType value.
	 * @param textMarkType {@link TextMark} class type value to denote the requested
	 * textMarkType
	 * @return resultList containing all {@link TextMark} Objects of the requested type.
	 */
	public List<TextMark> getTextMarks(int textMarkType) {
		// Always returns a new list, which is empty rather than null.
		List<TextMark> result = new ArrayList<>();
		if (textMarks == null) return result;
		
		for (TextMark tm: textMarks) {
			if (tm.getType() == textMarkType) {
				result.add(tm);
			}
		}
		return result;
	}
	
	// add TextSign methods
	/**
	 * Method adds a TextSign Object to the signMap with key as String index position.
	 * @param position int containing the text String position. Value needs to be contained in
	 * the text String.
	 * @param sign TextSign that's added to the map.
	 */
	public void addTextSign(int position, TextSign sign) {
		// consistency check
		if(signMap == null) {
			// The map is created even when the sign is then rejected, so a page without text ends
			// up with an empty map.
			signMap = new HashMap<>();
		}
		// put if position between 0 and text String length, null values not allowed
		if (text != null && position >= 0 && position < text.length() && sign != null) { 
			// An existing sign at the same position is replaced.
			signMap.put(position, sign);
		} else {
			// Print warning - position index not part of string
			String message = String.format(
				"Position inconsistency while adding Sign to Map (position: %d)",
				position);
			logger.warn(message);
		}
	}
	/**
	 * Method provides a page check to identify possible inconsistencies
	 * between pageText and signMap entries within one page.<BR>
	 * Consistency criterion is 1.0; value below 1.0 still contain some errors.<BR>
	 * Report of order is within interval [0, 1.0] 
	 * @return value between 0 and 1.0 to indicate consistency rate.
	 */
	public float pageSignConsistencyCheck() {
		
		int countSpaces = 0; // count space chars within sign map
		// cases to handle inconsistent sign map or pageText
		// default return value consider case of empty pages
		if (signMap == null || text == null || signMap.size() == 0 || text.length() == 0) {
			return 1.0f; 
		}
		
		float result = 0;
		for (TextSign sign: signMap.values()) {
			char c = sign.getSign();
			countSpaces += (c == ' ') ? 1: 0;
		}
		// This is the share of space characters among the mapped signs. Example: a, ' ' and b give
		// 1/3.
		float spaceRate = (float)(countSpaces)/signMap.size();

		// text spaces are left out of the text length if the signMap
		// space ratio is below maxWhiteSpaceRate
		int textSpaces = getSpaces(text);
		
		// Below 3%, the text's spaces are dropped from the divisor. Example: "a b" mapped as {0:a,
		// 2:b} gives 2/2 = 1.0; "a  b" with one mapped space divides by 4.
		int textLength = (spaceRate < maxWhiteSpaceRate) ? (text.length() - textSpaces) : text.length();
	
		
		// loop through Map and count the signs matching their text position
		for (Map.Entry<Integer, TextSign> sign: signMap.entrySet()) {
			int signNr = sign.getKey();
			// Keys outside the text are not counted as matches but stay in the map size.
			if(signNr >=0 && signNr < text.length()) {
				if (text.charAt(signNr) == sign.getValue().getSign()) {
					result += 1.0 / textLength;
				}				
			}
		}

		return result;
	}
	
	/**
	 * Same match count as above, but divided by the number of mapped signs. Example: "abcd" with
	 * 'x' at 3 gives 3/4.
	 */
	public float pageSignConsistencyCheck2() {
	  // cases to handle inconsistent sign map or pageText
	  // default return value consider case of empty pages
      float result = 0;
	  if (signMap == null || text == null || signMap.size() == 0 || text.length() == 0) {
	    return 1.0f; 
	  }	
      int mapLength = signMap.size();
	 
	  // loop through Map and count the signs matching their text position
	  for (Map.Entry<Integer, TextSign> sign: signMap.entrySet()) {
	    int signNr = sign.getKey();
	    if(signNr >=0 && signNr < text.length()) {
          if (text.charAt(signNr) == sign.getValue().getSign()) {
            result += 1.0 / mapLength;
          }               
        }
	  }

	  return result;
	}

	
	/**
	 * Counts only ' ', not tabs or other whitespace.
	 */
	private int getSpaces(String text) {
		int count = 0;
		for (int i = 0; i < text.length(); i++) {
			count += (text.charAt(i) == ' ') ? 1 : 0;
		}
		return count;
	}
	
	// PRIVATE METHODS ------------------------------------
	
	/**
	 * Method to centralize consistency warning messages for all
	 * fields of the {@link Page} class.
	 */
	private void printConsistencyWarningFull(int pageNumber, int pageSectionNumber, 
	                                         int articleNumber, int firstSignNumber,
	                                         String text) {
	  // The "placeNumber" label carries pageSectionNumber.
	  String message = String.format("Consistency violated - values: (pageNumber: %d, "
                                   + "placeNumber: %d, articleNumber: %d, firstSignNumber: %d", 
                                   pageNumber, pageSectionNumber, articleNumber, firstSignNumber);
	  if (text == null) 
	    message += ", text: null)";
	  else message += ")";
        // logger warn 
    logger.warn(message);	 
	}
	
	/**
	 * Method to centralize consistency warning messages for single
	 * fields of the {@link Page} class.
	 */
	private void printConsistencyWarning(int number, String value) {
	  String message = String.format("Consistency violated - %s: %d", value, number);
	     // logger warn 
	  logger.warn(message);   
	}
}
