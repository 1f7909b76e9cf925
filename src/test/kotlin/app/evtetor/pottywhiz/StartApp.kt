/*
 * Starts the app as Android would, with Robolectric as the host: MyApp, then MainActivity through
 * create, start and resume, then destroy. It prints what the stand-ins received.
 * Run: mvn -B test -Dtest=StartApp
 */
package app.evtetor.pottywhiz

import android.content.Intent
import com.example.live_activities.LiveActivityManagerHolder
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import io.maido.intercom.IntercomFlutterPlugin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.noxasch.app_widget.AppWidgetPlugin

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("Intercom initialised with: ${IntercomFlutterPlugin.application}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).create().start().resume()
        val engine = controller.get().flutterEngine!!
        println("LiveActivityManagerHolder holds: ${LiveActivityManagerHolder.getInstance()}")
        println("evtetorAdFactory while the activity lives: ${GoogleMobileAdsPlugin.getNativeAdFactory(engine, "evtetorAdFactory")}")
        println("AppWidgetPlugin was handed: ${AppWidgetPlugin.handledIntent}")
        controller.pause().stop().destroy()
        println("evtetorAdFactory after destroy: ${GoogleMobileAdsPlugin.getNativeAdFactory(engine, "evtetorAdFactory")}")
    }
}
