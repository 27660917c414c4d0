/*
 * Wraps one Info value; Java serialization of it succeeds only if Info is serializable too.
 */
package com.example.common.bean

import java.io.Serializable

data class YiBaoPayBean(
    val info: Info
) : Serializable
