/*
 * Test helpers: one starts the question server and publishes its address as api.base.url, the
 * other pumps the main looper while a reply is pending.
 */
package app.idiom

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import questionserver.QuestionServer
import java.io.File
import java.net.URI

/**
 * Starts the stand-in question server on the shipped bank. ApiClient reads api.base.url once, so
 * every server after the first takes the same port.
 */
fun startQuestionServer(): QuestionServer {
    val port = System.getProperty("api.base.url")?.let { URI(it).port } ?: 0
    return QuestionServer(File("stubs/questionserver/questions.json"), port)
        .also { System.setProperty("api.base.url", it.baseUrl) }
}

/**
 * Runs the main looper until condition holds, giving the network thread up to 10 s to answer.
 */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // A condition that never holds fails with IllegalStateException once 10 s pass.
        check(System.currentTimeMillis() < deadline) { "condition not met in 10 s" }
        // Gives the network thread time to post before the next idle.
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
