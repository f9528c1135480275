/*
 * Holds the three optional fields of a GraphQL reservation comment input and writes them out
 * through Apollo's marshaller. Each field is wrapped in Input. A field left absent is skipped
 * entirely, while a field set to null is written as an explicit null. Instances come from Builder,
 * whose fields start absent. Equality and hashing compare the three wrappers, and the hash is
 * computed once and then cached.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

public final class ReservationExternalCommentInput implements InputType {
  private final Input<List<String>> comments;

  private final Input<Integer> sequenceNumber;

  private final Input<String> subject;

  /**
   * Cached hash; volatile so other threads see the stored value, and if two threads race both
   * compute the same number, so recomputation is harmless.
   */
  private volatile transient int hashCode;

  private volatile transient boolean hashCodeMemoized;

  public ReservationExternalCommentInput(Input<List<String>> comments, Input<Integer> sequenceNumber,
      Input<String> subject) {
    this.comments = comments;
    this.sequenceNumber = sequenceNumber;
    this.subject = subject;
  }

  @Nullable
  public List<String> comments() {
    return this.comments.value;
  }

  @Nullable
  public Integer sequenceNumber() {
    return this.sequenceNumber.value;
  }

  @Nullable
  public String subject() {
    return this.subject.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Only a defined field reaches the writer; an absent one adds no key to the output at all.
        if (comments.defined) {
          // A defined but null list is written as an explicit null instead of being iterated,
          // which would throw.
          writer.writeList("comments", comments.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Elements are written as strings in list order.
              for (String $item : comments.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (sequenceNumber.defined) {
          writer.writeInt("sequenceNumber", sequenceNumber.value);
        }
        if (subject.defined) {
          writer.writeString("subject", subject.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationExternalCommentInput) {
      ReservationExternalCommentInput that = (ReservationExternalCommentInput) o;
      return this.comments.equals(that.comments)
       && this.sequenceNumber.equals(that.sequenceNumber)
       && this.subject.equals(that.subject);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fields are final, so the first computed hash stays valid for the object's lifetime.
    if (!hashCodeMemoized) {
      int h = 1;
      // Multiplying before each XOR makes field order matter, so swapping two equal-hash values
      // between fields changes the result.
      h *= 1000003;
      h ^= comments.hashCode();
      h *= 1000003;
      h ^= sequenceNumber.hashCode();
      h *= 1000003;
      h ^= subject.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  public static final class Builder {
    /**
     * Defaults are absent, so a field never set on the builder is omitted from the marshalled
     * output.
     */
    private Input<List<String>> comments = Input.absent();

    private Input<Integer> sequenceNumber = Input.absent();

    private Input<String> subject = Input.absent();

    /**
     * Input.fromNullable marks the field defined even for null, so passing null sends an explicit
     * null rather than omitting the field.
     */
    public Builder comments(@Nullable List<String> comments) {
      this.comments = Input.fromNullable(comments);
      return this;
    }

    /**
     * Accepts a prepared Input, which lets a caller reset the field to Input.absent(); a null
     * reference is rejected by checkNotNull.
     */
    public Builder commentsInput(@NonNull Input<List<String>> comments) {
      this.comments = Utils.checkNotNull(comments, "comments == null");
      return this;
    }

    public Builder sequenceNumber(@Nullable Integer sequenceNumber) {
      this.sequenceNumber = Input.fromNullable(sequenceNumber);
      return this;
    }

    public Builder sequenceNumberInput(@NonNull Input<Integer> sequenceNumber) {
      this.sequenceNumber = Utils.checkNotNull(sequenceNumber, "sequenceNumber == null");
      return this;
    }

    public Builder subject(@Nullable String subject) {
      this.subject = Input.fromNullable(subject);
      return this;
    }

    public Builder subjectInput(@NonNull Input<String> subject) {
      this.subject = Utils.checkNotNull(subject, "subject == null");
      return this;
    }

    /**
     * No validation happens here, because every field is optional.
     */
    public ReservationExternalCommentInput build() {
      return new ReservationExternalCommentInput(comments, sequenceNumber, subject);
    }
  }
}
