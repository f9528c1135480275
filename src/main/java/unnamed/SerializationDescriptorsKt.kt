/*
 * Chooses how JSON encoding writes a structure from its serial descriptor. It looks through
 * contextual and inline wrappers to find the real map key type.
 */
package unnamed

fun SerialDescriptor.resolveDescriptor(module: SerializersModule): SerialDescriptor {
    return when {
        // A contextual descriptor is replaced by the one registered in the module, resolved again.
        // With no registration, the contextual descriptor itself is kept.
        kind == SerialKind.CONTEXTUAL -> module.getContextualDescriptor(this)
            ?.resolveDescriptor(module) ?: this
        // An inline class is unwrapped to its single element.
        isInline -> getElementDescriptor(0).resolveDescriptor(module)
        else -> this
    }
}

public inline fun <T, R1 : T, R2 : T> Json.selectMapMode(
    mapDescriptor: SerialDescriptor,
    ifMap: () -> R1, ifList: () -> R2
): T {
    val keyDescriptor = mapDescriptor.getElementDescriptor(0).resolveDescriptor(serializersModule)
    val keyKind = keyDescriptor.kind
    // Primitive or enum keys take the map path. Any other key kind throws unless
    // allowStructuredMapKeys is set, and then takes the list path.
    return if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) ifMap() else {
        if (!configuration.allowStructuredMapKeys) throw InvalidKeyKindException(keyDescriptor)
        ifList()
    }
}

fun Json.switchMode(desc: SerialDescriptor): WriteMode {
    return when (desc.kind) {
        is PolymorphicKind -> WriteMode.POLY_OBJ
        StructureKind.LIST -> WriteMode.LIST
        StructureKind.MAP -> selectMapMode(desc, { WriteMode.MAP }, { WriteMode.LIST })
        else -> WriteMode.OBJ
    }
}
