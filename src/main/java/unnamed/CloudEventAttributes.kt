package unnamed

/**
 * Attribute keys for CloudEvents.
 */
public object CloudEventAttributes {
    /** Key for the source of the event. */
    @SemanticAttribute
    public const val EVENT_SOURCE: String = "cloudevents.event_source"

    /** Key for the type of the event. */
    @SemanticAttribute
    public const val EVENT_TYPE: String = "cloudevents.event_type"

    /** Key for the subject of the event. */
    @SemanticAttribute
    public const val EVENT_SUBJECT: String = "cloudevents.event_subject"

    /** Key for the identifier of the event. */
    @SemanticAttribute
    public const val EVENT_ID: String = "cloudevents.event_id"

    /** Key for the CloudEvents specification version used by the event. */
    @SemanticAttribute
    public const val EVENT_SPEC_VERSION: String = "cloudevents.event_spec_version"
}
