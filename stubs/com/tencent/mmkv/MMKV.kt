// Stand-in for com.tencent:mmkv, whose native library cannot load on the JVM: the members the app
// calls, keeping each value in the platform's SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val preferences: SharedPreferences) {
    fun decodeInt(key: String): Int = preferences.getInt(key, 0)

    fun encode(key: String, value: Int): Boolean = preferences.edit().putInt(key, value).commit()

    companion object {
        private lateinit var context: Context

        /** Returns the store's folder. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
    }
}
