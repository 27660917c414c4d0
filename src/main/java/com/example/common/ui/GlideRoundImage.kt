/*
 * A Glide bitmap transformation that center-crops the image to the requested size, then redraws it
 * with corners of radius mRound. transform makes the crop, and roundCrop paints it through a
 * clamped BitmapShader into a pooled ARGB_8888 bitmap of the same size. The disk cache key, equals
 * and hashCode all come from the class and mRound, so Glide treats two instances with the same
 * radius as one.
 */
package com.example.common.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class GlideRoundImage(context: Context, var mRound: Float) : BitmapTransformation() {
    //圆角算法
    private fun roundCrop(pool: BitmapPool, source: Bitmap): Bitmap {
        var result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        // CLAMP never shows because the shader and the rectangle have the same size as the source.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true//设置抗锯齿
        val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        // For example, a 200x100 crop with mRound 20 is drawn with 20-pixel corner arcs; only
        // pixels inside the rounded rectangle are painted.
        canvas.drawRoundRect(rectF, mRound, mRound, paint)
        return result
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val centerCrop = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return roundCrop(pool, centerCrop)
    }

    /**
     * The class and mRound are added to the key, so each radius is cached apart.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("${javaClass.name}$mRound".toByteArray())
    }

    override fun equals(other: Any?) = other is GlideRoundImage && other.mRound == mRound

    override fun hashCode() = javaClass.name.hashCode() + mRound.hashCode()
}
