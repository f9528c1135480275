package cn.syvizo.android.hhonors.core.work

/**
 * Why a background job failed. Workers put the cause's ordinal into their output data under
 * "int_failure_cause"; screens read it back to pick the message they show.
 */
object WorkFailure {
    enum class FailureCause { UNKNOWN, TIMEOUT, NETWORK, HTTP, GRAPHQL, TOKEN }
}
