package com.lorrovio.labs.camera.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.fullstory.instrumentation.InstrumentInjector

class AspectFrameLayout : FrameLayout {

    internal var currentRotation: Int = 0
    internal var currentCameraId: Int = 0

    private var mTargetAspect = -1.0

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    // Control the aspect ratio of the camera itself
    internal var mRatioWidth = 1280
    internal var mRatioHeight = 720

    fun setAspectRatio(width: Int, height: Int) {
        mRatioWidth = width;
        mRatioHeight = height;
        // A zero height gives an infinite aspect, and a negative value throws only after the
        // fields are already set.
        mTargetAspect = width.toDouble() / height

        if (mTargetAspect < 0) {
            throw IllegalArgumentException()
        }

        requestLayout()
    }

    /**
     * Sets the aspect ratio (width / height) for this view.  The size of the view will be measured
     * to match this ratio.
     *
     * @param aspectRatio The aspect ratio.
     */
    fun setAspectRatio(aspectRatio: Double) {
        if (aspectRatio < 0) {
            throw IllegalArgumentException()
        }

        InstrumentInjector.log_d(TAG, "Setting aspect ratio to $aspectRatio (was $mTargetAspect)")

        // Layout is requested only when the ratio actually changes, unlike the width and height
        // overload.
        if (mTargetAspect != aspectRatio) {
            mTargetAspect = aspectRatio
            requestLayout()
        }
    }

    fun setCurrentRotationAndCamera(rotation: Int, cameraId: Int) {
        currentRotation = rotation
        currentCameraId = cameraId
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec

        if (mTargetAspect > 0) {
            // initial = what the system gives us
            var initialWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            var initialHeight = View.MeasureSpec.getSize(heightMeasureSpec)

            // l/t/r/b = padding
            val horizontalPadding = paddingLeft + paddingRight
            val verticalPadding = paddingTop + paddingBottom
            initialWidth -= horizontalPadding
            initialHeight -= verticalPadding

            // initial aspect ratio
            val viewAspectRatio = initialWidth.toDouble() / initialHeight.toDouble()

            // aspect ratio offset
            val aspectDifference = mTargetAspect / viewAspectRatio - 1
            // Within 1% of the target, the parent's specs are kept, so small rounding never
            // triggers a remeasure loop.
            if (Math.abs(aspectDifference) < 0.01) {
                // Close enough already; leave the measure specs unchanged.
            } else {
                // A positive difference means the target is wider than the space, so width is kept
                // and height shrinks; for example, 16:9 in a 1080x1920 area gives 1080x607.
                if (aspectDifference > 0) {
                    // limited by narrow width; reduce height
                    initialHeight = (initialWidth / mTargetAspect).toInt()
                } else {
                    // limited by short height; restrict width
                    initialWidth = (initialHeight * mTargetAspect).toInt()
                }
                // Padding is added back so the content area, not the whole view, matches the
                // ratio.
                val measuredWidth = initialWidth + horizontalPadding
                val measuredHeight = initialHeight + verticalPadding
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
            }


        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    companion object {

        private val TAG = "Artemis"
    }
}
