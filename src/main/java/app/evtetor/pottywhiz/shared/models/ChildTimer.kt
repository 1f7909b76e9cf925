package app.evtetor.pottywhiz.shared.models

/** A child's potty timer as the JSON string under "timer" carries it; timerStopAt is a UTC ISO string. */
class ChildTimer(
    val childName: String? = null,
    val pottyTime: String? = null,
    val timerIsAlarmed: Boolean? = null,
    val timerStopAt: String? = null
)
