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
         * Read from Java as a static field, so it is set before the first request.
         */
        lateinit var instance: App
    }
}
