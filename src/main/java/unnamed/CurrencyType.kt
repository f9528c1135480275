package unnamed

/** How prices are shown: in each hotel's own currency, or converted to CNY or USD. */
enum class CurrencyType {
    LOCAL,
    CNY,
    USD,
}
