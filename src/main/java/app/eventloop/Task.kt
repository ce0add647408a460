package app.eventloop

/**
 * A unit of work that EventLoop queues and runs.
 */
internal fun interface Task : Runnable
