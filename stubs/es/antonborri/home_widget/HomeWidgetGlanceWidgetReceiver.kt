/*
 * Stand-in for the home_widget plugin's Glance receiver: a GlanceAppWidgetReceiver bound to the
 * widget T.
 */
package es.antonborri.home_widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

abstract class HomeWidgetGlanceWidgetReceiver<T : GlanceAppWidget> : GlanceAppWidgetReceiver() {
    abstract override val glanceAppWidget: T
}
