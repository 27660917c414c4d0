package com.example.common.util

import com.example.common.Constants

/**
 * Remembers that the user agreed to the privacy terms.
 */
object KsstoreSp {
    /**
     * BaseApplication reads this on every launch to decide whether to start the SDKs.
     */
    fun isAgreement(): Boolean = MMKVHelper.decodeBoolean(Constants.AGREEMENT)

    fun setIsAgreement(agreement: Boolean) = MMKVHelper.putData(Constants.AGREEMENT, agreement)
}
