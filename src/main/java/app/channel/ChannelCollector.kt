package app.channel

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that sends values to a channel.
 *
 * @param T the type of value being collected
 * @property channel the SendChannel to send collected values to
 */
class ChannelCollector<T>(private val channel: SendChannel<T>) : FlowCollector<T> {
    /**
     * Suspends while the channel buffer is full, and throws if the channel is closed.
     */
    override suspend fun emit(value: T) = channel.send(value)
}
