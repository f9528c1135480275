package unnamed

/**
 * The answer of Alipay's payV2: resultStatus ("9000" paid, "6001" left by the user, ...), the
 * signed result and a memo.
 */
class AlipayResult(raw: Map<String, String>) {
    val resultStatus: String? = raw["resultStatus"]
    val result: String? = raw["result"]
    val memo: String? = raw["memo"]

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
