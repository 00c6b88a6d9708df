package com.proxy.gsougreen.ui;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;

import java.security.SecureRandom;
import java.util.Random;

public class CipherUtils {

    public static String randomString(int randNum) {
        Random r = new SecureRandom();
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        int pos = 0;
        StringBuffer sb = new StringBuffer();
        for (int num = 0; num < randNum; num++) {
            pos = r.nextInt(base.length());
            sb.append(base.charAt(pos));
        }
        return sb.toString();
    }


    private static String xorCipher(String source, String key) {
        char[] src = source.toCharArray();
        char[] kk = key.toCharArray();
        char[] dst = new char[src.length];
        for (int i = 0; i < src.length; i++) {
            dst[i] = (char) (src[i] ^ kk[i % key.length()]);
        }
        return new String(dst);
    }

    public static String decodePayload(String payload) {
        String payload64 = new String(Base64.decode(payload.getBytes(), Base64.NO_WRAP));
        String ird2 = xorCipher(payload64.substring(payload64.length() - 13), "");
        String key = EncryptUtils.encryptMD5ToString(xorCipher(payload64.substring(payload64.length() - 26, payload64.length() - 13), ird2) + ird2 + "").toLowerCase();
        String payloadPartial = xorCipher(payload64.substring(0, payload64.length() - 26), key);
        String decodePayload = new String(Base64.decode(payloadPartial.getBytes(), Base64.NO_WRAP));
        return decodePayload;
    }


    public static String decodeWithKey(String ird2, String key) {
        String payload64 = new String(Base64.decode(ird2.getBytes(), Base64.NO_WRAP));
        String ird3 = xorCipher(payload64.substring(payload64.length() - 13), key);
        String key2 = EncryptUtils.encryptMD5ToString(xorCipher(payload64.substring(payload64.length() - 26, payload64.length() - 13), ird3) + ird3 + key).toLowerCase();
        String payloadPartial = xorCipher(payload64.substring(0, payload64.length() - 26), key2);
        String decodePayload = new String(Base64.decode(payloadPartial.getBytes(), Base64.NO_WRAP));
        return decodePayload;
    }

    public static String encodePayload(String payload, String ird1) {
        String ird2 = (System.currentTimeMillis() + 1000 * 60 * 2) + "";
        String ird3 = randomString(13);
        String key = EncryptUtils.encryptMD5ToString(ird2 + ird3 + ird1).toLowerCase();
        String payloadPartial = xorCipher(new String(Base64.encode(payload.getBytes(), Base64.NO_WRAP)), key);
        String irdf = xorCipher(ird2, ird3);
        String irds = xorCipher(ird3, ird1);
        return new String(Base64.encode((payloadPartial + irdf + irds).getBytes(), Base64.NO_WRAP));
    }
}
