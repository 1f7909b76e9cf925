/*
 * Initializes the Intercom Flutter plugin SDK once when the application process starts.
 */
package app.evtetor.pottywhiz

import android.app.Application
import io.maido.intercom.IntercomFlutterPlugin

class MyApp : Application() {
    override fun onCreate() {
      super.onCreate()

      IntercomFlutterPlugin.initSdk(
          this, BuildConfig.INTERCOM_APP_ID, BuildConfig.INTERCOM_ANDROID_API_KEY
      )
    }
}
