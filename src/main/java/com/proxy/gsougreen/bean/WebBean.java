/*
 * Pairs a title with page content, set through the constructor or the setters.
 */
package com.proxy.gsougreen.bean;

/**
 * 网页信息
 */
public class WebBean extends BaseBean {

    private String title;
    private String content;

    /**
     * Stores its arguments as given, null included; the getters return "" for either null.
     */
    public WebBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return null == content ? "" : content;
    }

    public void setContent(String content) {
        this.content = null == content ? "" : content;
    }

    public String getTitle() {
        return null == title ? "" : title;
    }

    public void setTitle(String title) {
        this.title = null == title ? "" : title;
    }
}
