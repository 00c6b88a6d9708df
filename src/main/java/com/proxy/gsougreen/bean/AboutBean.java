package com.proxy.gsougreen.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The about screen's rows: each has a name and either a URL to open or a text value.
 */
public class AboutBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class ListBean extends BaseBean {
        private String name;
        private String url;
        private String value;

        public String getName() {
            return null == name ? "" : name;
        }

        public String getUrl() {
            return null == url ? "" : url;
        }

        public String getValue() {
            return null == value ? "" : value;
        }
    }
}
