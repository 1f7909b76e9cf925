/*
 * Stand-in for the home_widget Flutter plugin's background intent: a broadcast that carries the
 * uri to the plugin's background handler, which runs Dart code and is not here.
 */
package es.antonborri.home_widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

object HomeWidgetBackgroundIntent {
    const val ACTION_BACKGROUND = "es.antonborri.home_widget.action.BACKGROUND"

    fun getBroadcast(context: Context, uri: Uri): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent(ACTION_BACKGROUND, uri).setPackage(context.packageName),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
