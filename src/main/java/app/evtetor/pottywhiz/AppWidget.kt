/*
 * The home-screen widget: each stored child's name, with one button per child activity that logs
 * it through InteractiveAction.
 */
package app.evtetor.pottywhiz

import android.content.Context
import androidx.glance.Button
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.text.Text
import app.evtetor.pottywhiz.shared.models.Child

/**
 * Each provideGlance call reads the stored children once. It then hands Glance a composition built
 * from that fixed list.
 */
class AppWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The list is captured by the composition below, so it does not see children stored later.
        // A missing "children" entry gives an empty list and so an empty Column.
        val children = Child.getAll(context)
        provideContent {
            Column {
                // Each child gives its name, then one row holding a button for each of its child
                // activities.
                children.forEach { child ->
                    Text(child.name)
                    Row {
                        // A null activityType gives a button with an empty label. A tap runs
                        // InteractiveAction with childId and activityId as string parameters.
                        // These are the same key names the tests pass to
                        // InteractiveAction.onAction.
                        child.childActivities.forEach { childActivity ->
                            Button(
                                text = childActivity.activityType ?: "",
                                onClick = actionRunCallback<InteractiveAction>(
                                    actionParametersOf(
                                        ActionParameters.Key<String>("childId") to child.id,
                                        ActionParameters.Key<String>("activityId") to childActivity.id
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
