/*
 * Gson-mapped app version check result with no @SerializedName. JSON keys must therefore match
 * field names exactly, including snake_case ones such as show_date and version_show. String
 * getters turn null into "", while setters store whatever they receive, null included.
 */
package com.proxy.gsougreen.bean;

public class CheckAppBean extends BaseBean {

    private String content;
    /**
     * force is kept as text, and getForce() returns it unparsed, so callers must compare strings.
     */
    private String force;
    /**
     * id is an int, so a missing id reads as 0 and cannot be told apart from an id of 0.
     */
    private int id;
    private String name;
    private String param;
    private String remark;
    private String show_date;
    /**
     * size is a String, so any unit or formatting comes from the JSON unchanged.
     */
    private String size;
    private String sn;
    private String target;
    private String url;
    /**
     * version is an int that is 0 when absent. version_show is a separate String and is not
     * derived from it.
     */
    private int version;

    private String version_show;


    public String getContent() {
        return content == null ? "" : content;
    }

    public String getForce() {
        return force == null ? "" : force;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getParam() {
        return param == null ? "" : param;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getShow_date() {
        return show_date == null ? "" : show_date;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public String getTarget() {
        return target == null ? "" : target;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Setting null is allowed; getContent() then returns "", so content cleared this way reads as
     * empty.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShow_date(String show_date) {
        this.show_date = show_date;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersion_show() {
        return version_show == null ? "" : version_show;
    }

    public void setVersion_show(String version_show) {
        this.version_show = version_show;
    }
}
