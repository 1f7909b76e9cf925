package app.evtetor.pottywhiz.shared.models

import android.content.Context
import app.evtetor.pottywhiz.shared.Helper

/** One logged event of a child, stored under "activities". */
class Activity(
    val id: String,
    val childId: String,
    val activityType: String?,
    val activityTypeId: String?,
    val occurredAt: String
) {
    fun save(context: Context) = Helper.saveById(context, "activities", id, this)
}
