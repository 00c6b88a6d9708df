/*
 * Gson-mapped log-off settings made of three text fields and an int switch. String getters and
 * setters turn null into "".
 */
package com.proxy.gsougreen.bean;

import com.google.gson.annotations.SerializedName;

public class LogOffBean extends BaseBean {

    private String policy;
    private String step1;
    private String step2;
    @SerializedName("switch")
    private int switchX;

    public String getPolicy() {
        return policy == null ? "" : policy;
    }

    public String getStep1() {
        return step1 == null ? "" : step1;
    }

    public String getStep2() {
        return step2 == null ? "" : step2;
    }

    public int getSwitchX() {
        return switchX;
    }

    public void setPolicy(String policy) {
        this.policy = policy == null ? "" : policy;
    }

    public void setStep1(String step1) {
        this.step1 = step1 == null ? "" : step1;
    }

    public void setStep2(String step2) {
        this.step2 = step2 == null ? "" : step2;
    }

    public void setSwitchX(int switchX) {
        this.switchX = switchX;
    }

}
