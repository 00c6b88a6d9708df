/*
 * Reads and writes three speed settings in the default MMKV store.
 */
package settings

import com.tencent.mmkv.MMKV

/**
 * The txjsq app's speed settings, kept in MMKV: the connection mode (0 when disconnected), the
 * back-key mode (1 sends the app to the home screen) and the proxy the VPN service hands to the
 * engine.
 */
object AppSettings {
    private const val KEY_MODE = "txjsq_mode"
    private const val KEY_BACK_MODE = "txjsq_back_mode"
    private const val KEY_PROXY = "txjsq_proxy"

    /**
     * The store is looked up on every access, so MMKV must be initialised before the first call.
     */
    private val store: MMKV
        get() = MMKV.defaultMMKV()

    fun setMode(mode: Int) {
        store.encode(KEY_MODE, mode)
    }

    /**
     * MMKV returns 0 for a missing int key, so both modes read 0 until they are set.
     */
    fun getMode(): Int = store.decodeInt(KEY_MODE)

    fun getBackMode(): Int = store.decodeInt(KEY_BACK_MODE)

    fun getProxy(): String = store.decodeString(KEY_PROXY) ?: ""

    fun setProxy(proxy: String) {
        store.encode(KEY_PROXY, proxy)
    }
}
