/*
 * Checks that createMainHandler binds its handler to the given looper and marks sent messages
 * asynchronous, so sync barriers do not hold them back.
 */
package app.ui

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainHandlerFactoryTest {
    @Test
    fun handlerRunsOnTheGivenLooperWithAsynchronousMessages() {
        val looper = Looper.getMainLooper()
        val handler = MainHandlerFactory.createMainHandler(looper)
        val message = Message.obtain()
        handler.sendMessage(message)
        assertSame(looper, handler.looper)
        assertTrue(message.isAsynchronous)
    }
}
