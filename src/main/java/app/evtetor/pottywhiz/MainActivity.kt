/*
 * Prepares the Flutter engine for the app. It installs the custom live-activity manager and
 * registers the native ad factory under the evtetorAdFactory id, which cleanUpFlutterEngine later
 * unregisters. It handles any launching widget action once, when Flutter has drawn its first frame.
 */
package app.evtetor.pottywhiz

import com.example.live_activities.LiveActivityManagerHolder
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import tech.noxasch.app_widget.AppWidgetPlugin

class MainActivity: FlutterFragmentActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        LiveActivityManagerHolder.setInstance(CustomLiveActivityManager(this))

        val adFactory = NativeAdFactory(layoutInflater)
        GoogleMobileAdsPlugin.registerNativeAdFactory(
            flutterEngine, "evtetorAdFactory",
            adFactory
        )

        // Wait until first frame rendered
        flutterEngine.renderer.addIsDisplayingFlutterUiListener(object  : FlutterUiDisplayListener {
            override fun onFlutterUiDisplayed() {
                // Waiting for the UI to display means the Dart side is running before the
                // launching intent's widget action is handed over.
                AppWidgetPlugin.handleWidgetAction(this@MainActivity, intent);
                // Later redisplays, such as a return from the background, must not hand it over again.
                flutterEngine.renderer.removeIsDisplayingFlutterUiListener(this)
            }

            override fun onFlutterUiNoLongerDisplayed() {
            }
        })
    }

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
        super.cleanUpFlutterEngine(flutterEngine)
        // The id must match the one registered in configureFlutterEngine.
        GoogleMobileAdsPlugin.unregisterNativeAdFactory(flutterEngine, "evtetorAdFactory")
    }
}
