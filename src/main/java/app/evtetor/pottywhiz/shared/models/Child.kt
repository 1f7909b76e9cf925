package app.evtetor.pottywhiz.shared.models

import android.content.Context
import app.evtetor.pottywhiz.shared.Helper

class Child(
    val id: String = "",
    val name: String = "",
    val childActivities: List<ChildActivity> = emptyList()
) {
    companion object {
        /** The children stored as a JSON array under "children"; none when nothing is stored. */
        fun getAll(context: Context): List<Child> {
            val json = Helper.preferences(context).getString("children", null) ?: return emptyList()
            return Helper.gson.fromJson(json, Array<Child>::class.java).toList()
        }
    }
}
