/*
 * Sets a view's visibility: gone frees its layout space, while invisible hides the view but keeps
 * its space.
 */
package com.example.common.ui.kotlin

import android.view.View

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}
