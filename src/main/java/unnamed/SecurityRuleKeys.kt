package unnamed

/**
 * Attribute key strings; the values are what get recorded, so changing one changes the emitted
 * key.
 */
object SecurityRuleKeys {
    @AttributeKeyMarker
    const val CATEGORY: String = "security_rule.category"

    @AttributeKeyMarker
    const val DESCRIPTION: String = "security_rule.description"

    @AttributeKeyMarker
    const val LICENSE: String = "security_rule.license"

    /**
     * The name of the security rule.
     */
    @AttributeKeyMarker
    const val NAME: String = "security_rule.name"

    @AttributeKeyMarker
    const val REFERENCE: String = "security_rule.reference"

    /**
     * The name of the ruleset containing the security rule.
     */
    @AttributeKeyMarker
    const val RULESET_NAME: String = "security_rule.ruleset.name"

    /**
     * A rule ID that is unique within the scope of a set or group of agents, observers, other security tools.
     */
    @AttributeKeyMarker
    const val UUID: String = "security_rule.uuid"

    /**
     * The version / revision of the rule being used for analysis.
     */
    @AttributeKeyMarker
    const val VERSION: String = "security_rule.version"

}
