/*
 * Writes a pager: a previous link, one link per page and a next link. It reads the integer
 * attributes "numPages" and "curPage" from any scope. curPage is zero-based in links and shown
 * one-based as text. The current page is plain text, and the previous and next labels become plain
 * text at the ends of the range. The labels and the target URL can be changed through the tag's
 * setters.
 */
package org.galnelia.bluefield.craysas.html.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class PagenateTag extends TagSupport {
    private static final long serialVersionUID = 2758939171209350481L;

    /**
     * Default label texts, replaced through setPrevLabel and setNextLabel.
     */
    protected String prevPage = "前ページ";
    
    protected String nextPage = "次ページ";
    
    /**
     * Base target for every link. The page number is appended as "?page=N".
     */
    protected String url = "index";
    
    public int doStartTag() throws JspException {
        try {
            JspWriter out = pageContext.getOut();
            
            // Both attributes must be present as Integer. A missing one causes a
            // NullPointerException and a different type causes a ClassCastException, and either is
            // rethrown as JspException.
            int numPages = ((Integer)pageContext.findAttribute("numPages")).intValue();
            int curPage = ((Integer)pageContext.findAttribute("curPage")).intValue();
            
            // For example, with curPage 2 the previous link points to "?page=1".
            if (curPage > 0) {
                out.print(new StringBuilder( "<a href=\"")
                        .append( url ).append("?page=")
                        .append(Integer.toString(curPage-1))
                        .append("\">").append(prevPage).append("</a>&nbsp;")
                        .toString());
            } else {
                out.print( prevPage +"&nbsp;"); 
            }
            
            // For example, with numPages 3 and curPage 1 this writes a link "1" to page=0, plain
            // "2", then a link "3" to page=2, each followed by &nbsp;.
            for (int i = 0; i < numPages; i++) {
                if (curPage == i) {
                    out.print(Integer.toString(i+1));
                    out.print("&nbsp;");
                } else {
                    out.print( 
                            new StringBuilder("<a href=\"")
                                    .append(url).append("?page=")
                                    .append(i).append("\">").toString() );
                    out.print(Integer.toString(i+1));
                    out.print("</a>");
                    out.print("&nbsp;");
                }
            }
            
            // On the last page, or when numPages is 0, the next label is plain text with no
            // trailing &nbsp;.
            if (curPage < numPages - 1) {
                out.print( 
                        new StringBuilder("<a href=\"")
                        .append( url ).append("?page=")
                        .append(Integer.toString(curPage+1))
                        .append("\">").append( this.nextPage ).append("</a>&nbsp;").toString()
                );    
            }
            else{
                out.print( this.nextPage );
            }
            
            return SKIP_BODY;
        } catch (Exception e) {
            throw new JspException(e);
        }
    }
    
    public int doEndTag(){
        return EVAL_PAGE;
    }

    /**
     * Tag attribute prevLabel.
     */
    public void setPrevLabel( String p ){
        this.prevPage = p;
    }
    
    /**
     * Tag attribute nextLabel.
     */
    public void setNextLabel( String n ){
        this.nextPage = n;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }

}
