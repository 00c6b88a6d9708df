/*
 * Gson-mapped wrapper for the banner list under the ucenter_middle key. A missing list comes back
 * as a new empty list, so additions to that list are not kept.
 */
package com.proxy.gsougreen.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BannerBean extends BaseBean {

    @SerializedName("ucenter_middle")
    private List<BannersBean> ucenterMiddle;

    public List<BannersBean> getUcenterMiddle() {
        return ucenterMiddle == null ? new ArrayList<>() : ucenterMiddle;
    }

    public void setUcenterMiddle(List<BannersBean> ucenterMiddle) {
        this.ucenterMiddle = ucenterMiddle;
    }

}
