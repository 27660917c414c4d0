/*
 * Enumerates four loading states, each carrying a code and message.
 */
package com.example.common.bean

/**
 * code and msg are mutable fields on shared enum constants, defaulting to 200 and empty, so one
 * change affects every use of that constant.
 */
enum class LoadingStatue(var code: Int = 200, var msg: String = "") {
    /**
     * 正在加载
     */
    LOADING,

    /**
     * 加载成功
     */
    SUCCESS,

    /**
     * 加载失败
     */
    FAILED,

    /**
     * 关闭
     */
    CLOSE
}
