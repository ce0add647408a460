/*
 * Tests EventLoop's queue order and its use counting; shutdown is overridden to count calls.
 */
package app.eventloop

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class EventLoopTest {
    private var shutdowns = 0
    private val loop = object : EventLoop() {
        override fun shutdown() {
            shutdowns++
        }
    }

    @Test
    fun queueKeepsItsOrderAsItGrowsPastSixteenTasks() {
        assertFalse(loop.processNextTask())
        val ran = mutableListOf<Int>()
        repeat(5) { loop.enqueue { ran += it } }
        // Running 3 of 5 moves the head, so the next 20 wrap around and grow the buffer to hold 22
        // tasks, still in order 0 to 24.
        repeat(3) { loop.processNextTask() }
        repeat(20) { loop.enqueue { ran += 5 + it } }
        while (loop.processNextTask()) continue
        assertEquals((0 until 25).toList(), ran)
        assertFalse(loop.processNextTask())
    }

    @Test
    fun useCountsShutDownOnlyWhenDue() {
        // An unconfined use alone does not shut down on release.
        loop.incrementUseCount(unconfined = true)
        loop.decrementUseCount()
        assertEquals(0, shutdowns)
        loop.incrementUseCount(unconfined = false)
        loop.incrementUseCount(unconfined = true)
        loop.decrementUseCount()
        assertEquals(0, shutdowns)
        // Shutdown comes once both uses, one of them confined, are released.
        loop.decrementUseCount()
        assertEquals(1, shutdowns)
    }
}
