/*
 * Stands in for the lock maker's cloud, the lock SDK's sync host (StubServer points the SDK at it through the
 * system property lockservice.baseUrl): it mints the authorization codes that the backend hands a phone
 * (requestLSN, renewLSN), authorizes the phone that sets one, numbering it (its LSN) and giving it its key pair,
 * answers its pings and activity uploads, and on a sync hands it the credential of each room lock that it holds a
 * key for: a key that the backend made for the phone's LSN, on a stay or through a share. It holds each lock's
 * key material (the seed's hotels list their rooms with the serial numbers of their locks): a lock accepts the
 * credential of its room's stay, which lockKey gives.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Base64
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** What a stand-in lock needs to open for the phone: its serial number, its property's system code and the credential it accepts (Base64). */
data class LockKey(val serialNumber: Long, val systemCode: Long, val credential: String)

class LockCloud(private val backend: Backend) {
    /** A phone's authorization: the keys its code gives, whose member and install asked for the code, and what the cloud gave it. */
    private class Phone(val guestId: String?, val deviceId: String?, val authorizationId: ByteArray, val key: ByteArray) {
        var lsn: Long? = null
        var syncCode = "0000"
        var keyPair: Pair<ByteArray, ByteArray>? = null
        var pinToken: ByteArray? = null
        val activity = JsonArray()
    }

    private val phones = LinkedHashMap<String, Phone>()
    /** Each lock's secret, which its credentials are sealed with. */
    private val lockSecrets = HashMap<Long, ByteArray>()
    /** Each lock system's secret, which its property credentials are sealed with. */
    private val systemSecrets = HashMap<Long, ByteArray>()
    private val random = SecureRandom()
    private val data get() = backend.data

    /**
     * A new authorization code for the member's phone: 10 random bytes as Base32 text, as the SDK's
     * setAuthorizationCode decodes it. Its keys are the SDK's: the first 16 bytes of SHA-256 of the code, the salt and
     * the app's PIN (the authorization id), and of SHA-256 of that hash (the encryption key).
     */
    fun mint(guestId: String?, deviceId: String?): String {
        val code = ByteArray(10).also { random.nextBytes(it) }
        val hash = sha256(code + SALT.toByteArray() + PIN.toByteArray())
        val phone = Phone(guestId, deviceId, hash.copyOf(16), sha256(hash).copyOf(16))
        phones[b64(phone.authorizationId)] = phone
        return code.toBase32()
    }

    /** The LSN of the member's phone with this install id, once the cloud has authorized it, else of the member's phone given a code last. */
    fun lsnOf(guestId: String?, deviceId: String?): Long? =
        phones.values.filter { it.guestId == guestId && it.lsn != null }.let { own -> (own.firstOrNull { it.deviceId == deviceId } ?: own.lastOrNull())?.lsn }

    /** The key material of the lock with [serial]: the credential it accepts is the one of its room's stay. */
    fun lockKey(serial: Long): LockKey {
        val (hotel, room) = hotelRooms().firstOrNull { it.second.s("lockSerial")?.toLong() == serial } ?: throw IllegalArgumentException("No lock $serial")
        return LockKey(serial, hotel.s("lockSystemCode")?.toLong() ?: 0, b64(credential(hotel, room, roomStay(hotel, room))))
    }

    /**
     * A request of the SDK to [route] (Authorize, Ping, Credentials, Activity, Meterings): the ID header names the
     * authorization, whose keys the Auth header and the body are encrypted with; the answer is encrypted the same way,
     * its Auth header echoing the phone's challenge. An unknown authorization gets a plain 401.
     */
    internal fun answer(route: String, idHeader: String?, authHeader: String?, body: String): StubServer.Reply {
        val phone = idHeader?.let { runCatching { JsonParser.parseString(it).asJsonObject.s("AuthorizationID") }.getOrNull() }?.let { phones[it] }
        val auth = phone?.let { p -> authHeader?.let { runCatching { aes(Cipher.DECRYPT_MODE, p.key, p.authorizationId, unb64(it)) }.getOrNull() } }
            ?.let { runCatching { JsonParser.parseString(String(it)).asJsonObject }.getOrNull() }
        if (phone == null || auth == null || auth.s("AuthorizationID") != b64(phone.authorizationId))
            return error(401, "AuthorizationInvalid", "Unknown authorization")
        val challenge = auth.s("ClientChallenge").orEmpty()
        val iv = unb64(challenge)
        val request = if (body.isBlank()) JsonObject() else JsonParser.parseString(String(gunzip(aes(Cipher.DECRYPT_MODE, phone.key, iv, unb64(body))))).asJsonObject
        if (route != "Authorize" && phone.lsn == null) return error(401, "AuthorizationInvalid", "The phone is not authorized")
        val reply: Any = when (route) {
            "Authorize" -> authorize(phone)
            "Ping" -> obj("ServerHealthy" to true, "ServerTime" to Instant.now().toString())
            "Credentials" -> credentials(phone).also { phone.syncCode = hex(sha256(it.toString().toByteArray())).take(8) }
            "Activity" -> JsonObject().also { request.a("Trackings").forEach { phone.activity.add(it) } }
            "Meterings" -> JsonArray()
            else -> return error(404, "NotFound", "No route $route")
        }
        val header = obj("SyncCode" to phone.syncCode, "ClientChallenge" to challenge, "ServerSupportsVersionInfo" to false)
        return StubServer.Reply(200, b64(aes(Cipher.ENCRYPT_MODE, phone.key, iv, gzip(reply.toString().toByteArray()))).toByteArray(), "text/plain; charset=utf-8",
            mapOf("Auth" to b64(aes(Cipher.ENCRYPT_MODE, phone.key, phone.authorizationId, header.toString().toByteArray()))))
    }

    /** Numbers the phone (a phone of the same member and install keeps its LSN) and gives it its EC key pair and PIN token. */
    private fun authorize(phone: Phone): JsonObject {
        phone.lsn = phone.lsn ?: lsnOf(phone.guestId, phone.deviceId) ?: backend.nextId("lsn")
        val (public, private) = phone.keyPair ?: KeyPairGenerator.getInstance("EC").run {
            initialize(ECGenParameterSpec("secp256r1"), random)
            val pair = generateKeyPair()
            val w = (pair.public as ECPublicKey).w
            (w.affineX.bytes32() + w.affineY.bytes32()) to (pair.private as ECPrivateKey).s.bytes32()
        }.also { phone.keyPair = it }
        val pin = phone.pinToken ?: ByteArray(16).also { random.nextBytes(it); phone.pinToken = it }
        return obj("SerialNumber" to phone.lsn, "PublicKey" to b64(public), "PrivateKey" to b64(private), "KPinToken" to b64(pin))
    }

    /**
     * The phone's credentials, as the SDK reads them (TRDatabase2.bulkInsertCookiesFromJsonReader): for each key of
     * a live stay made for the phone's LSN, whose room has a lock, that lock's credential with the lock's names, the
     * key's permission (named by the stay's conf number, as the app matches a lock to its stay) and the stay's references.
     */
    private fun credentials(phone: Phone): JsonObject {
        val cookies = JsonArray()
        val properties = LinkedHashSet<JsonObject>()
        for (stay in data.list("stays").objs().filter { it.s("stayStatus") != "CANCELLED" && it.s("departureDate").orEmpty() >= LocalDate.now().toString() }) {
            val hotel = data.list("hotels").objs().firstOrNull { it.s("ctyhocn") == stay.s("ctyhocn") } ?: continue
            val room = roomOf(hotel, stay) ?: continue
            stay.a("dKeys").objs().filter { it.s("lsn") == phone.lsn.toString() && it.s("dkeyStatus") != "revoked" }.forEach { key ->
                cookies.add(JsonObject().apply {
                    addProperty("Data", b64(credential(hotel, room, stay)))
                    addProperty("DeviceName", room.s("roomNumber"))
                    addProperty("DeviceNameDescription", "Room ${room.s("roomNumber")}")
                    addProperty("AccessCategoryName", "guest")
                    addProperty("AccessCategoryDescription", "Guest room")
                    addProperty("DeviceOwnerName", hotel.s("name"))
                    key.s("dkeyId")?.let { addProperty("PermissionId", it.toLong()) }
                    addProperty("PermissionName", stay.s("confNumber"))
                    addProperty("PermissionDescription", "Room")
                    add("MetaData", JsonObject().apply { listOf("ctyhocn", "confNumber", "gnrNumber", "stayId").forEach { k -> stay.s(k)?.let { addProperty(k, it) } } })
                })
                properties.add(hotel)
            }
        }
        // The property credential of each hotel that the phone holds a key at, which lets the SDK's scan take its locks.
        properties.forEach { cookies.add(obj("Data" to b64(propertyCredential(it)), "DeviceOwnerName" to it.s("name"))) }
        return obj("Credentials" to cookies)
    }

    private fun hotelRooms() = data.list("hotels").objs().flatMap { h -> h.a("rooms").objs().map { h to it } }

    /** The stay's room: the one assigned at check-in, else the hotel's first room of the stay's type. */
    private fun roomOf(hotel: JsonObject, stay: JsonObject): JsonObject? = hotel.a("rooms").objs().let { rooms ->
        rooms.firstOrNull { it.s("roomNumber") == stay.o("checkin").s("roomAssigned") } ?: rooms.firstOrNull { it.s("roomTypeCode") == stay.s("roomTypeCode") }
    }

    /** The live stay in [room] that its lock is set for: one with a key first, then the earliest. */
    private fun roomStay(hotel: JsonObject, room: JsonObject) = data.list("stays").objs()
        .filter { it.s("ctyhocn") == hotel.s("ctyhocn") && it.s("stayStatus") != "CANCELLED" && it.s("departureDate").orEmpty() >= LocalDate.now().toString() && roomOf(hotel, it) === room }
        .sortedWith(compareBy({ it.a("dKeys").size() == 0 }, { it.s("arrivalDate") })).firstOrNull()

    /**
     * The credential of [room]'s lock for [stay] (none: an empty window today), in the SDK's type 0x34 layout
     * (AuthCookie.parseRawData, PacketHeader): format version 1, type 0x34, the lock's serial number; header version 1,
     * the hotel's offset from UTC in quarter hours, flags with a start; the start (check-in) and end (check-out) in
     * quarter hours since 2000-01-01 hotel time; then a 16-byte seal (HMAC-SHA256 under the lock's secret).
     */
    private fun credential(hotel: JsonObject, room: JsonObject, stay: JsonObject?): ByteArray {
        val serial = room.s("lockSerial")!!.toLong()
        fun at(date: String?, time: String?) = LocalDateTime.of(date?.let { LocalDate.parse(it) } ?: LocalDate.now(), LocalTime.parse(time ?: "00:00"))
        fun quarters(t: LocalDateTime) = Duration.between(LocalDateTime.of(2000, 1, 1, 0, 0), t).toMinutes() / 15
        val start = quarters(at(stay?.s("arrivalDate"), stay?.let { hotel.o("registration").s("checkinTime") ?: "14:00" }))
        val end = if (stay == null) start else quarters(at(stay.s("departureDate"), hotel.o("registration").s("checkoutTime") ?: "12:00"))
        val header = ByteBuffer.allocate(17).putShort(1).put(0x34).put(0).putInt(serial.toInt())
            .put(1).put((hotel.o("localization").d("gmtHours") * 4).toInt().toByte()).put(0x08)
            .put((start shr 16).toByte()).putShort(start.toShort()).put((end shr 16).toByte()).putShort(end.toShort()).array()
        val secret = lockSecrets.getOrPut(serial) { ByteArray(32).also { random.nextBytes(it) } }
        return header + Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(header).copyOf(16)
    }

    /**
     * The property credential of [hotel]'s lock system (AuthCookie.readSystemCode): format version 1, type 0x31, the
     * system code; then a 16-byte seal (HMAC-SHA256 under the system's secret).
     */
    private fun propertyCredential(hotel: JsonObject): ByteArray {
        val systemCode = hotel.s("lockSystemCode")?.toLong() ?: 0
        val header = ByteBuffer.allocate(8).putShort(1).put(0x31).put(0).putInt(systemCode.toInt()).array()
        val secret = systemSecrets.getOrPut(systemCode) { ByteArray(32).also { random.nextBytes(it) } }
        return header + Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(header).copyOf(16)
    }

    private fun error(status: Int, code: String, message: String) =
        StubServer.Reply(status, obj("ErrorCode" to code, "Message" to message).toString().toByteArray())

    private companion object {
        /** What the SDK's TRFramework.setAuthorizationCode hashes with a code: its salt, and the PIN the app sets the code with. */
        const val SALT = "AUTH_SALT_PLACEHOLDER"
        const val PIN = "1234"
        const val BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

        fun sha256(b: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(b)
        fun b64(b: ByteArray): String = Base64.getEncoder().encodeToString(b)
        fun unb64(s: String): ByteArray = Base64.getMimeDecoder().decode(s)
        fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }

        /** AES-CBC with PKCS#7 padding, as the SDK's Auth headers and bodies are sealed. */
        fun aes(mode: Int, key: ByteArray, iv: ByteArray, b: ByteArray): ByteArray =
            Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }.doFinal(b)

        fun gzip(b: ByteArray): ByteArray = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(b) } }.toByteArray()
        fun gunzip(b: ByteArray): ByteArray = GZIPInputStream(ByteArrayInputStream(b)).use { it.readBytes() }

        /** A non-negative number as 32 bytes, big-endian. */
        fun BigInteger.bytes32(): ByteArray = toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }

        /** RFC 4648 Base32 without padding (the SDK's AuthCodeDecoder drops the incomplete bits at the end). */
        fun ByteArray.toBase32(): String {
            val out = StringBuilder()
            var buffer = 0
            var bits = 0
            for (b in this) {
                buffer = (buffer shl 8) or (b.toInt() and 0xFF)
                bits += 8
                while (bits >= 5) {
                    bits -= 5
                    out.append(BASE32[(buffer shr bits) and 31])
                }
            }
            if (bits > 0) out.append(BASE32[(buffer shl (5 - bits)) and 31])
            return out.toString()
        }
    }
}
