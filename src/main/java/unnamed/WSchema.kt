/*
 * Holds an introspection schema in serializable form: type and directive definitions, the query
 * root type, and optional mutation and subscription roots.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.apollographql.apollo.ast.introspection.WSchema")
public class WSchema(
    public val description: String?,
    public val types: List<TypeDefinition>,
    public val queryType: TypeReference,
    public val mutationType: TypeReference?,
    public val subscriptionType: TypeReference?,
    public val directives: List<DirectiveDefinition>,
)
