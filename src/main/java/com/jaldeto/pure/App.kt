/*
 * Publishes the Application as App.instance, then initialises MMKV, at process start before any
 * activity is created.
 */
package com.jaldeto.pure

import android.app.Application
import com.tencent.mmkv.MMKV

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
    }

    companion object {
        /**
         * Read by AppInfoInterceptor as a static field on every request.
         */
        lateinit var instance: App
    }
}
