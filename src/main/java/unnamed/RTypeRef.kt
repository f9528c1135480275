/*
 * A serializable type reference whose optional ofType nests another RTypeRef, forming a chain.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.apollographql.apollo.ast.introspection.RTypeRef")
class RTypeRef(
    val kind: RTypeKind,
    val name: String? = null,
    val ofType: RTypeRef? = null,
)
