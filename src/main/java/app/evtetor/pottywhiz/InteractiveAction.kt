package app.evtetor.pottywhiz

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.evtetor.pottywhiz.shared.Helper
import app.evtetor.pottywhiz.shared.models.Activity
import app.evtetor.pottywhiz.shared.models.Child
import es.antonborri.home_widget.HomeWidgetBackgroundIntent
import java.util.Date
import java.util.UUID

class InteractiveAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        val childId = parameters[ActionParameters.Key<String>("childId")] ?: return
        val childActivityId = parameters[ActionParameters.Key<String>("activityId")] ?: return

        updateActivityAndSave(context, childId, childActivityId)
        val action = "child/$childId/child-activities/$childActivityId"
        val background = HomeWidgetBackgroundIntent.getBroadcast(
            context, Uri.parse("homeWidgetCounter://$action")
        )
        background.send()
    }

    /**
     * Finds the child, then its activity, in stored data. It saves that child activity and writes
     * a new Activity with a random UUID and the current time as an ISO string. A lookup miss logs
     * and returns before anything is written.
     */
    private fun updateActivityAndSave(context: Context, childId: String, childActivityId: String) {
        // Log the method and parameters
        Log.d("InteractiveAction", "Method: child/$childId/child-activities/$childActivityId")

        // Retrieve the child by ID
        val children = Child.getAll(context)

        val child = children.firstOrNull { it.id == childId }
        if (child == null) {
            Log.d("InteractiveAction", "Child not found")
            return
        }

        // Retrieve the child activity
        val childActivity = child.childActivities.firstOrNull { it.id == childActivityId }
        if (childActivity == null) {
            Log.d("InteractiveAction", "ChildActivity not found")
            return
        }

        // Save the child activity
        childActivity.save(context)

        // Create a new Activity and save it
        val newActivityId = UUID.randomUUID().toString()
        val activityType = childActivity.activityType
        val activityTypeId = childActivity.activityTypeId
        // The new record copies the type fields from the tapped child activity, so it is logged as
        // the same kind of event.
        val occurredAt = Helper.generateISODate(Date())

        val newActivity = Activity(
            newActivityId,
            childId,
            activityType,
            activityTypeId,
            occurredAt
        )
        newActivity.save(context)

        // Log the success
        Log.d("InteractiveAction", "Activity updated and saved successfully")
    }
}
