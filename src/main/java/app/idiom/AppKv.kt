/*
 * Hands out MMKV's default instance, fetched afresh on every read of mmkv.
 */
package app.idiom

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store, opened after App has initialised MMKV.
 */
object AppKv {
    val mmkv: MMKV
        get() = MMKV.defaultMMKV()
}
