/*
 * Holds the shared string constant "type" as one top-level value.
 */
package unnamed

const val TYPE: String = "type"
