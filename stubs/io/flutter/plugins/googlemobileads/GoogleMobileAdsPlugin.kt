/*
 * Stand-in for the google_mobile_ads Flutter plugin: it keeps native ad factories by engine and
 * factory id, so that an ad requested with that id is rendered by that factory.
 */
package io.flutter.plugins.googlemobileads

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.flutter.embedding.engine.FlutterEngine

object GoogleMobileAdsPlugin {
    interface NativeAdFactory {
        fun createNativeAd(nativeAd: NativeAd, customOptions: Map<String, Any>?): NativeAdView?
    }

    private val factories = mutableMapOf<Pair<FlutterEngine, String>, NativeAdFactory>()

    fun registerNativeAdFactory(engine: FlutterEngine, factoryId: String, factory: NativeAdFactory): Boolean =
        factories.putIfAbsent(engine to factoryId, factory) == null

    fun unregisterNativeAdFactory(engine: FlutterEngine, factoryId: String): NativeAdFactory? =
        factories.remove(engine to factoryId)

    fun getNativeAdFactory(engine: FlutterEngine, factoryId: String): NativeAdFactory? = factories[engine to factoryId]
}
