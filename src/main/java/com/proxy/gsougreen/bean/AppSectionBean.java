/*
 * Row model for a sectioned list. A header row carries only head text, an item row carries only an
 * AppBean, and isHeader() tells the adapter which kind a row is.
 */
package com.proxy.gsougreen.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class AppSectionBean extends JSectionEntity {

    private boolean isHeader;
    private String head;
    private AppBean app;

    /**
     * Item constructor: isHeader stays false and head stays null, which getHead() reports as "".
     */
    public AppSectionBean(AppBean appBean) {
        this.app = appBean;
    }

    public AppSectionBean(boolean isHeader, String head) {
        this.isHeader = isHeader;
        this.head = head;
    }

    public AppBean getApp() {
        return app;
    }

    public String getHead() {
        return head == null ? "" : head;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    public void setHead(String head) {
        this.head = head == null ? "" : head;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

}
