/*
 * Stand-ins for the Google Mobile Ads SDK's native ad, an ad service that is not rebuilt: the ad
 * holds the assets that the service sent, and the views hold what they are given.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent

class NativeAd(
    val headline: String?,
    private val body: String? = null,
    private val callToAction: String? = null,
    private val icon: Image? = null,
    private val price: String? = null,
    private val store: String? = null,
    private val starRating: Double? = null,
    private val advertiser: String? = null,
    private val mediaContent: MediaContent? = null
) {
    class Image(private val drawable: Drawable) {
        fun getDrawable() = drawable
    }

    fun getBody() = body
    fun getCallToAction() = callToAction
    fun getIcon() = icon
    fun getPrice() = price
    fun getStore() = store
    fun getStarRating() = starRating
    fun getAdvertiser() = advertiser
    fun getMediaContent() = mediaContent
}

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var mediaContent: MediaContent? = null

    fun setMediaContent(mediaContent: MediaContent?) {
        this.mediaContent = mediaContent
    }

    fun getMediaContent() = mediaContent
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var priceView: View? = null
    var starRatingView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null
    private var nativeAd: NativeAd? = null

    /**
     * Here setNativeAd only keeps the ad for getNativeAd. The SDK's NativeAdView also registers
     * the ad with its asset views, so that clicks and impressions are tracked.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }

    fun getNativeAd() = nativeAd
}
