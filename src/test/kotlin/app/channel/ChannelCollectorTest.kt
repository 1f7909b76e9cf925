package app.channel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs in Robolectric's sandbox: on the plain JVM, coroutines would initialise the android.jar's
 * android.os.Build outside it and break the Robolectric tests that share the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelCollectorTest {
    @Test
    fun collectingAFlowSendsItsValuesInOrder() = runBlocking {
        val channel = Channel<Int>(Channel.UNLIMITED)
        flowOf(3, 1, 2).collect(ChannelCollector(channel))
        channel.close()
        assertEquals(listOf(3, 1, 2), channel.toList())
    }

    @Test(expected = ClosedSendChannelException::class)
    fun emittingIntoAClosedChannelThrows() = runBlocking {
        val channel = Channel<Int>()
        channel.close()
        ChannelCollector(channel).emit(1)
    }
}
