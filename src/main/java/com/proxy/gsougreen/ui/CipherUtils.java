/*
 * Builds and reads a layered text envelope. encodePayload Base64-encodes the payload and XORs it
 * with a key made from MD5(deadline + salt + key). It then appends the deadline XORed with the
 * salt and the 13-character salt XORed with the key, and Base64-encodes the whole string. The
 * decode methods cut the two fixed 13-character tails from the end, recover the salt and then the
 * deadline, rebuild the same MD5 key and unmask the prefix.
 */
package com.proxy.gsougreen.ui;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;

import java.security.SecureRandom;
import java.util.Random;

public class CipherUtils {

    /**
     * Each character is drawn uniformly by SecureRandom from 36 symbols (a–z, 0–9); randNum 0
     * yields an empty string.
     */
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


    /**
     * XORs each source char with the key char at i mod key length, cycling the key. For a 3-char
     * source and key "ab" the key chars used are a, b, a. Applying it twice with the same key
     * restores the input, and the output length always equals the source length.
     */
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
        String packed = new String(Base64.decode(payload.getBytes(), Base64.NO_WRAP));
        String salt = xorCipher(packed.substring(packed.length() - 13), "");
        String key = EncryptUtils.encryptMD5ToString(xorCipher(packed.substring(packed.length() - 26, packed.length() - 13), salt) + salt + "").toLowerCase();
        String payloadPartial = xorCipher(packed.substring(0, packed.length() - 26), key);
        return new String(Base64.decode(payloadPartial.getBytes(), Base64.NO_WRAP));
    }


    /**
     * Inverse of encodePayload for the same key. The decoded text must be at least 26 characters,
     * or substring throws. The last 13 chars XORed with key give the salt. The 13 before them
     * XORed with the salt give the deadline, and MD5(deadline + salt + key) in lowercase rebuilds
     * the payload key. The remaining prefix is unmasked and Base64-decoded.
     */
    public static String decodeWithKey(String encoded, String key) {
        String packed = new String(Base64.decode(encoded.getBytes(), Base64.NO_WRAP));
        String salt = xorCipher(packed.substring(packed.length() - 13), key);
        String payloadKey = EncryptUtils.encryptMD5ToString(xorCipher(packed.substring(packed.length() - 26, packed.length() - 13), salt) + salt + key).toLowerCase();
        String payloadPartial = xorCipher(packed.substring(0, packed.length() - 26), payloadKey);
        return new String(Base64.decode(payloadPartial.getBytes(), Base64.NO_WRAP));
    }

    /**
     * A millisecond timestamp currently has 13 decimal digits, matching the 13-character slot the
     * decoder cuts before the 13-character salt.
     */
    public static String encodePayload(String payload, String key) {
        // 1000 * 60 * 2 = 120000 ms, so the deadline is two minutes from now, written as a decimal
        // string.
        String deadline = (System.currentTimeMillis() + 1000 * 60 * 2) + "";
        String salt = randomString(13);
        // MD5 hex is 32 characters, lowercased so the decoder rebuilds exactly the same key
        // string.
        String payloadKey = EncryptUtils.encryptMD5ToString(deadline + salt + key).toLowerCase();
        String payloadPartial = xorCipher(new String(Base64.encode(payload.getBytes(), Base64.NO_WRAP)), payloadKey);
        String maskedDeadline = xorCipher(deadline, salt);
        String maskedSalt = xorCipher(salt, key);
        // Order matters: the decoder slices the salt from the last 13 chars and the deadline from
        // the 13 before it.
        return new String(Base64.encode((payloadPartial + maskedDeadline + maskedSalt).getBytes(), Base64.NO_WRAP));
    }
}
