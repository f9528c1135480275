package unnamed

/** The signed-in account and its session, under the name most screens use. */
typealias AccountManager = AccountHelper
