/*
 * Serializable description of a named type: its kind, optional lists of fields, interfaces,
 * possible types, enum values and input fields. The description defaults to Optional.Absent, so a
 * missing value differs from an explicit null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class RTypeFull(
    val kind: RTypeKind,
    val name: String,
    val description: Optional<String?> = Optional.Absent,
    val fields: List<RTypeField>? = null,
    val interfaces: List<RTypeRef>? = null,
    val possibleTypes: List<RTypeRef>? = null,
    val enumValues: List<REnumValue>? = null,
    val inputFields: List<RInputField>? = null,
    val specifiedByURL: String? = null,
    val isOneOf: Boolean? = null,
) {
    override fun toString() = "$kind - $name"
}
