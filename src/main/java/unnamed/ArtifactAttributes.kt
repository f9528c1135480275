package unnamed

/**
 * Each key is a const val, so it is inlined where used. Renaming a key means recompiling its
 * callers, and keys already stored keep the old string.
 */
object ArtifactAttributes {
    /**
     * The filename of the artifact's attestation.
     */
    @AttributeMarker
    const val ARTIFACT_ATTESTATION_FILENAME: String = "artifact.attestation.filename"

    /**
     * The hash of the artifact's attestation.
     */
    @AttributeMarker
    const val ARTIFACT_ATTESTATION_HASH: String = "artifact.attestation.hash"

    /**
     * The id of the artifact's attestation.
     */
    @AttributeMarker
    const val ARTIFACT_ATTESTATION_ID: String = "artifact.attestation.id"

    /**
     * The file name of the artifact.
     */
    @AttributeMarker
    const val ARTIFACT_FILENAME: String = "artifact.filename"

    /**
     * The hash of the artifact file.
     */
    @AttributeMarker
    const val ARTIFACT_HASH: String = "artifact.hash"

    /**
     * The package URL of the artifact.
     */
    @AttributeMarker
    const val ARTIFACT_PURL: String = "artifact.purl"

    /**
     * The version of the artifact.
     */
    @AttributeMarker
    const val ARTIFACT_VERSION: String = "artifact.version"
}
