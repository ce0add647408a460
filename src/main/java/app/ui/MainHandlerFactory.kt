/*
 * Builds an asynchronous Handler for a looper. At load it keeps one for the main looper wrapped in
 * `HandlerMainDispatcher`, or null if building it throws.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null
    private val Main = kotlin.runCatching {
        HandlerMainDispatcher(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    fun createMainHandler(looper: Looper): Handler {
        // From API 28, `Handler.createAsync` is called through reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            // Without the three-argument constructor, a plain synchronous Handler is returned.
            return Handler(looper)
        }
        // The `true` argument marks the handler asynchronous.
        return constructor.newInstance(looper, null, true)
    }
}
