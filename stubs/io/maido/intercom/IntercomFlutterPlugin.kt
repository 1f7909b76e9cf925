/*
 * Stand-in for the Intercom Flutter plugin: Intercom is an outside support service, so this only
 * keeps the application it was initialised with.
 */
package io.maido.intercom

import android.app.Application

object IntercomFlutterPlugin {
    var application: Application? = null
        private set

    fun initSdk(application: Application, appId: String, androidApiKey: String) {
        this.application = application
    }
}
