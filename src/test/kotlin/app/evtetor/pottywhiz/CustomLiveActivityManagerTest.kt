/*
 * Tests the notification that CustomLiveActivityManager builds from the JSON string under "timer".
 * Each build's title and text extras are read, and its content view is applied to a FrameLayout so
 * that real views can be checked. The manager is the one that MainActivity puts into
 * LiveActivityManagerHolder, so every test first creates the activity. The cases cover a running
 * countdown, an alarmed timer and the build after it, an ended timer, missing or malformed JSON,
 * and whether repeated builds grow the views.
 */
package app.evtetor.pottywhiz

import android.app.Notification
import android.graphics.Color
import android.os.Parcel
import android.provider.Settings
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.TextView
import app.evtetor.pottywhiz.shared.Helper
import com.example.live_activities.LiveActivityManagerHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CustomLiveActivityManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /** The manager that MainActivity installs, where the live_activities plugin finds it. */
    private val manager = Robolectric.buildActivity(MainActivity::class.java).create()
        .let { LiveActivityManagerHolder.getInstance()!! }

    /**
     * Each getter looks its view up again. requireViewById throws if the layout has no view with
     * that id.
     */
    private class Shown(val title: String?, val text: String?, val view: View) {
        val timerText: TextView get() = view.requireViewById(R.id.timer_text)
        val chronometer: Chronometer get() = view.requireViewById(R.id.countdown_chronometer)
        val childName: String get() = view.requireViewById<TextView>(R.id.child_name).text.toString()
    }

    /** Builds as the live_activities plugin does. */
    private fun buildNotification(data: Map<String, Any>) =
        runBlocking { manager.buildNotification(Notification.Builder(context, "timer"), "update", data) }

    /** Builds the notification, then applies the custom view to a parent. */
    private fun build(data: Map<String, Any>): Shown {
        // The manager gets a fresh Notification.Builder on each call.
        val notification = buildNotification(data)
        val extras = notification.extras
        return Shown(
            extras.getCharSequence(Notification.EXTRA_TITLE)?.toString(),
            extras.getCharSequence(Notification.EXTRA_TEXT)?.toString(),
            notification.contentView.apply(context, FrameLayout(context))
        )
    }

    /**
     * Wraps the given members in braces. For example, "\"childName\":\"Ada\"" gives
     * {"childName":"Ada"}.
     */
    private fun timer(json: String) = mapOf<String, Any>("timer" to "{$json}")

    /**
     * A UTC ISO end time that many milliseconds from now. A negative value gives an end in the
     * past.
     */
    private fun endingIn(millis: Long) = Helper.generateISODate(Date(System.currentTimeMillis() + millis))

    @Test
    fun aRunningTimerCountsDownToItsEndTime() {
        // Sets the system clock to 24-hour so that the expected "HH:mm" pattern applies.
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "24")
        // 90 seconds ahead, so the timer is still running when the notification is built.
        val end = System.currentTimeMillis() + 90_000
        val shown = build(timer("\"childName\":\"Alexandra Catherine\",\"timerStopAt\":\"${Helper.generateISODate(Date(end))}\""))

        assertEquals(View.VISIBLE, shown.chronometer.visibility)
        assertTrue(shown.chronometer.isCountDown)
        assertEquals(View.GONE, shown.timerText.visibility)
        assertEquals("Alexandra Catherine", shown.title)
        // The 19-character name is cut to its first 15 characters plus "...", while the title
        // keeps it whole.
        assertEquals("Alexandra Cathe...", shown.childName)
        // The notification text is the end time in local HH:mm.
        assertEquals(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(end)), shown.text)
    }

    @Test
    fun anAlarmedTimerShowsThePottyMessageInRedUntilTheNextBuild() {
        // With pottyTime given, that message is both the timer text and the title, shown in red in
        // place of the chronometer.
        var shown = build(timer("\"childName\":\"Ada\",\"timerIsAlarmed\":true,\"pottyTime\":\"Go now\""))
        assertEquals("Go now", shown.timerText.text.toString())
        assertEquals("Go now", shown.title)
        assertEquals(Color.RED, shown.timerText.currentTextColor)
        assertEquals(View.GONE, shown.chronometer.visibility)

        // With no pottyTime, the default "Potty Time!" is used.
        shown = build(timer("\"childName\":\"Ada\",\"timerIsAlarmed\":true"))
        assertEquals("Potty Time!", shown.timerText.text.toString())
        assertEquals("Potty Time!", shown.title)

        // The next build with a running timer must bring the chronometer back in black. The red
        // must not carry over from the alarmed builds.
        shown = build(timer("\"childName\":\"Ada\",\"timerStopAt\":\"${endingIn(60_000)}\""))
        assertEquals(View.GONE, shown.timerText.visibility)
        assertEquals(View.VISIBLE, shown.chronometer.visibility)
        assertEquals(Color.BLACK, shown.chronometer.currentTextColor)
        assertEquals("Ada", shown.title)
    }

    @Test
    fun repeatedUpdatesDoNotGrowTheNotificationsViews() {
        val data = timer("\"childName\":\"Ada\",\"timerStopAt\":\"${endingIn(60_000)}\"")
        // Builds three times from the same data and measures each content view as a parcel. If
        // views were reused and gained actions on every build, the third would be larger than the
        // first.
        val sizes = List(3) {
            val views = buildNotification(data).contentView
            val parcel = Parcel.obtain()
            views.writeToParcel(parcel, 0)
            parcel.dataSize().also { parcel.recycle() }
        }
        assertEquals(sizes[0], sizes[2])
    }

    @Test
    fun anEndedMissingOrMalformedTimerShowsZero() {
        // A timer that ended a minute ago shows "00:00" as text in place of the chronometer, and
        // it keeps the child's name.
        val ended = build(timer("\"childName\":\"Ada\",\"timerStopAt\":\"${endingIn(-60_000)}\""))
        assertEquals("00:00", ended.timerText.text.toString())
        assertEquals(View.VISIBLE, ended.timerText.visibility)
        assertEquals(View.GONE, ended.chronometer.visibility)
        assertEquals("Ada", ended.childName)

        // No "timer" key at all and unparsable JSON must give the same defaults.
        for (data in listOf(emptyMap(), mapOf<String, Any>("timer" to "{not json"))) {
            val shown = build(data)
            assertEquals("00:00", shown.timerText.text.toString())
            assertEquals(Color.BLACK, shown.timerText.currentTextColor)
            assertEquals("--", shown.childName)
            assertEquals("Child", shown.title)
            assertEquals("...", shown.text)
        }
    }
}
