/*
 * One activity button of a child, stored by id under "childActivities" through Helper.saveById.
 */
package app.evtetor.pottywhiz.shared.models

import android.content.Context
import app.evtetor.pottywhiz.shared.Helper

class ChildActivity(
    val id: String = "",
    val activityType: String? = null,
    val activityTypeId: String? = null
) {
    fun save(context: Context) = Helper.saveById(context, "childActivities", id, this)
}
