/*
 * Tests the home-screen widget under Robolectric. An update is broadcast to AppWidgetReceiver, the
 * RemoteViews handed to AppWidgetManager are recorded, and their fields are walked for texts and
 * click intents. setUp installs a WorkManager that runs work on the submitting thread and seeds
 * two children. Each test instance takes a new widget id. The views and broadcasts arrive after
 * the calls that start them return, so every check polls through idleUntil. The tap test sends the
 * first recorded PendingIntent, then reads back the JSON that InteractiveAction stored and the uri
 * it broadcast.
 */
package app.evtetor.pottywhiz

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.RemoteViews
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.evtetor.pottywhiz.shared.Helper
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppWidgetTest.RecordingAppWidgetManager::class])
class AppWidgetTest {
    /** Records the widget's views instead of inflating them, which fails on Glance's layouts. */
    @Implements(AppWidgetManager::class)
    class RecordingAppWidgetManager : ShadowAppWidgetManager() {
        /**
         * Replaces the shadow's own updateAppWidget. It keeps only the latest views for each
         * widget id, so a later render overwrites an earlier one.
         */
        @Implementation
        override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) {
            shown[appWidgetId] = views
        }

        companion object {
            /**
             * These live in the companion, so they outlive each test instance. Keying by widget id
             * keeps a test from reading another test's views.
             */
            val shown = mutableMapOf<Int, RemoteViews>()
            /**
             * Never reset, so each new test instance takes the next id.
             */
            var lastWidgetId = 0
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Helper.preferences(context)
    /** A new widget for each test, so that each gets a Glance session of its own. */
    private val widgetId = ++RecordingAppWidgetManager.lastWidgetId

    @Before
    fun setUp() {
        // Runnable::run for both executors makes WorkManager run each task directly on the thread
        // that submits it.
        val config = Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build()
        // setDelegate makes WorkManager.getInstance return this instance. tearDown clears it so
        // that the next test installs its own.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        // commit writes before returning, so the data is in place before the widget reads it. Ada
        // (c1) owns a1 and a2, and Ben (c2) owns a3. The unknown-pair test relies on a3 belonging
        // to Ben.
        preferences.edit().putString(
            "children",
            """[{"id":"c1","name":"Ada","childActivities":[{"id":"a1","activityType":"Went potty","activityTypeId":"t1"},
                {"id":"a2","activityType":"Dry","activityTypeId":"t2"}]},
              {"id":"c2","name":"Ben","childActivities":[{"id":"a3","activityType":"Accident","activityTypeId":"t3"}]}]"""
        ).commit()
    }

    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    /**
     * Returns the first non-null result. Between tries it advances the main looper by 50 ms and
     * sleeps 20 ms for other threads. After 200 tries, at least 4 seconds of real time, it fails.
     */
    private fun <T> idleUntil(result: () -> T?): T {
        repeat(200) {
            result()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived")
    }

    /** The texts and click intents that the views hold, in order, read from their actions. */
    private fun contents(views: Any?, found: MutableList<Any> = mutableListOf(),
                         seen: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())): List<Any> {
        // The identity set walks each object once, so shared or cyclic references between actions
        // do not loop.
        if (views == null || !seen.add(views)) return found
        when {
            views is CharSequence -> found += views.toString()
            views is PendingIntent -> found += views
            views is Iterable<*> -> views.forEach { contents(it, found, seen) }
            // Matches RemoteViews and its nested classes, such as its actions. Instance fields are
            // read all the way up the superclass chain. mMethodName is skipped because its string
            // would be taken for a text.
            views.javaClass.name.startsWith("android.widget.RemoteViews") -> {
                var type: Class<*>? = views.javaClass
                while (type != null) {
                    type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && it.name != "mMethodName" }
                        .forEach { contents(it.apply { isAccessible = true }.get(views), found, seen) }
                    type = type.superclass
                }
            }
        }
        return found
    }

    /** Asks the receiver to update a bound widget, as the launcher does. */
    private fun showWidget(): List<Any> {
        // Points the bound widget at AppWidgetReceiver, so the update broadcast for this id
        // reaches that receiver.
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, AppWidgetReceiver::class.java) }
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(widgetId, info)
        // setClass makes the broadcast explicit, so only AppWidgetReceiver gets it.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, AppWidgetReceiver::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        // Ben is the last child in the seed data. Waiting for that name skips earlier views that
        // do not yet hold the whole list.
        return idleUntil { contents(RecordingAppWidgetManager.shown[widgetId]).takeIf { "Ben" in it } }
    }

    /**
     * Keeps only sent broadcasts that carry a data uri, as text.
     */
    private fun broadcastUris() = shadowOf(context).broadcastIntents.mapNotNull { it.data?.toString() }

    @Test
    fun theWidgetShowsEachChildWithItsActivityButtons() {
        val texts = showWidget().filterIsInstance<String>()
        // Blank texts are dropped. What stays shows each child's name just before its button
        // labels, in stored order.
        assertEquals(listOf("Ada", "Went potty", "Dry", "Ben", "Accident"), texts.filter { it.isNotBlank() })
    }

    @Test
    fun aTapLogsTheChildActivityAndTellsTheFlutterSide() {
        val started = System.currentTimeMillis()
        // The first click intent is Ada's first button, "Went potty", so the tap is c1/a1.
        showWidget().filterIsInstance<PendingIntent>().first().send()

        // The broadcast is the last thing that the action does.
        idleUntil { "homeWidgetCounter://child/c1/child-activities/a1".takeIf { it in broadcastUris() } }
        val activities = JSONArray(preferences.getString("activities", null))
        assertEquals(1, activities.length())
        val activity = activities.getJSONObject(0)
        // The logged activity gets an id of its own, not the id of the child activity that was
        // tapped.
        assertNotEquals("a1", activity.getString("id"))
        assertEquals("c1", activity.getString("childId"))
        assertEquals("Went potty", activity.getString("activityType"))
        assertEquals("t1", activity.getString("activityTypeId"))
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // occurredAt is parsed with Helper.generateISODate's UTC pattern. It must lie within a
        // minute of the tap.
        assertTrue(abs(format.parse(activity.getString("occurredAt"))!!.time - started) < 60_000)
        // The tapped child activity is also stored, under "childActivities".
        assertEquals("a1", JSONArray(preferences.getString("childActivities", null)).getJSONObject(0).getString("id"))
    }

    @Test
    fun anUnknownChildOrActivityWritesNothingButStillBroadcasts() = runBlocking {
        // c9 is no stored child. c1 exists but does not own a3, which is Ben's.
        for ((childId, activityId) in listOf("c9" to "a1", "c1" to "a3")) {
            // Calls the action directly, with an anonymous GlanceId, without showing the widget.
            InteractiveAction().onAction(context, object : GlanceId {}, actionParametersOf(
                ActionParameters.Key<String>("childId") to childId, ActionParameters.Key<String>("activityId") to activityId))
            assertTrue("homeWidgetCounter://child/$childId/child-activities/$activityId" in broadcastUris())
        }
        // Neither pair stored anything under either key.
        assertNull(preferences.getString("activities", null))
        assertNull(preferences.getString("childActivities", null))
    }
}
