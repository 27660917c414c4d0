/*
 * Wraps one default MMKV instance as a process-wide key-value store with typed writes, typed reads
 * and per-key change listeners. init must run before anything else, since every read and write
 * goes through the lateinit mmkv field. putData stores a value by its runtime type and then hands
 * it to every listener registered for that key. The encode helpers, removeKey and clearAll change
 * data without notifying anyone.
 */
package com.example.common.util

import android.content.Context
import android.os.Parcelable
import android.util.Log
import com.tencent.mmkv.MMKV
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MMKVHelper {

    /**
     * Constant true, so every log call writes to Logcat, including the full values passed to
     * putData.
     */
    private val isDebug: Boolean = true
    /**
     * Maps each storage key to its listeners; an entry can outlive its last listener as an empty
     * list.
     */
    private val listeners: ConcurrentHashMap<String, CopyOnWriteArrayList<MMKVDataChangeListener>> =
        ConcurrentHashMap()

    /**
     * Set only by init; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mmkv: MMKV

    fun setDataChangeListener(
        key: String,
        mmkvDataChangeListener: MMKVDataChangeListener
    ) {
        // putIfAbsent is atomic, so two threads registering the first listener for a key at once
        // share one list.
        listeners.putIfAbsent(key, CopyOnWriteArrayList())
        listeners[key]?.let {
            // Membership uses equals, so registering the same listener twice for one key still
            // yields one callback per write.
            if (!it.contains(mmkvDataChangeListener)) {
                it.add(mmkvDataChangeListener)
            }
        }

    }

    /**
     * Drops every listener for the key at once; unknown keys are ignored.
     */
    fun removeKeyDataChangeListener(key: String) {
        if (listeners.containsKey(key)) {
            listeners.remove(key)
        }
    }

    fun removeDataChangeListener(
        key: String,
        mmkvDataChangeListener: MMKVDataChangeListener
    ) {
        if (listeners.containsKey(key)) {
            // Only the matching key's list loses the listener; the key stays mapped even when that
            // list empties.
            listeners.entries.forEach {
                if (it.key == key) {
                    it.value.remove(mmkvDataChangeListener)
                }
            }
        }
    }

    interface MMKVDataChangeListener {
        fun dataChange(any: Any)
    }


    fun init(context: Context) {
        val rootDir: String = MMKV.initialize(context.applicationContext)
        mmkv = MMKV.defaultMMKV()
        log("${javaClass.name} mmkv 路径 $rootDir")
    }

    /**
     * @param key  对应key
     * @param value 存到数据库的值对象
     * @param mmkvDataChangeListener 监听对应key的数据改变
     */
    @JvmOverloads
    fun putData(key: String, value: Any, mmkvDataChangeListener: MMKVDataChangeListener? = null) {
        // Registering before the write means a listener passed here is notified of this very call.
        mmkvDataChangeListener?.let {
            setDataChangeListener(key, it)
        }
        var encodeResult = false

        // Types with no branch here, such as a List, are not stored and leave encodeResult false,
        // yet the listeners below are still notified.
        when (value) {
            is String -> {
                encodeResult = mmkv.encode(key, value)
            }

            is Float -> {
                encodeResult = mmkv.encode(key, value)
            }

            is Boolean -> {
                encodeResult = mmkv.encode(key, value)
            }

            is Int -> {
                encodeResult = mmkv.encode(key, value)
            }

            is Long -> {
                encodeResult = mmkv.encode(key, value)
            }

            is Double -> {
                encodeResult = mmkv.encode(key, value)
            }

            is ByteArray -> {
                encodeResult = mmkv.encode(key, value)
            }

            is Parcelable -> {
                encodeResult = mmkv.encode(key, value)
            }

            is Void -> {
            }
        }

        // Runs on the caller's thread after encoding, whatever encodeResult is; iterating
        // copy-on-write lists lets a callback add or remove listeners without a
        // ConcurrentModificationException.
        listeners.entries.forEach {
            if (key == it.key) {
                it.value.forEach {
                    it.dataChange(value)
                }
            }
        }

        log("putData value ${value.javaClass} key $key value $value 存储结果 $encodeResult")
    }

    private fun log(msg: String) {
        if (isDebug) {
            Log.d(this::class.java.simpleName, "-$msg")
        }
    }

    /**
     * A null value is skipped, so the previous value under the key stays; unlike putData, no
     * listener is called.
     */
    fun <T : Parcelable> encode(key: String, t: T?) {
        t ?: return
        mmkv.encode(key, t)
    }

    fun encode(key: String, sets: Set<String>?) {
        sets ?: return
        mmkv.encode(key, sets)
    }


    /**
     * Missing keys return the given default, so a stored 0 and an absent key look the same; the
     * other numeric reads fix that default at zero.
     */
    @JvmOverloads
    fun decodeInt(key: String, value: Int = 0): Int {
        val res = mmkv.decodeInt(key, value)
        log("decodeInt-${res}")
        return res
    }


    fun decodeDouble(key: String): Double {
        val res = mmkv.decodeDouble(key, 0.0)
        log("decodeDouble-${res}")
        return res
    }

    fun decodeLong(key: String): Long {
        val res = mmkv.decodeLong(key, 0)
        log("decodeLong-${res}")
        return res
    }

    @JvmOverloads
    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean {

        val res = mmkv.decodeBool(key, defaultValue)
        log("decodeBoolean-$res")
        return res
    }

    fun decodeFloat(key: String): Float {
        val res = mmkv.decodeFloat(key, 0.0f)
        log("decodeFloat-${res}")
        return res
    }

    /**
     * No default is given, so an absent key yields null.
     */
    fun decodeByteArray(key: String): ByteArray? {
        val res = mmkv.decodeBytes(key)
        log("decodeByteArray-${res}")
        return res
    }

    fun decodeString(key: String): String? {
        val res = mmkv.decodeString(key, "")
        log("decodeString-${res}")
        return res
    }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val res = mmkv.decodeParcelable(key, tClass)
        log("decodeParcelable-${res}")
        return res
    }


    fun decodeStringSet(key: String): Set<String>? {
        val res = mmkv.decodeStringSet(key, Collections.emptySet())
        log("decodeStringSet-${res}")
        return res
    }

    /**
     * Deletes without calling the key's listeners, and those listeners stay registered.
     */
    fun removeKey(key: String) {
        log("removeKey")
        mmkv.removeValueForKey(key)
    }

    fun clearAll() {
        log("clearAll")
        mmkv.clearAll()
    }

}
