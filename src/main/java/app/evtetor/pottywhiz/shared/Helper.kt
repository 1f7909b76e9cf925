/*
 * Shared helpers for the widget's data: ISO dates, and the home_widget plugin's store, where the
 * Flutter side saves widget data as JSON.
 */
package app.evtetor.pottywhiz.shared

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Helper {
    val gson = Gson()

    /** Gives the date in UTC with milliseconds and a trailing Z, e.g. 2026-12-16T17:05:09.123Z. */
    fun generateISODate(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)

    /** Stores item in the JSON array under key, in place of an entry with the same id. */
    fun saveById(context: Context, key: String, id: String, item: Any) {
        val preferences = preferences(context)
        val items = preferences.getString(key, null)?.let { JsonParser.parseString(it).asJsonArray } ?: JsonArray()
        items.asList().removeIf { it.asJsonObject.get("id")?.asString == id }
        items.add(gson.toJsonTree(item))
        preferences.edit().putString(key, items.toString()).apply()
    }
}
