/*
 * Checks MainActivity's start-up wiring: the application class and Intercom's application, the
 * live activity manager, and registering the native ad factory and releasing it on destroy. It
 * also checks that the launch uri from the widget reaches AppWidgetPlugin only after Flutter's
 * first frame, and only once.
 */
package app.evtetor.pottywhiz

import android.content.Intent
import android.net.Uri
import com.example.live_activities.LiveActivityManagerHolder
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import io.maido.intercom.IntercomFlutterPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.noxasch.app_widget.AppWidgetPlugin

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startConfiguresTheEngineAndHandsTheWidgetActionOverAfterTheFirstFrame() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApp)
        assertSame(RuntimeEnvironment.getApplication(), IntercomFlutterPlugin.application)

        // nanoTime makes the uri unique, so a handledIntent left from another test cannot match
        // it.
        val widgetAction = Uri.parse("homeWidget://start/" + System.nanoTime())
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, widgetAction))
        val activity = controller.create().start().get()
        val engine = activity.flutterEngine!!
        assertTrue(LiveActivityManagerHolder.getInstance() is CustomLiveActivityManager)
        assertTrue(GoogleMobileAdsPlugin.getNativeAdFactory(engine, "evtetorAdFactory") is NativeAdFactory)
        // After create and start no frame has been reported yet, because the renderer reports it
        // on resume. So nothing has been handed over.
        assertNotEquals(widgetAction, AppWidgetPlugin.handledIntent?.data)

        controller.resume()
        assertEquals(widgetAction, AppWidgetPlugin.handledIntent?.data)

        // Coming back from the background redraws Flutter, but the action is handed over once.
        AppWidgetPlugin.handledIntent = null
        // Stop reports the surface gone and resume reports a new first frame. handledIntent must
        // still stay null.
        controller.pause().stop().restart().start().resume()
        assertNull(AppWidgetPlugin.handledIntent)

        controller.pause().stop().destroy()
        // Destroying the activity unregisters the factory for its engine.
        assertNull(GoogleMobileAdsPlugin.getNativeAdFactory(engine, "evtetorAdFactory"))
    }
}
