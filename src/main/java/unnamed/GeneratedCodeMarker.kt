/*
 * Shares a plain lock object and a fixed message against direct use.
 */
package unnamed

val LOCK = Any()
const val USAGE_MESSAGE =
  "This class is used only by the plugin in generated code and should not be used directly. Use corresponding factory functions instead"
