/*
 * Tests the native ad factory that MainActivity registers as "evtetorAdFactory", by rendering
 * NativeAds built from chosen assets. An ad with every asset checks that each view holds its asset
 * and is visible. An ad with only a headline checks that absent assets are hidden: INVISIBLE for
 * the text, button and rating views, and GONE for the icon. Each render creates a new
 * MainActivity, so the factory comes from that activity's engine.
 */
package app.evtetor.pottywhiz

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdFactoryTest {
    /** Renders the ad as the plugin does for an ad requested with the id that MainActivity registers. */
    private fun render(ad: NativeAd): NativeAdView {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // The factory is found by the activity's engine and the id. The !! fails the test if it
        // was not registered.
        val factory = GoogleMobileAdsPlugin.getNativeAdFactory(activity.flutterEngine!!, "evtetorAdFactory")!!
        // No custom options are passed.
        return factory.createNativeAd(ad, null)!!
    }

    private fun NativeAdView.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun anAdWithEveryAssetShowsThemAll() {
        val icon = ColorDrawable()
        // An empty MediaContent, checked only by identity.
        val media = object : MediaContent {}
        // Positional assets: headline, body, callToAction, icon, price, store, starRating,
        // advertiser, mediaContent.
        val ad = NativeAd("Headline", "Body", "Install", NativeAd.Image(icon), "Free", "Store", 4.5, "Advertiser", media)
        val view = render(ad)

        assertEquals("Headline", view.text(R.id.ad_headline))
        assertEquals("Body", view.text(R.id.ad_body))
        assertEquals("Install", view.requireViewById<Button>(R.id.ad_call_to_action).text.toString())
        assertSame(icon, view.requireViewById<ImageView>(R.id.ad_app_icon).drawable)
        assertEquals("Free", view.text(R.id.ad_price))
        // The Double rating 4.5 must show on the RatingBar as 4.5f.
        assertEquals(4.5f, view.requireViewById<RatingBar>(R.id.ad_stars).rating)
        assertEquals("Store", view.text(R.id.ad_store))
        assertEquals("Advertiser", view.text(R.id.ad_advertiser))
        // The MediaView must hold the ad's own MediaContent object.
        assertSame(media, view.requireViewById<MediaView>(R.id.ad_media).getMediaContent())
        // The view must be given this ad.
        assertSame(ad, view.getNativeAd())
        for (id in listOf(R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) {
            assertEquals(View.VISIBLE, view.requireViewById<View>(id).visibility)
        }
    }

    @Test
    fun anAdWithOnlyAHeadlineHidesTheOtherAssets() {
        val view = render(NativeAd("Only"))

        assertEquals("Only", view.text(R.id.ad_headline))
        for (id in listOf(R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser)) {
            assertEquals(View.INVISIBLE, view.requireViewById<View>(id).visibility)
        }
        // The icon is GONE rather than INVISIBLE like the other assets.
        assertEquals(View.GONE, view.requireViewById<View>(R.id.ad_app_icon).visibility)
    }
}
