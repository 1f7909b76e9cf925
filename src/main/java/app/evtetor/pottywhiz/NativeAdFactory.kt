/*
 * Builds the native ad view that Flutter's Google Mobile Ads plugin shows for ads requested with
 * this factory. createNativeAd inflates the native_ad layout and registers each asset view with
 * the NativeAdView. It then fills in the assets the ad provides and hides those it lacks. It binds
 * the ad to the view last, once everything is populated.
 */
package app.evtetor.pottywhiz

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

class NativeAdFactory(private val layoutInflater: LayoutInflater) :
    GoogleMobileAdsPlugin.NativeAdFactory {
    override fun createNativeAd(
        nativeAd: NativeAd,
        customOptions: Map<String, Any>?
    ): NativeAdView? {
        // Inflated without a parent, so the plugin controls how the returned view is attached.
        val adView = layoutInflater.inflate(R.layout.native_ad, null) as NativeAdView

        // Set the media view.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        // Each asset view must be registered on the NativeAdView before setNativeAd is called
        // below.
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        // Media content is passed only when present; otherwise the MediaView stays empty but
        // visible.
        if (nativeAd.getMediaContent() != null) {
            adView.mediaView?.setMediaContent(nativeAd.getMediaContent())
        }

        // These assets aren't guaranteed to be in every NativeAd, so we need to check for null
        // before using them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the view's space in the layout so other assets don't shift; only the
            // icon below uses GONE.
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.getBody()
        }

        if (nativeAd.getCallToAction() == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.getCallToAction()
        }

        if (nativeAd.getIcon() == null) {
            // GONE collapses the icon slot entirely when the ad has no icon.
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.getIcon()!!.getDrawable()
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.getPrice() == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.getPrice()
        }

        if (nativeAd.getStore() == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.getStore()
        }

        // The rating is a Double and is narrowed to Float for RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.getStarRating()!!
                .toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            adView.advertiserView?.visibility = View.VISIBLE
            (adView.advertiserView as TextView).text = nativeAd.getAdvertiser()
        }

        // Attach the native ad to the populated view.
        adView.setNativeAd(nativeAd)

        // The returned view already has the ad bound to it and its assets filled in.
        return adView
    }
}
