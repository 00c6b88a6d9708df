// Stand-in for the webank face SDK's error and result types (not to be had here), under the names
// RealNameAuthActivity uses: a is an error (a() code, b() description, c() domain, d() reason),
// b a face check's result (d() passed, a() its error, b() live rate, c() similarity).
package com.webank.facelight.c;

public class d {
    public static class a {
        private final String domain, code, desc, reason;

        public a(String domain, String code, String desc, String reason) {
            this.domain = domain;
            this.code = code;
            this.desc = desc;
            this.reason = reason;
        }

        public String a() { return code; }
        public String b() { return desc; }
        public String c() { return domain; }
        public String d() { return reason; }
    }

    public static class b {
        private final boolean success;
        private final a error;

        public b(boolean success, a error) {
            this.success = success;
            this.error = error;
        }

        public a a() { return error; }
        public String b() { return ""; }
        public String c() { return ""; }
        public boolean d() { return success; }
    }
}
