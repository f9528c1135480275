/*
 * Holds one shared label string, "Morph", in a singleton object.
 */
package unnamed

object MorphLabels {
  val label: String = "Morph"
}
