/*
 * Stand-in for the app_widget Flutter plugin: the Dart side is not here, so it keeps the intent
 * whose widget action it was handed.
 */
package tech.noxasch.app_widget

import android.content.Context
import android.content.Intent

object AppWidgetPlugin {
    var handledIntent: Intent? = null

    fun handleWidgetAction(context: Context, intent: Intent) {
        handledIntent = intent
    }
}
