/*
 * Stand-in for Flutter's engine, which is not rebuilt: it only holds its renderer.
 */
package io.flutter.embedding.engine

import io.flutter.embedding.engine.renderer.FlutterRenderer

class FlutterEngine {
    val renderer = FlutterRenderer()
}
