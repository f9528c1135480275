/*
 * Holds a stay's comments as a GraphQL input object for Apollo's marshalling. It has a list of
 * external comment inputs and a free-text general info string, and both are optional Input
 * wrappers. The nested Builder starts both absent. marshaller() writes the list by delegating each
 * element to that element's own marshaller. equals and the memoized hashCode compare and hash both
 * fields.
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

public final class ReservationStayCommentsInput implements InputType {
  private final Input<List<ReservationExternalCommentInput>> externalComments;

  private final Input<String> generalInfo;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Callers must pass non-null wrappers, since equals, hashCode and the marshaller dereference
   * both; the builder's defaults and setters keep them non-null.
   */
  public ReservationStayCommentsInput(Input<List<ReservationExternalCommentInput>> externalComments,
      Input<String> generalInfo) {
    this.externalComments = externalComments;
    this.generalInfo = generalInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationStayCommentsInput) {
      ReservationStayCommentsInput that = (ReservationStayCommentsInput) o;
      return this.externalComments.equals(that.externalComments)
       && this.generalInfo.equals(that.generalInfo);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on first call and cached; the value is written before the volatile flag so a thread
    // seeing the flag also sees the hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= externalComments.hashCode();
      h *= 1000003;
      h ^= generalInfo.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public @Nullable List<ReservationExternalCommentInput> externalComments() {
    return this.externalComments.value;
  }

  public @Nullable String generalInfo() {
    return this.generalInfo.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Three cases: never set omits the key; set to null calls writeList with a null
        // ListWriter, sending an explicit null; set to a list writes each element in list order.
        if (externalComments.defined) {
          writer.writeList("externalComments", externalComments.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ReservationExternalCommentInput $item : externalComments.value) {
                // A null element becomes a null entry, so a two-item list whose second item is
                // null writes one object followed by one null.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (generalInfo.defined) {
          writer.writeString("generalInfo", generalInfo.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<List<ReservationExternalCommentInput>> externalComments = Input.absent();

    private Input<String> generalInfo = Input.absent();

    public Builder externalComments(@Nullable List<ReservationExternalCommentInput> externalComments) {
      // Input.fromNullable marks the field defined even for null, so passing null sends an
      // explicit null rather than leaving the key out.
      this.externalComments = Input.fromNullable(externalComments);
      return this;
    }

    public Builder externalCommentsInput(@NonNull Input<List<ReservationExternalCommentInput>> externalComments) {
      this.externalComments = Utils.checkNotNull(externalComments, "externalComments == null");
      return this;
    }

    public Builder generalInfo(@Nullable String generalInfo) {
      this.generalInfo = Input.fromNullable(generalInfo);
      return this;
    }

    public Builder generalInfoInput(@NonNull Input<String> generalInfo) {
      this.generalInfo = Utils.checkNotNull(generalInfo, "generalInfo == null");
      return this;
    }

    public ReservationStayCommentsInput build() {
      return new ReservationStayCommentsInput(externalComments, generalInfo);
    }
  }
}
