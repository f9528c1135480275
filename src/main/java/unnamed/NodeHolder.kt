/*
 * Holds a list of nodes that callers remove by type. Each extract call narrows nodes, and
 * logRemaining fails if any are left, so it belongs after the extractions.
 */
package unnamed

class NodeHolder(var nodes: List<AstNode>) {
  fun logRemaining() {
    check(nodes.isEmpty()) { "Remaining nodes: $nodes" }
  }

  inline fun <reified T : AstNode> extractNodes(): List<T> {
    val (extracted, remaining) = nodes.partition { it is T }
    nodes = remaining
    return extracted as List<T>
  }

  inline fun <reified T : AstNode> extractSingle(): T? {
    val (extracted, remaining) = nodes.partition { it is T }
    nodes = remaining
    // Fails when more than one node matches, after the matches are already removed.
    check(extracted.size <= 1)

    return extracted.firstOrNull() as T?
  }
}
