/*
 * An immutable menu row: an id for click handling, an Android resource id for the icon, and a
 * display name.
 */
package com.proxy.gsougreen.bean;

/**
 * One row of the mine tab's menu: the id MineFragment switches on, an icon resource and a name.
 */
public class MineBean extends BaseBean {
    private final int id;
    /**
     * An Android resource id, not a loaded image.
     */
    private final int res;
    private final String name;

    public MineBean(int id, int res, String name) {
        this.id = id;
        this.res = res;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name;
    }
}
