/*
 * A layout that shows a thumbnail image, an edit button and a tappable banner, and reports taps as
 * CTAThumbnailState events to a single RxJava Observer. Child views are looked up in
 * onFinishInflate, so the view must come from XML containing thumbnailButton, thumbnailImage,
 * ctaBanner and ctaBannerText before any setter runs. Detaching from the window completes the
 * observer. setBannerLink replaces the banner's click handler, so afterwards the banner opens the
 * link instead of emitting CTAClick.
 */
package com.lorrovio.prod.android.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer
import java.io.File

class CTAThumbnail : RelativeLayout {

    private lateinit var thumbnailImage: ImageView
    private lateinit var thumbnailButton: TextView
    private lateinit var ctaBanner: RelativeLayout
    private lateinit var ctaBannerText: TextView
    /**
     * Only one observer at a time; taps before setObserver are dropped, since every emit goes
     * through a safe call.
     */
    private var observer: Observer<CTAThumbnailState>? = null
    private var playIcon : RelativeLayout? = null

    constructor(context: Context) : super(context) { }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { }

    override fun onFinishInflate() {
        super.onFinishInflate()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observer?.onComplete()
    }

    private fun start() {
        // UI References
        thumbnailButton = findViewById(R.id.thumbnailButton)
        thumbnailImage = findViewById(R.id.thumbnailImage)
        ctaBanner = findViewById(R.id.ctaBanner)
        ctaBannerText = findViewById(R.id.ctaBannerText)

        // UI Events
        thumbnailButton.setOnClickListener {Analytics.metric(AnCatEnum.Thumbnail, "edit.clicked"); observer?.onNext(CTAThumbnailState.EditThumbnail) }
        thumbnailImage.setOnClickListener { observer?.onNext(CTAThumbnailState.PlayVideo) }
        // This default handler is overwritten if setBannerLink is called.
        ctaBanner.setOnClickListener { observer?.onNext(CTAThumbnailState.CTAClick) }
    }

    /**
     * Calling with null or with no argument detaches the current observer.
     */
    fun setObserver(observer: Observer<CTAThumbnailState>? = null) {
        this.observer = observer
    }

    fun turnOff() {
        ctaBanner.visibility = View.GONE
    }

    fun turnOn() {
        ctaBanner.visibility = View.VISIBLE
    }

    fun setThumbnail(path: String? = null, file: File? = null, bitmap: Bitmap? = null, useAnimatedGif: Boolean? = false) {
        // Only the first non-null source is used, in the order path, file, bitmap; if all three
        // are null the image stays as it was.
        if (path != null) BaseController.loadImage(path, null, thumbnailImage)
        else if (file != null) BaseController.loadImage(null, file, thumbnailImage)
        else if (bitmap != null) thumbnailImage.setImageBitmap(bitmap)
    }

    fun setTitle(title: String) {
        ctaBannerText.text = title
    }

    fun setBannerColor(color: String?) {
        // A null color returns early and keeps the current tint; parseColor accepts forms like
        // #RRGGBB and throws IllegalArgumentException for strings it cannot parse.
        val parsedColor = Color.parseColor(color ?: return)
        ctaBanner.backgroundTintList = ColorStateList.valueOf(parsedColor)
    }

    fun setBannerLink(link: String) {
        ctaBanner.setOnClickListener {
            if(context != null) {
                // The link is parsed on each tap, not when it is set.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                try {
                    ContextCompat.startActivity(context, browserIntent, null)
                } catch (e: ActivityNotFoundException) {
                    InstrumentInjector.log_d("LorroVio", "CTAThumbnail :: No activity to open banner link")
                }
            }else {
                InstrumentInjector.log_d("LorroVio", "CTAThumbnail :: Context not valid")
            }
        }
    }
}
