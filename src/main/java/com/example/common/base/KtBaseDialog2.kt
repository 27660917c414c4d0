/*
 * Follows the same creation sequence as KtBaseDialog, but inflates a layout id from getContentView
 * instead of a binding, so subclasses find views with findViewById in initView. Here the width
 * defaults to match parent. The SURE and CANCEL constants give subclasses button codes for their
 * callbacks.
 */
package com.example.common.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import com.example.common.R

abstract class KtBaseDialog2(context: Context, var gravity: Int) : Dialog(context) {
    companion object{
        const val SURE: Int = 0
        const val CANCEL: Int = 1
    }

    @LayoutRes
    abstract fun getContentView(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window!!
        window.setGravity(gravity)// 可以控制弹窗显示在屏幕的位置  left、top...等
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))// 设置 dialog 背景透明

        // Top and bottom dialogs always get the built-in animations, overriding getAnimation.
        if (gravity == Gravity.BOTTOM){
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }else if (gravity == Gravity.TOP){
            window.setWindowAnimations(R.style.TopDialog_Animation)
        }else if (getAnimation() != 0 ){
            window.setWindowAnimations(getAnimation())
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // getContentView must return a valid layout id, because initView below depends on its
        // views existing.
        setContentView(getContentView())
        setCanceledOnTouchOutside(isOutSide())
        initView()
        val attributes = window.attributes // 获取属性，设置宽高
        // The default is true, so a subclass gets full width unless it overrides this to return
        // false.
        if (needMatch()){ // 是否需要满屏
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }else{
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes // 设置属性
    }

    @LayoutRes
    open fun getAnimation(): Int {
        return 0
    }
    open fun needMatch():Boolean{
        return true
    }

    /**
     * The default is true, so tapping outside cancels; DownAppDialog turns this off.
     */
    open fun isOutSide():Boolean{
        return true
    }

    /**
     * Runs once per onCreate, after the content is set and before the window is sized.
     */
    abstract fun initView()
}
