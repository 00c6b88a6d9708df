/*
 * Gson-mapped pair of ServerLineBean lists under the keys yingyin and youxi. Each getter returns a
 * new empty list when its key was absent, so items added to that list are not kept.
 */
package com.proxy.gsougreen.bean;

import java.util.ArrayList;
import java.util.List;

public class LineBean extends BaseBean {

    private List<ServerLineBean> yingyin;
    private List<ServerLineBean> youxi;

    public List<ServerLineBean> getYingyin() {
        return yingyin == null ? new ArrayList<>() : yingyin;
    }

    public List<ServerLineBean> getYouxi() {
        return youxi == null ? new ArrayList<>() : youxi;
    }

    public void setYingyin(List<ServerLineBean> yingyin) {
        this.yingyin = yingyin;
    }

    public void setYouxi(List<ServerLineBean> youxi) {
        this.youxi = youxi;
    }

}
