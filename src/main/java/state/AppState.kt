/*
 * Reads and writes the app's persistent state under fixed keys in one MMKV instance. The login
 * check is derived from the stored session, the config is kept as Gson JSON, and the package lists
 * and the accelerated line are kept as plain strings. The string getters map a missing value to
 * "", and clear removes only the session key.
 */
package state

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.tt.txjsq.entity.InitEntity

/**
 * The txjsq app's state, kept in MMKV so it outlives a restart: the agreement, the login session
 * (sent as the token header), the backend config and the app lists of the white/black list
 * dialog. Needs only MMKV to be initialised (the application does that), no Application of its
 * own.
 */
object AppState {
    private const val KEY_AGREED = "txjsq_agreed"
    private const val KEY_SESSION = "txjsq_session"
    private const val KEY_CONFIG = "txjsq_config"
    private const val KEY_WHITE_APPS = "txjsq_white_apps"
    private const val KEY_BLACK_APPS = "txjsq_black_apps"
    private const val KEY_ACCELERATE = "txjsq_accelerate"

    private var kv: MMKV? = null

    /**
     * Caches the default instance on first use, so a call made before init also works once MMKV
     * itself is initialised.
     */
    private val store: MMKV
        get() = kv ?: MMKV.defaultMMKV().also { kv = it }

    val instance: AppState
        get() = this

    /** The session of the signed-in user, "" when signed out. */
    val token: String
        get() = store.decodeString(KEY_SESSION) ?: ""

    /** Binds the state to the default MMKV store; call after MMKV.initialize. */
    fun init() {
        kv = MMKV.defaultMMKV()
    }

    fun isAgreed(): Boolean = store.decodeBool(KEY_AGREED, false)

    /**
     * Signed in means a non-empty stored session, so saving "" also counts as signed out.
     */
    fun isLogin(): Boolean = token.isNotEmpty()

    fun saveSession(session: String) {
        store.encode(KEY_SESSION, session)
    }

    /** Signs out: the session is removed; agreement, config and app lists stay. */
    fun clear() {
        store.remove(KEY_SESSION)
    }

    fun saveInitEntity(entity: InitEntity) {
        store.encode(KEY_CONFIG, Gson().toJson(entity))
    }

    /** The last config fetched from the backend; all fields "" before the first fetch. */
    fun getInitEntity(): InitEntity {
        val json = store.decodeString(KEY_CONFIG)
        // The nine empty strings are one per InitEntity constructor argument, so this branch
        // returns a usable object rather than null before the first fetch.
        return if (json.isNullOrEmpty()) InitEntity("", "", "", "", "", "", "", "", "")
        else Gson().fromJson(json, InitEntity::class.java)
    }

    fun getConfig(): InitEntity = getInitEntity()

    /** Package names, comma-joined. */
    fun getWhiteApps(): String = store.decodeString(KEY_WHITE_APPS) ?: ""

    /**
     * The value is stored as given, so the caller joins the names, as in "a.b,c.d".
     */
    fun setWhiteApps(packageNames: String) {
        store.encode(KEY_WHITE_APPS, packageNames)
    }

    /** Package names, comma-joined. */
    fun getBlackApps(): String = store.decodeString(KEY_BLACK_APPS) ?: ""

    /** The line the VPN service accelerates through (its title), "" before the first connect. */
    fun getAccelerateInfo(): String = store.decodeString(KEY_ACCELERATE) ?: ""

    fun setAccelerateInfo(info: String) {
        store.encode(KEY_ACCELERATE, info)
    }
}
