/*
 * Each call builds a fresh Gson that writes <, > and & unescaped.
 */
package com.proxy.gsougreen.module.gsonutils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson the API client converts with.
 */
public class MGson {
    public static Gson newGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }
}
