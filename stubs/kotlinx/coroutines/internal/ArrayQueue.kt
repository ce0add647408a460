// Stand-in for kotlinx.coroutines.internal.ArrayQueue, which the real library keeps internal with
// private fields: just the ring buffer that EventLoop reads and writes.
package kotlinx.coroutines.internal

class ArrayQueue<T : Any> {
    /**
     * Unset here; kotlinx's starts with 16 slots.
     */
    lateinit var elements: Array<Any?>
    var head = 0
    var tail = 0
}
