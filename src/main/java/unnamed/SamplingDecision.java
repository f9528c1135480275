/*
 * Immutable value type that pairs a SamplingMode with Attributes, with the concrete class
 * generated by AutoValue. The three shared constants cover the modes named here with empty
 * attributes. Callers that need no attributes can reuse them instead of allocating.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import io.opentelemetry.api.common.Attributes;

@TypeAnnotation6
@AutoValue
public abstract class SamplingDecision implements SamplingOutcome {
    public static final SamplingOutcome RECORD_AND_SAMPLE =
            createWithDefaultAttributes(SamplingMode.RECORD_AND_SAMPLE);

    public static final SamplingOutcome DROP =
            createWithDefaultAttributes(SamplingMode.DROP);

    public static final SamplingOutcome RECORD_ONLY =
            createWithDefaultAttributes(SamplingMode.RECORD_ONLY);

    /**
     * Use this when attributes must travel with the decision. Otherwise prefer one of the
     * constants.
     */
    public static SamplingOutcome create(final SamplingMode decision, final Attributes attributes) {
        return new AutoValue_SamplingDecision(decision, attributes);
    }

    public static SamplingOutcome createWithDefaultAttributes(final SamplingMode decision) {
        return new AutoValue_SamplingDecision(decision, EmptyAttributes.EMPTY);
    }

    @Override
    public abstract SamplingMode getDecision();

    @Override
    public abstract Attributes getAttributes();
}
