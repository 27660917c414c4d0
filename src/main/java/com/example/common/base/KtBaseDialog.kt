/*
 * Base for dialogs built from a ViewBinding. onCreate gets the binding from the subclass, places
 * the transparent window by gravity, picks an animation and sets the content. It then lets the
 * subclass wire views in initView and sizes the window last. Subclasses override needMatch,
 * isOutSide and getAnimation to change the width, cancelling on an outside touch and the
 * animation. Here the width defaults to wrap content.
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
import androidx.viewbinding.ViewBinding
import com.example.common.R

abstract class KtBaseDialog<T : ViewBinding>(context: Context,var gravity: Int) : Dialog(context) {
    companion object{
        const val SURE: Int = 0
        const val CANCEL: Int = 1
    }
    protected lateinit var binding:T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come first because setContentView below uses binding.root.
        binding = getViewBinding()
        val window = window!!
        window.setGravity(gravity)// 可以控制弹窗显示在屏幕的位置  left、top...等
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))// 设置 dialog 背景透明

        // Bottom and top gravity always use their fixed slide animations; getAnimation is
        // consulted only for other gravities and only when nonzero.
        if (gravity == Gravity.BOTTOM){
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }else if (gravity == Gravity.TOP){
            window.setWindowAnimations(R.style.TopDialog_Animation)
        }else if (getAnimation() != 0 ){
            window.setWindowAnimations(getAnimation())
        }
        // Requested before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCanceledOnTouchOutside(isOutSide())
        // Called after setContentView, so subclasses can already use the binding's views.
        initView()
        val attributes = window.attributes // 获取属性，设置宽高
        if (needMatch()){ // 是否需要满屏
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }else{
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Height always wraps content; only the width follows needMatch.
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes // 设置属性
    }

    @LayoutRes
    open fun getAnimation(): Int {
        return 0
    }
    protected abstract fun getViewBinding():T
    open fun needMatch():Boolean{
        return false
    }

    open fun isOutSide():Boolean{
        return true
    }

    abstract fun initView()
}
