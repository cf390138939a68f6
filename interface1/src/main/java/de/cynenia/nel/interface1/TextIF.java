package de.cynenia.nel.interface1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Holds the pages of one text plus metadata. The page list may be null until pages are added.
 */
public class TextIF implements Serializable{
	// Class offers variables and methods related to a textual MAIN object.
	
	// serial UID
	static final long serialVersionUID = 1101010111L;
	
	// private Fields
	private Properties textProperties; // properties for program internal use
	private List<Page> pageList; // textPages of text ordered in a list; null by default
	private TextDataDB dbData; // database data
	private String language; // iso code for language to save
	private String formattingInfos; // additional document formatting information
	
	// CONSTRUCTORS *************************************************************
	public TextIF() {
	}
	
	/**
	 * The list is kept as given. addPages, removePage and sortPages change it in place, so those
	 * calls need a modifiable list.
	 */
	public TextIF(List<Page> pageList) {
		
		this.pageList = pageList;				
	}
	
	/** Instance Constructor initializes the internal fields with given references
	 * @param pageList List<Page> containing the texts pages.
	 * @param dbData {@link TextDataDB} Object containing the database data
	 * @param language String containing ISO language symbol for the texts language.
	 * @param formattingInfos String containing additional information on document formatting.
	 */
	public TextIF(List<Page> pageList, TextDataDB dbData, String language, String formattingInfos) {
			
			this.pageList = pageList;
			this.dbData = dbData;
			this.language = language;
			this.formattingInfos = formattingInfos;
		}
	// **************************************************************************
	
	// GETTER methods
	/**
	 * General reference getter for properties field
	 * @return Properties
	 */
	public Properties getProperties(){
		
		return textProperties;
	}
	
	/**
	 * General reference getter for pageList field
	 */
	public List<Page> getPageList() {
		return pageList;
	}
	
	/** General reference getter for dbData element.
	 */
	public TextDataDB getDBData() {
		return dbData; 
	}
	
	public String getLanguage() {
		return language;
	}
	
	public String getFormattingInfos() {
		return formattingInfos;
	}
	
	
	// SETTER methods
	public void setProperties(Properties props) {
		
		this.textProperties = props;
	}
	
	public void setPageList(List<Page> list) {		
		
		this.pageList = list;
	}
	
	/** General reference setter for dbData element.
	 * @param data {@link TextDataDB}
	 */
	public void setDBData(TextDataDB data) {
		this.dbData = data; 
	}
	
	/** General setter for language field.
	 * @param language String value containing the 
	 * ISO language symbol for the texts language.
	 */
	public void setLanguage(String language) {
		this.language = language;
	}
	
	/** General setter for formattingInfos field.
	 * @param s String containing additional information 
	 * on document formatting.
	 */
	public void setFormattingInfos(String s) {
		this.formattingInfos = s;
	}
	
	// *************************************************************************
	// additional methods	
	
	/**
	 * Method returns size of {@link #pageList}.
	 * @return int value
	 */
	public int getTextSize() {
		
		// A null list counts as empty.
		if (pageList != null)
			return pageList.size();
		else return 0;
	}
	
	/**
	 * Method returns a page object within the {@link #pageList} Object.
	 * @param nr int value that references a page
	 * @return Page or null if input value isn't valid.
	 */
	public Page getPage(int nr) {

		return (pageList != null && nr >= 0 && nr < pageList.size()) ? pageList.get(nr) : null;
	}
	
	/**
	 * Returns the highest article number, not the number of distinct articles. The result is 0
	 * when there are no pages.
	 */
	public int getNrOfArticles() {
	  int result = 0;
	  if(pageList == null) return result;
	  for(Page page: pageList) {
	    if (page.getArticleNumber() > result) result = page.getArticleNumber();
	  }
	  return result;
	}
	
	/**
	 * Method adds a single {@link Page}
	 * to this class {@link #pageList} variable
	 * @param page {@link Page} to add
	 */
	public void addPages(Page page) {
		// The list is created even when the page is null.
		if(pageList == null) {
			pageList = new ArrayList<Page>();
		}
		if (page != null) {
			pageList.add(page);
		}
	}
	
	/**
	 * Method takes a {@link Page} list and adds all content
	 * to this class {@link #pageList} variable
	 * @param pages {@link Page} list to add
	 */
	public void addPages(List<Page> pages) {
		if(pageList == null) {
			pageList = new ArrayList<Page>();
		}
		if (pages != null) {
			pageList.addAll(pages);
		}
	}
	
	/**
	 * Method removes a {@link Page} Object that matches the given
	 * page, section and article number.
	 * @return true if Object was removed otherwise false
	 */
	public boolean removePage(int pageNumber, int sectionNumber, int articleNumber) {
		
		// This is a probe page only. List.remove uses Page.equals, so the first page with these
		// three numbers is removed. The probe logs a warning when the section or article is below
		// 1.
		Page toRemove = new Page(pageNumber, sectionNumber, articleNumber);
		
		return pageList != null && pageList.remove(toRemove);		
	}
	
	/**
	 * Method sets the {@link #pageList} to null.
	 */
	public void clearPages() {
		
		// The list becomes null, not empty. getTextSize then returns 0 and every ConsistencyCheck
		// passes.
		pageList = null;
	}
	
	/**
	 * Method uses {@link Collections#sort(List)} to sort the elements in pageList.
	 * Sort methods uses the elements compareTo method {@link Page}.
	 */
	public void sortPages() {
		if(pageList != null) {
			// Collections.sort is stable, so pages that compare equal keep their relative order.
			Collections.sort(pageList);
		}
		
	}
}
