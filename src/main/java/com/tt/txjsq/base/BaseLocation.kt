/*
 * Application subclass whose onCreate keeps the application context for static access, sets up
 * MMKV and AppState, initialises the blankj utilities and turns their logging off. It also
 * registers a process lifecycle observer and may start a background thread that runs the companion
 * init, under the conditions noted below.
 */
package com.tt.txjsq.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

import state.AppState

class BaseLocation: Application() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context:Context

        fun init() {

        }
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // 注册应用程序生命周期事件监听器
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver())
        MMKV.initialize(this)
        MMKV.setLogLevel(MMKVLogLevel.LevelNone)
        AppState.init()
        // Runs before the ProcessUtils.isMainProcess check below, because the blankj utilities
        // work from the Application passed to Utils.init.
        Utils.init(this)
        // Background init starts only after agreement and when ProcessUtils.isMainProcess() is true; onCreate does not
        // wait for it.
        if (AppState.isAgreed()) {
            if (ProcessUtils.isMainProcess()){
                Thread{
                    init()
                }.start()
            }
        }
        LogUtils.getConfig().setLogSwitch(false)
    }

    private inner class ApplicationLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
    }
}
