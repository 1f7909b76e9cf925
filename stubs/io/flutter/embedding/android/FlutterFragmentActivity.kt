/*
 * Stand-in for Flutter's embedding activity; the Flutter engine itself is not rebuilt. It creates
 * a FlutterEngine in onCreate and hands it to configureFlutterEngine, has the renderer report a
 * first frame each time the activity is resumed and its surface gone when it stops, and hands the
 * engine to cleanUpFlutterEngine in onDestroy.
 */
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterFragmentActivity : Activity() {
    var flutterEngine: FlutterEngine? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine().also { configureFlutterEngine(it) }
    }

    override fun onResume() {
        super.onResume()
        flutterEngine?.renderer?.onFirstFrameRendered()
    }

    override fun onStop() {
        flutterEngine?.renderer?.onSurfaceDestroyed()
        super.onStop()
    }

    override fun onDestroy() {
        flutterEngine?.let { cleanUpFlutterEngine(it) }
        flutterEngine = null
        super.onDestroy()
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}

    open fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {}
}
