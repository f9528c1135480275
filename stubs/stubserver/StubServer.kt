/*
 * Stands in for the app's backend host (the base URL of unnamed/ApiClientProvider): a local HTTP
 * server that answers the app's routes (unnamed/GraphQlApiService) from Backend's data.
 */
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object StubServer {
    /** The system property that the app reads its base URL from. */
    const val BASE_URL_PROPERTY = "api.baseUrl"

    /** The system property that the lock SDK reads the lock service's base URL from (LockCloud answers under it). */
    const val LOCK_SERVICE_URL_PROPERTY = "lockservice.baseUrl"

    /** The system property that fixes the server's port (else a free one is taken). */
    const val PORT_PROPERTY = "stubserver.port"

    /** A request as the server received it; [query] holds the decoded query parameters. */
    class Received(val method: String, val path: String, val query: Map<String, String>, val authorization: String?, val body: String) {
        override fun toString() = "$method /$path $query $body"
    }

    internal class Reply(val status: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8", val headers: Map<String, String> = emptyMap())

    /** Where the lock service's routes are (its base URL under the server's). */
    private const val LOCK_SERVICE_PATH = "lockservice/"

    private var server: HttpServer? = null
    private var seed = File("stubs/stubserver/seed.json")
    private val received = LinkedBlockingQueue<Received>()
    private val modified = DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.now().atZone(ZoneOffset.UTC).withNano(0))

    /** The data and its logic; new on each start or reset. */
    @JvmStatic
    lateinit var backend: Backend
        private set

    /** Operations (a graphql call's "type", or a path) that answer with this HTTP status instead (0: no answer, the connection dropped): a test's own switch. */
    @JvmStatic
    val failures = HashMap<String, Int>()

    /** Operations whose next request the firewall in front of the backend answers with a captcha demand: a test's own switch. */
    @JvmStatic
    val captchas = HashSet<String>()

    /** Starts the server (once per process), points the app's base URL at it and returns that URL. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(seedFile: File = seed): String {
        server?.let { return url() }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger(PORT_PROPERTY, 0)), 0).apply {
            createContext("/") { handle(it) }
            executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            start()
        }
        seed = seedFile
        reset()
        System.setProperty(LOCK_SERVICE_URL_PROPERTY, url() + LOCK_SERVICE_PATH)
        return url().also { System.setProperty(BASE_URL_PROPERTY, it) }
    }

    @JvmStatic
    fun url() = "http://127.0.0.1:${server!!.address.port}/"

    /** Reloads the seed (forgetting sign-ins and changes), clears the failure switches and the received requests. */
    @JvmStatic
    @Synchronized
    fun reset() {
        backend = Backend(seed.readText(), url())
        failures.clear()
        captchas.clear()
        received.clear()
    }

    /** The key material of the lock with serial number [serial] (a room's lock of the seed's hotels), to set up a stand-in lock with. */
    @JvmStatic
    @Synchronized
    fun lockKey(serial: Long): LockKey = backend.lockCloud.lockKey(serial)

    /** The oldest request not yet taken, or null when none is waiting. */
    @JvmStatic
    fun takeRequest(): Received? = received.poll()

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val r = Received(ex.requestMethod, ex.requestURI.rawPath.trimStart('/'), query, ex.requestHeaders.getFirst("Authorization"),
            ex.requestBody.readBytes().toString(Charsets.UTF_8))
        received.add(r)
        // A failure status of 0 drops the connection unanswered, as a network failure does.
        if (failures[r.query["type"] ?: r.path] == 0) return ex.close()
        val reply = synchronized(this) { answer(r, ex.requestHeaders) }
        ex.responseHeaders.add("Content-Type", reply.type)
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        ex.responseBody.use { it.write(reply.body) }
    }

    private fun answer(r: Received, headers: Headers): Reply {
        val token = r.authorization?.substringAfter(' ', "")?.ifBlank { null }
        failures[r.query["type"] ?: r.path]?.let { return json(it, Fault(it, it, "SERVER_ERROR", "Server error").restError()) }
        if (captchas.remove(r.query["type"] ?: r.path)) return Reply(200, "{}".toByteArray(), headers = mapOf("Set-Cookie" to "captcha=required"))
        return try {
            val b = backend
            val path = r.path
            when {
                path.endsWith("graphql") -> json(200, GraphQl(b, token).execute(parse(r.body)))
                path.startsWith(LOCK_SERVICE_PATH) -> b.lockCloud.answer(path.removePrefix(LOCK_SERVICE_PATH), headers.getFirst("ID"), headers.getFirst("Auth"), r.body)
                path == "app-middleware/api/guests/login" -> json(200, b.login(parse(r.body)))
                path == "app-middleware/api/guests/sendSms" -> json(200, b.sendSms(parse(r.body)))
                Regex("app-middleware/api/guests/[^/]+/logout").matches(path) -> json(200, b.logout(token))
                path == "api/v4/card/tokens" -> json(200, b.tokenize(parse(r.body)))
                path == "api/v4/poi/autocomplete" -> json(200, b.autocomplete(r.query["input"].orEmpty()))
                Regex("static/invoice-\\w+\\.pdf").matches(path) -> Reply(200, b.invoicePdf(path.substringAfter("invoice-").removeSuffix(".pdf")), "application/pdf")
                path.startsWith("static/") -> b.data.o("static")[path.removePrefix("static/")]?.let {
                    if (headers.getFirst("If-Modified-Since") == modified) Reply(304, ByteArray(0)) else Reply(200, it.toString().toByteArray(), headers = mapOf("Last-Modified" to modified))
                } ?: json(404, Fault(404, 404, "NOT_FOUND", "No file $path").restError())
                path.startsWith("img/") -> Reply(200, png(path), "image/png")
                else -> json(404, Fault(404, 404, "NOT_FOUND", "No route $path").restError())
            }
        } catch (e: Fault) {
            json(e.status, e.restError())
        } catch (e: Exception) {
            json(400, Fault(400, 400, "BAD_REQUEST", e.toString()).restError())
        }
    }

    private fun parse(body: String) = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject

    private fun json(status: Int, body: JsonObject) = Reply(status, body.toString().toByteArray())

    /** A 160x90 PNG of one colour, taken from the image's name so that different images differ. */
    private fun png(name: String): ByteArray {
        val rgb = name.hashCode() and 0x7f7f7f or 0x404040
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z -> repeat(90) { z.write(0); repeat(160) { z.write(rgb shr 16); z.write(rgb shr 8 and 255); z.write(rgb and 255) } } }
        val out = ByteArrayOutputStream()
        val d = DataOutputStream(out)
        fun chunk(type: String, bytes: ByteArray) {
            val typed = type.toByteArray() + bytes
            d.writeInt(bytes.size); d.write(typed); d.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteBuffer.allocate(13).putInt(160).putInt(90).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", raw.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
