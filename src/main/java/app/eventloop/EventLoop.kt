/*
 * Keeps a packed use count and a growable ring buffer of tasks. `enqueue` appends a task and grows
 * the array when it fills; `processNextTask` removes and runs the oldest task, first in first out.
 * `decrementUseCount` calls `shutdown` once the count falls to zero or below, but only if an
 * increment that was not unconfined has set the pending flag.
 */
package app.eventloop

import kotlinx.coroutines.internal.ArrayQueue

internal abstract class EventLoop : BaseDispatcher() {
    var useCount = 0L
    private var shutdownPending = false
    private var taskQueue: ArrayQueue<Task>? = null

    open fun shutdown() {
    }

    // Unconfined uses are counted in the upper 32 bits of useCount
    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 1L shl 32 else 1L
        if (!unconfined) shutdownPending = true
    }

    fun decrementUseCount() {
        useCount -= 1L shl 32
        if (useCount > 0) return
        if (shutdownPending) shutdown()
    }

    fun enqueue(task: Task) {
        // The buffer is created lazily with 16 slots, and its size stays a power of two, so
        // masking with `size - 1` wraps every index.
        val queue = taskQueue ?: ArrayQueue<Task>().also {
            it.elements = arrayOfNulls<Any>(16)
            taskQueue = it
        }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        if (queue.tail == head) {
            // Ring buffer is full: double its size and move the items so that head is at index 0
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Example: with size 16 and head 5, slots 5..15 go to new slots 0..10, and slots 0..4
            // go to new slots 11..15. Tail then becomes 16 in an array of 32.
            elements.copyInto(newElements, 0, head)
            elements.copyInto(newElements, size - head, 0, head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        var task: Task? = null
        val head = queue.head
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // Clears the slot so the array keeps no reference to a task it has handed out.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as Task
        }
        task?.run() ?: return false
        return true
    }
}
