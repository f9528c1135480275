package unnamed

/** The signed-in state of the member. */
typealias LoginState = AccountHelper
