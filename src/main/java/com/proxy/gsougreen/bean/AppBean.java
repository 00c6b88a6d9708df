/*
 * Row model for an app list. Name, icon and package are fixed when the bean is built, while the
 * check flag changes as the user picks apps; the screens read the flag to know what was chosen.
 */
package com.proxy.gsougreen.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the mode screens list it; check marks it as chosen for acceleration.
 */
public class AppBean extends BaseBean {
    private final String name;
    /**
     * Transient, so serialization skips the Drawable; a copy rebuilt from serialized form has a
     * null icon.
     */
    private final transient Drawable icon;
    private final String packageName;
    private boolean check;

    public AppBean(String name, Drawable icon, String packageName) {
        // Starts unchecked.
        this(name, icon, packageName, false);
    }

    public AppBean(String name, Drawable icon, String packageName, boolean check) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
