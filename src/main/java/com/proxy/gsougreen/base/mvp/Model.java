package com.proxy.gsougreen.base.mvp;

/**
 * 基础Model
 */
public interface Model{}
