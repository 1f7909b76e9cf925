/*
 * Stand-in for the live_activities Flutter plugin: the plugin builds each notification through
 * the manager held in LiveActivityManagerHolder.
 */
package com.example.live_activities

import android.app.Notification
import android.content.Context

open class LiveActivityManager(context: Context) {
    open suspend fun buildNotification(
        notification: Notification.Builder,
        event: String,
        data: Map<String, Any>
    ): Notification = notification.build()
}

object LiveActivityManagerHolder {
    private var instance: LiveActivityManager? = null

    fun setInstance(manager: LiveActivityManager) {
        instance = manager
    }

    fun getInstance(): LiveActivityManager? = instance
}
