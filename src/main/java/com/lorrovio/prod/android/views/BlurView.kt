/*
 * An ImageView that replaces its own background with a blurred, downscaled snapshot of what it
 * draws. build calls blur, which takes the snapshot with getScreenshot and passes it to
 * blurFromImage. That step shrinks it by bitmapScale and runs a RenderScript blur at blurRadius,
 * and build sets the result as a BitmapDrawable background. Set the radius and scale before build,
 * since they are read only when the blur runs. If the view has no size yet, the work waits for the
 * next global layout.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import kotlin.math.roundToInt

class BlurView : ImageView {
    /**
     * Held within (0, 25] by setBlurRadius; 0.1 is also the value it falls back to for
     * non-positive input.
     */
    private var blurRadius = 0.1f
    /**
     * Fraction of each side kept before blurring: with 0.1, a 400x200 view becomes a 40x20 bitmap.
     */
    private var bitmapScale = 0.1f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun build() {
        // A zero-sized view can't be captured, because Bitmap.createBitmap rejects zero width or
        // height.
        if (width > 0 && height > 0) {
            val image = blur(this)
            // The small blurred bitmap is stretched back over the view's full size when drawn as
            // the background.
            background = BitmapDrawable(resources, image)
        } else {
            // The listener removes itself, so the blur runs once on the next layout pass.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val image = blur(this@BlurView)
                    background = BitmapDrawable(resources, image)
                }
            })
        }
    }

    /**
     * Clamped: 30 becomes 25, 0 or -5 becomes 0.1, and 12 stays 12.
     */
    fun setBlurRadius(radius: Float) {
        this.blurRadius = radius
        if (blurRadius > MAX_BLUR_RADIUS) {
            blurRadius = MAX_BLUR_RADIUS
        }
        if (blurRadius <= 0) {
            blurRadius = 0.1f
        }
    }

    fun setScale(scale: Float){
        bitmapScale = scale
    }

    private fun blur(v: View): Bitmap {
        return blurFromImage(getScreenshot(v))
    }

    /**
     * The output starts as a copy of the scaled bitmap, so both Allocations share its size and
     * config.
     */
    private fun blurFromImage(`in`: Bitmap): Bitmap {
        // create a scaled bitmap
        val filtered = Bitmap.createScaledBitmap(`in`,
                (`in`.width * bitmapScale).roundToInt(),
                (`in`.height * bitmapScale).roundToInt(),
                false)

        // create a bitmap for the result
        val output = Bitmap.createBitmap(filtered)

        // initialise the renderscript
        val rs = RenderScript.create(context)

        // create the intrinsic Blur
        val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        val tmpIn = Allocation.createFromBitmap(rs, filtered)
        val tmpOut = Allocation.createFromBitmap(rs, output)

        // Set the radius of the Blur. At all costs radius > 0
        theIntrinsic.setRadius(blurRadius)
        theIntrinsic.setInput(tmpIn)

        // Perform the blur
        theIntrinsic.forEach(tmpOut)

        // Moves the blurred pixels from the output allocation back into the output bitmap.
        tmpOut.copyTo(output)

        // All RenderScript objects are created and destroyed within each call, so every blur pays
        // the setup cost again.
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        rs.destroy()

        return output
    }

    private fun getScreenshot(v: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        // Draws the view including its current background, so calling build again blurs the
        // previous blurred background too.
        v.draw(canvas)
        return returnedBitmap
    }

    companion object {
        private val MAX_BLUR_RADIUS = 25f
    }
}
