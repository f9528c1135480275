/*
 * A serializer exposing child serializers, empty by default, plus required type-parameter
 * serializers.
 */
package unnamed

@ExperimentalMarker
interface ChildSerializersProvider<T> : Serializer<T> {
    fun getChildSerializers(): Array<Serializer<*>> = EMPTY_SERIALIZERS

    fun getTypeParametersSerializers(): Array<Serializer<*>>
}
