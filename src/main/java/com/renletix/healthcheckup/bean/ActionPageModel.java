/*
 * Groups two lists of ActionPageBean entries, one for each page kind, and is Serializable so it
 * can be written out whole.
 */
package com.renletix.healthcheckup.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActionPageModel implements Serializable{

    /**
     * Both lists start empty rather than null, so the getters return a usable list unless a setter
     * passes null; the setters store the caller's reference as it is.
     */
    private List<ActionPageBean> StartPage = new ArrayList<>();
    private List<ActionPageBean> NoticePage = new ArrayList<>();

    public List<ActionPageBean> getStartPage() {
        return StartPage;
    }

    public void setStartPage(List<ActionPageBean> startPage) {
        StartPage = startPage;
    }

    public List<ActionPageBean> getNoticePage() {
        return NoticePage;
    }

    public void setNoticePage(List<ActionPageBean> noticePage) {
        NoticePage = noticePage;
    }
}
