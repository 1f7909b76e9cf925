/*
 * Stand-in for Flutter's renderer, which is not rebuilt: it tells the listeners added with
 * addIsDisplayingFlutterUiListener when the first frame is shown, once.
 */
package io.flutter.embedding.engine.renderer

interface FlutterUiDisplayListener {
    fun onFlutterUiDisplayed()

    fun onFlutterUiNoLongerDisplayed()
}

class FlutterRenderer {
    private val listeners = mutableListOf<FlutterUiDisplayListener>()
    private var displaying = false

    fun addIsDisplayingFlutterUiListener(listener: FlutterUiDisplayListener) {
        listeners += listener
    }

    fun onFirstFrameRendered() {
        if (displaying) return
        displaying = true
        listeners.forEach { it.onFlutterUiDisplayed() }
    }
}
