/*
 * Holds a mutable payload paired with an Int type, which defaults to 1, and data, which defaults
 * to Unit.
 */
package unnamed

class TypedPayload(
    var type: Int = 1,
    var data: Any = Unit,
)
