/*
 * Renders one child's potty timer as an ongoing notification for the live-activities plugin.
 * buildNotification gets a JSON-encoded ChildTimer under the "timer" key and decodes it with Gson.
 * updateRemoteViews then fills a fresh RemoteViews with an alarm message, a live countdown
 * chronometer or a static 00:00, plus the child's name, so its actions do not pile up over many
 * updates. The PendingIntent is created once in init and reused for every notification. End times
 * are read as UTC ISO strings, and missing or unparseable values fall back to placeholder text.
 */
package app.evtetor.pottywhiz

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import app.evtetor.pottywhiz.shared.models.ChildTimer
import com.example.live_activities.LiveActivityManager
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CustomLiveActivityManager(context: Context) : LiveActivityManager(context) {
    /**
     * Holds the application context rather than the caller's, so the manager does not keep an
     * Activity reference; it is used for the 24-hour format check.
     */
    private val context: Context = context.applicationContext
    private val gson = Gson()
    private val pendingIntent: PendingIntent
    private var remoteViews: RemoteViews

    init {
        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // Request code 200 with FLAG_UPDATE_CURRENT makes repeated builds share one PendingIntent,
        // which brings MainActivity to the front instead of stacking a new one.
        pendingIntent = PendingIntent.getActivity(
            context,
            200,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews = RemoteViews(context.packageName, R.layout.live_activity)
    }

    // Parse ISO date string to Date object
    private fun parseIsoDate(isoString: String?): Date? {
        var date: Date? = null
        if (isoString != null && !isoString.isEmpty()) {
            try {
                // Accepts only the form with three millisecond digits and a trailing literal Z; a
                // string without milliseconds throws and yields null.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                // The Z is matched as plain text, so the zone must be set here to read the time as
                // UTC rather than as device-local time.
                format.setTimeZone(TimeZone.getTimeZone("UTC"))
                date = format.parse(isoString)
            } catch (e: Exception) {
                // Unparseable dates are treated as absent
            }
        }
        return date
    }

    /**
     * The same color is applied to the timer views and the child name.
     */
    private fun getTextColor(timer: ChildTimer?): Int {
        if (timer != null && timer.timerIsAlarmed == true) {
            return Color.RED
        }
        return Color.BLACK
    }

    /**
     * Returns the milliseconds left until timerStopAt, e.g. 90000 for an end 90 s ahead; it
     * returns null for no timer, an unparseable end, or an end not in the future.
     */
    private fun getCountdownTime(timer: ChildTimer?): Long? {
        if (timer == null) {
            return null
        }

        val endDate = parseIsoDate(timer.timerStopAt)
        if (endDate == null) return null

        val currentDate = Date()
        if (endDate.after(currentDate)) {
            return endDate.getTime() - currentDate.getTime()
        }

        return null
    }

    /**
     * Every branch sets text, color and visibility and leaves exactly one of timer_text and
     * countdown_chronometer visible.
     */
    private suspend fun updateRemoteViews(timer: ChildTimer?) {
        remoteViews = RemoteViews(context.packageName, R.layout.live_activity)
        val textColor = getTextColor(timer)
        // Update Timer Display
        if (timer != null && timer.timerIsAlarmed == true) {
            remoteViews.setTextViewText(R.id.timer_text, timer.pottyTime ?: "Potty Time!")
            remoteViews.setTextColor(R.id.timer_text, textColor)
            remoteViews.setViewVisibility(R.id.countdown_chronometer, View.GONE)
            remoteViews.setViewVisibility(R.id.timer_text, View.VISIBLE)
        } else {
            val countdownTime = getCountdownTime(timer)
            if (countdownTime != null && countdownTime > 0) {
                // The chronometer base uses the elapsedRealtime clock, so the remaining wall-clock
                // time is added to now; the view then counts down by itself, e.g. 90000 ms left
                // shows 01:30.
                val base = SystemClock.elapsedRealtime() + countdownTime
                remoteViews.setChronometer(R.id.countdown_chronometer, base, null, true)
                remoteViews.setChronometerCountDown(R.id.countdown_chronometer, true)
                remoteViews.setTextColor(R.id.countdown_chronometer, textColor)
                remoteViews.setViewVisibility(R.id.countdown_chronometer, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.timer_text, View.GONE)
            } else {
                // Timer expired or no timer
                remoteViews.setTextViewText(R.id.timer_text, "00:00")
                remoteViews.setTextColor(R.id.timer_text, textColor)
                remoteViews.setViewVisibility(R.id.countdown_chronometer, View.GONE)
                remoteViews.setViewVisibility(R.id.timer_text, View.VISIBLE)
            }
        }

        // Update Child Name
        var childName = if (timer == null) "--" else timer.childName ?: "--"

        // A name over 15 characters keeps its first 15 plus an ellipsis, so a 20-character name
        // becomes 18 characters.
        if (childName.length > 15) {
            childName = childName.substring(0, 15) + "..."
        }
        remoteViews.setTextViewText(R.id.child_name, childName)
        remoteViews.setTextColor(R.id.child_name, textColor)
    }

    /**
     * Decodes the timer, refreshes the shared views, then sets the plain title and text used where
     * the custom view is not shown; the event argument is not read.
     */
    override suspend fun buildNotification(
        notification: Notification.Builder,
        event: String,
        data: Map<String, Any>
    ): Notification {
        var timer: ChildTimer? = null
        val timerJson = data.get("timer") as? String
        if (timerJson != null && !timerJson.isEmpty()) {
            try {
                // Malformed JSON leaves timer null, which renders the placeholder layout instead
                // of failing the notification.
                timer = gson.fromJson(timerJson, ChildTimer::class.java)
            } catch (e: Exception) {
            }
        }
        updateRemoteViews(timer)

        // The title is "Child" with no timer, the potty message when alarmed, and otherwise the
        // child's name.
        var title: String? = "Child"
        if (timer != null && timer.timerIsAlarmed == true) {
            title = timer.pottyTime
            if (title == null) title = "Potty Time!"
        } else if (timer != null) {
            title = timer.childName ?: "Child"
        }

        var text: String = "..."
        val formattedTime = formatLocalizedTime(timer)
        if (formattedTime != null) {
            text = formattedTime
        }

        // Build the final notification
        return notification
            .setSmallIcon(R.drawable.ic_notification)
            .setOngoing(true)
            .setContentTitle(title)
            .setContentIntent(pendingIntent)
            .setContentText(text)
            .setStyle(Notification.BigTextStyle())
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteViews)
            .setPriority(Notification.PRIORITY_LOW)
            .setCategory(Notification.CATEGORY_EVENT)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .build()
    }

    /**
     * Formats the end time in the device's 12- or 24-hour style, e.g. 14:05 or 2:05PM, in the
     * default time zone, unlike the UTC parse.
     */
    private fun formatLocalizedTime(timer: ChildTimer?): String? {
        if (timer == null) return null

        val endDate = parseIsoDate(timer.timerStopAt)
        if (endDate == null) return null

        val is24Hour = DateFormat.is24HourFormat(this.context)
        val pattern = if (is24Hour) "HH:mm" else "h:mma"

        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return formatter.format(endDate)
    }
}
