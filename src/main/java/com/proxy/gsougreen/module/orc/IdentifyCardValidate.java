/*
 * validate_effective runs its checks in a fixed order and stops at the first failure: length,
 * digits, province code, birth date, then the check character. A 15-digit number skips the last
 * step.
 */
package com.proxy.gsougreen.module.orc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a national ID-card number: 18 characters (17 digits and a check character, digit or X,
 * from the weighted sum mod 11) or the old 15 digits, a known province code and a real birth date.
 */
public class IdentifyCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";
    /**
     * Commas around each code and around the lookup make only a whole entry match; without them,
     * the 5 of 65 and the 7 of 71 would let 57 pass.
     */
    private static final String PROVINCES =
            ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /** Returns the number itself when it is valid, otherwise the reason it is not. */
    public String validate_effective(String id) {
        if (id == null || (id.length() != 15 && id.length() != 18)) return "身份证号码长度应该为15位或18位";
        String digits = id.length() == 18 ? id.substring(0, 17) : id;
        if (!digits.matches("\\d+")) return "身份证号码除最后一位外都应为数字";
        if (!PROVINCES.contains("," + id.substring(0, 2) + ",")) return "身份证地区编码错误";
        // A 15-digit number holds a two-digit year, read as 19yy: 850312 becomes 19850312.
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        if (!isPastDate(birth)) return "身份证生日无效";
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (digits.charAt(i) - '0') * WEIGHTS[i];
            // The comparison is exact, so only an upper-case X matches. For example, a sum of 2
            // gives index 2, which is X.
            if (CHECK_CHARS.charAt(sum % 11) != id.charAt(17)) return "身份证校验码错误";
        }
        return id;
    }

    private static boolean isPastDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
