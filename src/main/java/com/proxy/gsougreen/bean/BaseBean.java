/*
 * Common parent that gives its subclasses data-binding change notification and Java serialization.
 */
package com.proxy.gsougreen.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class BaseBean extends BaseObservable implements Serializable {}
