// Stand-in for the tunnel engine (engine.Engine: a device-level tunnel that reads the VPN's file
// descriptor and forwards it to the proxy; it can't run here). It records the key it was given
// and whether it was started; it tunnels nothing.
package engine;

public final class Engine {
    private static volatile Key key;
    private static volatile boolean running;

    private Engine() {
    }

    public static void insert(Key k) {
        key = k;
    }

    public static void start() {
        running = key != null;
    }

    public static void stop() {
        running = false;
    }

    /** The key last inserted, or null. */
    public static Key key() {
        return key;
    }

    public static boolean isRunning() {
        return running;
    }
}
