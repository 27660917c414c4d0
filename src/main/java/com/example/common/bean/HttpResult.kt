/*
 * Generic response envelope, where success depends only on the code.
 */
package com.example.common.bean

data class HttpResult<T>(

    var code: Int = 0,

    var msg: String = "",
    /**
     * 数据
     */
    val data: T? = null,

    val time: String = ""
) {
    /**
     * True only for code 200, so the default 0 counts as failure.
     */
    val isSuccess: Boolean
        get() = code == 200

    val isOk: Boolean
        get() = isSuccess

}
