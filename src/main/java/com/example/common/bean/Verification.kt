/*
 * Pairs two integer values, one for email and one for mobile.
 */
package com.example.common.bean

data class Verification(
    val email: Int,
    val mobile: Int
)
