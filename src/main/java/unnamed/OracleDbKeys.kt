/*
 * Groups database attribute key names as compile-time string constants, each tagged with the same
 * marker annotation, so callers share one spelling.
 */
package unnamed

public object OracleDbKeys {
    @AttributeMarker
    public const val NAME_KEY: String = "oracle.db.name"

    @AttributeMarker
    public const val PDB_KEY: String = "oracle.db.pdb"

    @AttributeMarker
    public const val INSTANCE_NAME_KEY: String = "oracle.db.instance.name"

    @AttributeMarker
    public const val SERVICE_KEY: String = "oracle.db.service"

    @AttributeMarker
    public const val DOMAIN_KEY: String = "oracle.db.domain"
}
