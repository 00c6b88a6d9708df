/*
 * Gson-mapped wrapper for MessageBean items under key list; an absent list gives a new empty list
 * whose additions are not kept.
 */
package com.proxy.gsougreen.bean;

import java.util.ArrayList;
import java.util.List;

public class ListBean extends BaseBean {

    private List<MessageBean> list;

    public List<MessageBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

}
