// Stand-in for the tunnel engine's settings (engine.Key; the engine, a device-level tunnel, can't
// run here): keeps what MyVpnService sets.
package engine;

public class Key {
    private long mark, mtu;
    private String device = "", iface = "", logLevel = "", proxy = "", restAPI = "", tcpSendBufferSize = "",
            tcpReceiveBufferSize = "";
    private boolean tcpModerateReceiveBuffer;

    public void setMark(long mark) {
        this.mark = mark;
    }

    public void setMTU(long mtu) {
        this.mtu = mtu;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDevice() {
        return device;
    }

    public void setInterface(String iface) {
        this.iface = iface;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public String getProxy() {
        return proxy;
    }

    public void setRestAPI(String restAPI) {
        this.restAPI = restAPI;
    }

    public void setTCPSendBufferSize(String size) {
        tcpSendBufferSize = size;
    }

    public void setTCPReceiveBufferSize(String size) {
        tcpReceiveBufferSize = size;
    }

    public void setTCPModerateReceiveBuffer(boolean moderate) {
        tcpModerateReceiveBuffer = moderate;
    }

    @Override
    public String toString() {
        return "Key{device=" + device + ", proxy=" + proxy + ", mtu=" + mtu + ", mark=" + mark + ", logLevel=" + logLevel + "}";
    }
}
