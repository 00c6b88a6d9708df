/*
 * Model for the about screen's entries. Its getters return empty values instead of null, so
 * callers can walk the list and test URLs without null guards.
 */
package com.proxy.gsougreen.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The about list: each entry has a name and, when it opens a page, a URL.
 */
public class AboutBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        // A missing list gives a new empty list on every call, so anything added to that list is
        // not kept in the bean.
        return list == null ? new ArrayList<>() : list;
    }

    public static class ListBean extends BaseBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        /**
         * Never null: an entry without a page gives "".
         */
        public String getUrl() {
            return url == null ? "" : url;
        }
    }
}
