package app.eventloop

/**
 * The base that EventLoop extends.
 */
internal abstract class BaseDispatcher
