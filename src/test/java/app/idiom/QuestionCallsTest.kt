/*
 * Calls getQuestionVideo through ApiClient's service against the local question server and checks
 * the query sent, the callback's thread, how the bank drains, and what a failed request gives.
 */
package app.idiom

import android.os.Looper
import app.network.ApiClient
import com.jaldeto.pure.bean.VideoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class QuestionCallsTest {
    private class Answer(val ok: Boolean, val bean: VideoBean?, val onMainThread: Boolean)

    private fun request(): Answer {
        var answer: Answer? = null
        ApiClient.service.getQuestionVideo { ok, bean -> answer = Answer(ok, bean, Looper.myLooper() == Looper.getMainLooper()) }
        /**
         * The callback is delivered through the main looper, so the wait must keep idling it.
         */
        idleUntil { answer != null }
        return answer!!
    }

    @Test
    fun requestReachesTheServerWithTheAppQueryAndAnswersOnTheMainThread() {
        val printed = ByteArrayOutputStream()
        val console = System.out
        // The query is read back from what the server prints, so output is captured before it
        // starts.
        System.setOut(PrintStream(printed, true))
        val server = startQuestionServer()
        // Output is restored and the server stopped even if the wait fails.
        val answer = try { request() } finally { server.stop(); System.setOut(console) }
        val query = printed.toString().lines()
            .first { it.startsWith("question server: POST /api/coin_game/v1/qa/resc/?") }.substringAfter('?')
        val params = query.split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
        // The keys must appear in exactly this order.
        assertEquals(
            listOf("channel", "pkg", "app_ver", "l_id", "an_id", "os_ver", "csj_did", "rom", "rom_ver", "brand", "model",
                "tt_hume_id", "g_id", "e_c", "track_channel", "track_plan", "gdc", "t", "apmd", "cst"),
            params.keys.toList(),
        )
        assertEquals(listOf("bytedance", "com.zyzsy.wqccc", "1"), listOf(params["channel"], params["pkg"], params["cst"]))
        assertTrue(answer.ok && answer.onMainThread)
        // The server read capacity 10 from the JSON body.
        assertEquals(10, answer.bean!!.qa.size)
        assertEquals("狐假虎威", answer.bean.qa[0].correct_answer)
    }

    @Test
    fun usedUpBankAnswersNoQuestions() {
        val server = startQuestionServer()
        try {
            // Each request takes up to 10 from the shared bank of 12: 10, then the last 2, then
            // none.
            assertEquals(listOf(10, 2, 0), List(3) { request().bean!!.qa.size })
        } finally {
            server.stop()
        }
    }

    @Test
    fun failedRequestCallsBackFalseAndNull() {
        // Starting then stopping a server leaves the setting on a closed port, so the call fails.
        startQuestionServer().stop()
        val answer = request()
        assertEquals(false to null, answer.ok to answer.bean)
    }
}
