package com.example.common.base

/**
 * KtBaseBindAdapter under the name Java callers use: each row's binding gets its item as the
 * variable variableId.
 */
open class BaseBindAdapter<T>(layoutResId: Int, variableId: Int) :
    KtBaseBindAdapter<T>(layoutResId, variableId)
