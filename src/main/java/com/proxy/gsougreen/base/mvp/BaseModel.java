package com.proxy.gsougreen.base.mvp;

/**
 * 基础Model
 */
public abstract class BaseModel implements Model {}
