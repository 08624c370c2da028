/*
 * Sizes a SurfaceView to a set aspect ratio and passes its surface lifecycle to one optional
 * RxJava Observer. The view registers itself as its holder's callback. Each callback wraps the
 * holder in an AutoFitSurfaceViewEvent, and detaching from the window completes the observer.
 * Events raised before setObserver is called are dropped, since the observer starts out null.
 */
package com.lorrovio.labs.camera.views

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.lorrovio.labs.camera.Vector3
import io.reactivex.Observer

/**
 * A {@link SurfaceView} that can be adjusted to a specified aspect ratio and
 * reports surface events to an observer.
 */
open class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : SurfaceView(context, attrs, defStyle),
    SurfaceHolder.Callback {

    init {
        // Registering in init means callbacks can fire as soon as the view exists, which may be
        // before an observer is set.
        holder.addCallback(this)
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        // The Created event carries 0 and the view's current width and height, not a size reported
        // by the surface.
        observer?.onNext(
            AutoFitSurfaceViewEvent(
                AutoFitSurfaceViewState.Created,
                surfaceHolder, Vector3(
                    0, width, height
                )
            )
        )
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, surfaceWidth: Int, surfaceHeight: Int) {
        // The Changed event passes on the pixel format and the new surface size exactly as the
        // system gives them.
        observer?.onNext(
            AutoFitSurfaceViewEvent(
                AutoFitSurfaceViewState.Changed,
                surfaceHolder, Vector3(
                    format, surfaceWidth, surfaceHeight
                )
            )
        )
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        // The Destroyed event has no vector, so consumers must accept a null vector.
        observer?.onNext(
            AutoFitSurfaceViewEvent(
                AutoFitSurfaceViewState.Destroyed, surfaceHolder
            )
        )
    }

    override fun onDetachedFromWindow() {
        // Detaching ends the event stream, but the observer reference stays set.
        observer?.onComplete()
        super.onDetachedFromWindow()
    }

    private var ratioWidth: Int = 0
    private var ratioHeight: Int = 0
    private var observer: Observer<AutoFitSurfaceViewEvent>? = null

    fun setObserver(observer: Observer<AutoFitSurfaceViewEvent>){
        this.observer = observer
    }

    open fun setAspectRatio(width:Int, height:Int) {
        // Zero passes this check, and a zero in either value turns the ratio off in onMeasure.
        require(!(width < 0 || height < 0)) { "Size cannot be negative." }
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size chosen by super is always replaced by a setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
        } else {
            // One side is extended to fit the ratio, so the result can be larger than the spec.
            // With a 1080x1920 spec and a 4:3 ratio, 1080 > 1920*4/3 = 2560 is false, so the view
            // measures 2560x1920.
            if (width > height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth)
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height)
            }
        }
    }
    
}
