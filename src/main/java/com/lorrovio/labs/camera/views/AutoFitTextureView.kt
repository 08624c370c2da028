/*
 * Sizes a TextureView to a set aspect ratio, using the same measuring rule as AutoFitSurfaceView
 * but without surface events.
 */
package com.lorrovio.labs.camera.views

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : TextureView(context, attrs, defStyle) {

    private var ratioWidth: Int = 0
    private var ratioHeight: Int = 0

    fun setAspectRatio(width:Int, height:Int) {
        require(!(width < 0 || height < 0)) { "Size cannot be negative." }
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // A zero in either ratio value, which is the initial state, keeps the sizes from the spec.
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
        } else {
            // Integer division truncates. With a 1000x1000 spec and a 16:9 ratio, 1000 > 1000*16/9
            // = 1777 is false, so the view measures 1777x1000.
            if (width > height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth)
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height)
            }
        }
    }
}
