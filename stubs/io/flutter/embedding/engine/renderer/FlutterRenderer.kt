/*
 * Stand-in for Flutter's renderer, which is not rebuilt: it tells the listeners added with
 * addIsDisplayingFlutterUiListener when a surface shows its first frame and when that surface goes.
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

    fun removeIsDisplayingFlutterUiListener(listener: FlutterUiDisplayListener) {
        listeners -= listener
    }

    fun onFirstFrameRendered() {
        if (displaying) return
        displaying = true
        listeners.toList().forEach { it.onFlutterUiDisplayed() }
    }

    fun onSurfaceDestroyed() {
        if (!displaying) return
        displaying = false
        listeners.toList().forEach { it.onFlutterUiNoLongerDisplayed() }
    }
}
