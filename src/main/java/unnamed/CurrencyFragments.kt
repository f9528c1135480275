package unnamed

/**
 * The currency pieces spliced into the shop queries. Only a CNY or USD display sends
 * $displayCurrency (the request variables carry it in exactly those cases); the local currency,
 * or no currency type, adds nothing, so the query declares and uses no extra variable.
 */
object CurrencyFragments {

    private fun converts(currType: CurrencyType?) = currType == CurrencyType.CNY || currType == CurrencyType.USD

    /** The variable declaration, for the query's variable list. */
    fun declaration(currType: CurrencyType?): String =
        if (converts(currType)) "\$displayCurrency: String," else ""

    /** The argument that passes the variable on; valid both as a field argument and inside input. */
    fun argument(currType: CurrencyType?): String =
        if (converts(currType)) "displayCurrency: \$displayCurrency," else ""
}
