/*
 * Immutable tab data handed to the tab library through CustomTabEntity. The library reads the
 * title and both icons back through the three getters when it draws the bar.
 */
package com.proxy.gsougreen.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the main screen's tab bar: its title and its selected and unselected icons.
 */
public class TabBean implements CustomTabEntity {
    private final String title;
    /**
     * Resource ids of the icons drawn when the tab is selected and when it is not.
     */
    private final int selectedIcon;
    private final int unselectedIcon;

    public TabBean(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
