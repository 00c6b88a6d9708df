// Stand-in for the configuration of the face SDK's OkHttp wrapper (not to be had here):
// timeout(..) sets the connect, read and write timeouts in seconds, log(..) the log level.
package com.webank.mbank.wehttp2;

public class WeConfig {
    int connectSeconds = 10, readSeconds = 10, writeSeconds = 10;
    WeLog.Level logLevel = WeLog.Level.NONE;

    public WeConfig timeout(int connectSeconds, int readSeconds, int writeSeconds) {
        this.connectSeconds = connectSeconds;
        this.readSeconds = readSeconds;
        this.writeSeconds = writeSeconds;
        return this;
    }

    public WeConfig log(WeLog.Level level) {
        logLevel = level;
        return this;
    }
}
