/*
 * Immutable label container built from a collection of labels; EMPTY wraps an empty list, and
 * empty() returns that one shared instance.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.Collection;
import java.util.Collections;

@AutoValue
@ImmutableValue
public abstract class LabelSet implements LabelContainer {
  public static final LabelSet EMPTY = new AutoValue_LabelSet(Collections.emptyList());

  public static LabelSet of(Collection<Label> labels) {
    return new AutoValue_LabelSet(labels);
  }

  public static LabelSet empty() {
    return EMPTY;
  }
}
