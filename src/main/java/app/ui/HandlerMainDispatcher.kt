package app.ui

import android.os.Handler

/**
 * The main dispatcher, posting through the handler that MainHandlerFactory creates.
 */
class HandlerMainDispatcher(val handler: Handler)
