// Stand-in for the configuration of the face SDK's OkHttp wrapper (d.a.a.d; not to be had here):
// t(..) sets the connect, read and write timeouts in seconds, q(..) the log level.
package d.a.a.d;

public class l {
    int connectSeconds = 10, readSeconds = 10, writeSeconds = 10;
    o.f_2 logLevel = o.f_2.NONE;

    public l t(int connectSeconds, int readSeconds, int writeSeconds) {
        this.connectSeconds = connectSeconds;
        this.readSeconds = readSeconds;
        this.writeSeconds = writeSeconds;
        return this;
    }

    public l q(o.f_2 level) {
        logLevel = level;
        return this;
    }
}
