// Stand-in for the app's question server, which cannot be had here: on 127.0.0.1 it answers
// POST api/coin_game/v1/qa/resc/ with the next `capacity` questions of a JSON question bank, none
// once the bank is used up, and serves the images that the questions name from the bank's folder.
package questionserver

import com.google.gson.Gson
import com.jaldeto.pure.bean.BaseBean
import com.jaldeto.pure.bean.Qa
import com.jaldeto.pure.bean.RequestQuestionBean
import com.jaldeto.pure.bean.VideoBean
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class QuestionServer(bankFile: File, port: Int = 0) {
    private val gson = Gson()
    private val folder = bankFile.absoluteFile.parentFile
    private val bank = bankFile.reader().use { gson.fromJson(it, Array<Qa>::class.java) }
    private var served = 0
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        println("question server: ${exchange.requestMethod} ${exchange.requestURI}")
        val path = exchange.requestURI.path
        val image = File(folder, path.substringAfterLast('/'))
        when {
            exchange.requestMethod == "POST" && path == "/api/coin_game/v1/qa/resc/" -> {
                val request = gson.fromJson(exchange.requestBody.reader(), RequestQuestionBean::class.java)
                val qa = synchronized(this) {
                    bank.drop(served).take(request.capacity).also { served += it.size }
                }.map { it.copy(file_url = baseUrl + "images/" + it.file_url) }
                val answer = BaseBean(0, "ok", VideoBean(qa.size, qa, bank.size, served))
                reply(exchange, 200, "application/json", gson.toJson(answer).toByteArray())
            }
            exchange.requestMethod == "GET" && path.startsWith("/images/") && image.isFile ->
                reply(exchange, 200, "image/png", image.readBytes())
            else -> reply(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
