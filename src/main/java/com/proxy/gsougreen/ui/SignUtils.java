/*
 * Produces a SHA-256 signature over a set of string values plus a key. Nulls are dropped, the key
 * is appended, and everything is sorted before concatenation, so the order the caller supplies
 * does not matter.
 */
package com.proxy.gsougreen.ui;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SignUtils {

    public static String sign(List<String> values, String key) {
        Objects.requireNonNull(values, "values is null");
        // Mutates the caller's list: nulls are removed and the key is appended, so the list must
        // support add and removal.
        values.removeAll(Collections.singleton(null));
        values.add(key);
        // Natural String order; values ["b","a"] with key "k" become "abk". A null key would be
        // appended after the null removal and make this sort throw NullPointerException.
        Collections.sort(values);
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            sb.append(value);
        }
        String signString = sb.toString();
        // Returns the hex string of the SHA-256 digest as produced by EncryptUtils.
        return EncryptUtils.encryptSHA256ToString(signString);
    }

}
