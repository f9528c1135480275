/*
 * Converts between PackageMetadata and InstrumentationScopeSource both ways, carrying name,
 * version, description and attributes through AttributesMapper.
 */
package unnamed

fun PackageMetadata.toInstrumentationScope(): InstrumentationScopeSource {
    val scope = this
    return with(InstrumentationScopeSource.create(scope.name)) {
        // A null version or description leaves the builder's value unset instead of assigning
        // null.
        scope.version?.let { version = it }
        scope.description?.let { description = it }
        attributes = AttributesMapper.toAttributes(scope.attributes)
        build()
    }
}

fun InstrumentationScopeSource.toScopeData(): PackageMetadata =
    DefaultPackageMetadata(
        name = name,
        version = version,
        description = description,
        attributes = AttributesMapper.toMap(attributes)
    )
