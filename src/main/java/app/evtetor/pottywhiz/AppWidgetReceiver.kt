/*
 * Binds the home-screen widget receiver to the AppWidget Glance widget.
 */
package app.evtetor.pottywhiz

import es.antonborri.home_widget.HomeWidgetGlanceWidgetReceiver

class AppWidgetReceiver: HomeWidgetGlanceWidgetReceiver<AppWidget>() {
    override val glanceAppWidget = AppWidget()
}
