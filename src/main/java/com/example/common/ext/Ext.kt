package com.example.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.example.common.base.WatcherAdapter
import com.example.common.util.MMKVHelper

/**
 * String settings (TOKEN, USERINFO, CONFIG) in the app's key-value store; a missing key reads as
 * "".
 */
object Prefs {
    fun getString(key: String): String? = MMKVHelper.decodeString(key)

    fun putString(key: String, value: String) = MMKVHelper.putData(key, value)
}

typealias BaseTextWatcher = WatcherAdapter

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, onSuccess: (T) -> Unit) {
    // Updates reach onSuccess only while the owner's lifecycle is active, and they stop once it is
    // destroyed.
    liveData.observe(this) { onSuccess(it) }
}

/**
 * The extension compiles to the same static signature, so without this JvmName the two would clash
 * for Java callers.
 */
@JvmName("observeWith")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, onSuccess: (T) -> Unit) {
    owner.observe(liveData, onSuccess)
}
