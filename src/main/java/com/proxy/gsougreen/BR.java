/*
 * Holds the single property id that the binding classes pass for whole-bean change notices.
 */
package com.proxy.gsougreen;

/**
 * The bindable property ids: 0 stands for every property of an observed bean.
 */
public class BR {
    public static final int _all = 0;
}
