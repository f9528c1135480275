package unnamed

import okhttp3.ExperimentalOkHttpApi
import okhttp3.Headers

/**
 * Maps a request's method, path and headers to the response for it.
 */
@ExperimentalOkHttpApi
internal class RecordedExchange(
  val method: String,
  val path: String,
  val headers: Headers,
  val response: ExchangeResponse,
)
