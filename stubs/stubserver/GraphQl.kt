/*
 * Stands in for the backend's GraphQL endpoints (app-middleware/graphql and v4/graphql): runs an
 * operation's fields against Backend's data and returns only the fields that the operation asks for.
 */
package stubserver

import com.apollographql.apollo.ast.GQLBooleanValue
import com.apollographql.apollo.ast.GQLEnumValue
import com.apollographql.apollo.ast.GQLField
import com.apollographql.apollo.ast.GQLFloatValue
import com.apollographql.apollo.ast.GQLFragmentDefinition
import com.apollographql.apollo.ast.GQLFragmentSpread
import com.apollographql.apollo.ast.GQLInlineFragment
import com.apollographql.apollo.ast.GQLIntValue
import com.apollographql.apollo.ast.GQLListValue
import com.apollographql.apollo.ast.GQLObjectValue
import com.apollographql.apollo.ast.GQLOperationDefinition
import com.apollographql.apollo.ast.GQLSelection
import com.apollographql.apollo.ast.GQLStringValue
import com.apollographql.apollo.ast.GQLValue
import com.apollographql.apollo.ast.GQLVariableValue
import com.apollographql.apollo.ast.parseAsGQLDocument
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class GraphQl(private val backend: Backend, private val token: String?) {
    private var fragments = emptyMap<String, GQLFragmentDefinition>()
    private var variables = JsonObject()

    /** Answers a request body {operationName, query, variables} with {data, errors}. */
    fun execute(body: JsonObject): JsonObject {
        val doc = body.s("query").orEmpty().parseAsGQLDocument().getOrThrow()
        fragments = doc.definitions.filterIsInstance<GQLFragmentDefinition>().associateBy { it.name }
        val ops = doc.definitions.filterIsInstance<GQLOperationDefinition>()
        val op = ops.firstOrNull { it.name == body.s("operationName") } ?: ops.first()
        variables = body.o("variables")
        val data = JsonObject()
        val errors = JsonArray()
        for (f in fields(op.selections)) {
            val value = try {
                backend.root(f.name, args(f), token)
            } catch (e: Fault) {
                errors.add(e.graphQlError(f.alias ?: f.name))
                null
            }
            data.add(f.alias ?: f.name, project(value, f.selections, f.name))
        }
        return JsonObject().apply {
            add("data", data)
            if (errors.size() > 0) add("errors", errors)
        }
    }

    private fun fields(selections: List<GQLSelection>): List<GQLField> = selections.flatMap {
        when (it) {
            is GQLField -> listOf(it)
            is GQLFragmentSpread -> fields(fragments[it.name]?.selections.orEmpty())
            is GQLInlineFragment -> fields(it.selections)
            else -> emptyList()
        }
    }

    private fun args(f: GQLField) = JsonObject().apply { f.arguments.forEach { add(it.name, value(it.value)) } }

    private fun value(v: GQLValue): JsonElement = when (v) {
        is GQLVariableValue -> variables.get(v.name) ?: JsonNull.INSTANCE
        is GQLIntValue -> JsonPrimitive(v.value.toLong())
        is GQLFloatValue -> JsonPrimitive(v.value.toDouble())
        is GQLStringValue -> JsonPrimitive(v.value)
        is GQLBooleanValue -> JsonPrimitive(v.value)
        is GQLEnumValue -> JsonPrimitive(v.value)
        is GQLListValue -> JsonArray().apply { v.values.forEach { add(value(it)) } }
        is GQLObjectValue -> JsonObject().apply { v.fields.forEach { add(it.name, value(it.value)) } }
        else -> JsonNull.INSTANCE
    }

    /**
     * Keeps the selected fields of [v], the value of field [name]; a field that the data lacks is asked of
     * Backend.field, and __typename is the data's own or else the field's name capitalised.
     */
    private fun project(v: JsonElement?, selections: List<GQLSelection>, name: String): JsonElement = when {
        v == null || v.isJsonNull -> JsonNull.INSTANCE
        selections.isEmpty() -> v
        v.isJsonArray -> JsonArray().apply { v.asJsonArray.forEach { add(project(it, selections, name)) } }
        v.isJsonObject -> JsonObject().apply {
            fields(selections).forEach { f ->
                add(f.alias ?: f.name, if (f.name == "__typename") v.asJsonObject["__typename"] ?: JsonPrimitive(name.replaceFirstChar { it.uppercase() })
                else project(backend.field(v.asJsonObject, f.name, args(f)), f.selections, f.name))
            }
        }
        else -> v
    }
}
