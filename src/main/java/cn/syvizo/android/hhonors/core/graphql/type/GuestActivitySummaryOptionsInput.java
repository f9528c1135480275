/*
 * Holds the options for a guest activity summary query and turns them into GraphQL input fields.
 * Callers fill a Builder, and build() checks that the two required date strings are set before
 * passing every field to the constructor, after which the object is immutable. When the request is
 * sent, marshaller() walks the fields in a fixed order. It always writes startDate and endDate,
 * and writes each Input-wrapped field only if it was defined. equals and hashCode cover all eight
 * fields, and the hash is computed once and cached in two volatile fields.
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

public final class GuestActivitySummaryOptionsInput implements InputType {
  /**
   * Optional values are wrapped in Input so that an unset field, which is left out of the request,
   * can be told apart from a field set to null, which is written as an explicit null.
   */
  private final Input<Boolean> groupMultiRoomStays;

  private final @NonNull String startDate;

  private final @NonNull String endDate;

  private final Input<List<GuestActivityType>> guestActivityTypes;

  private final Input<List<GuestActivityPointsType>> guestActivityPointsTypes;

  private final Input<String> propCode;

  private final Input<List<StayPepStayStatus>> propStayStatuses;

  private final Input<List<StayPepResStatus>> propResStatuses;

  /**
   * Cached result of hashCode, meaningful only once $hashCodeMemoized is true; transient so Java
   * serialization does not carry the cache over.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * Stores the values as given, with no checks. startDate, endDate and every Input wrapper must be
   * non-null, because the accessors, equals, hashCode and marshaller dereference them.
   * Builder.build checks the two dates, and the Input fields it passes default to Input.absent().
   */
  public GuestActivitySummaryOptionsInput(
      Input<Boolean> groupMultiRoomStays,
      @NonNull String startDate,
      @NonNull String endDate,
      Input<List<GuestActivityType>> guestActivityTypes,
      Input<List<GuestActivityPointsType>> guestActivityPointsTypes,
      Input<String> propCode,
      Input<List<StayPepStayStatus>> propStayStatuses,
      Input<List<StayPepResStatus>> propResStatuses) {
    this.groupMultiRoomStays = groupMultiRoomStays;
    this.startDate = startDate;
    this.endDate = endDate;
    this.guestActivityTypes = guestActivityTypes;
    this.guestActivityPointsTypes = guestActivityPointsTypes;
    this.propCode = propCode;
    this.propStayStatuses = propStayStatuses;
    this.propResStatuses = propResStatuses;
  }

  @Nullable
  public Boolean groupMultiRoomStays() {
    // Returns the unwrapped value, which is null both when the field is absent and when it was set
    // to null, so this accessor cannot tell those two cases apart.
    return groupMultiRoomStays.value;
  }

  @NonNull
  public String startDate() {
    return startDate;
  }

  @NonNull
  public String endDate() {
    return endDate;
  }

  @Nullable
  public List<GuestActivityType> guestActivityTypes() {
    return guestActivityTypes.value;
  }

  @Nullable
  public List<GuestActivityPointsType> guestActivityPointsTypes() {
    return guestActivityPointsTypes.value;
  }

  @Nullable
  public String propCode() {
    return propCode.value;
  }

  @Nullable
  public List<StayPepStayStatus> propStayStatuses() {
    return propStayStatuses.value;
  }

  @Nullable
  public List<StayPepResStatus> propResStatuses() {
    return propResStatuses.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each call returns a new marshaller that reads this object's fields at the moment marshal
    // runs.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Optional fields are written only when defined: an absent one is left out of the request
        // entirely, while a defined null is written as null.
        if (groupMultiRoomStays.defined) {
          writer.writeBoolean("groupMultiRoomStays", groupMultiRoomStays.value);
        }
        // The two required dates are written unconditionally, in their declaration position, so
        // the written order matches the field order.
        writer.writeString("startDate", startDate);
        writer.writeString("endDate", endDate);
        if (guestActivityTypes.defined) {
          // A defined but null list is written as null. Otherwise each enum element is written as
          // its rawValue string (for example UPCOMING becomes "upcoming"), and a null element
          // becomes a null item.
          writer.writeList("guestActivityTypes", guestActivityTypes.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (GuestActivityType $item : guestActivityTypes.value) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (guestActivityPointsTypes.defined) {
          writer.writeList("guestActivityPointsTypes", guestActivityPointsTypes.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (GuestActivityPointsType $item : guestActivityPointsTypes.value) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (propCode.defined) {
          writer.writeString("propCode", propCode.value);
        }
        // Both status lists follow the same pattern as guestActivityTypes: a null list is written
        // as null, and each element is written by its rawValue.
        if (propStayStatuses.defined) {
          writer.writeList("propStayStatuses", propStayStatuses.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (StayPepStayStatus $item : propStayStatuses.value) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (propResStatuses.defined) {
          writer.writeList("propResStatuses", propResStatuses.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (StayPepResStatus $item : propResStatuses.value) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GuestActivitySummaryOptionsInput) {
      GuestActivitySummaryOptionsInput that = (GuestActivitySummaryOptionsInput) o;
      // Compares the Input wrappers themselves, not just their values, so equality follows Input's
      // own equals.
      return this.groupMultiRoomStays.equals(that.groupMultiRoomStays)
       && this.startDate.equals(that.startDate)
       && this.endDate.equals(that.endDate)
       && this.guestActivityTypes.equals(that.guestActivityTypes)
       && this.guestActivityPointsTypes.equals(that.guestActivityPointsTypes)
       && this.propCode.equals(that.propCode)
       && this.propStayStatuses.equals(that.propStayStatuses)
       && this.propResStatuses.equals(that.propResStatuses);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes the hash lazily on first use; if two threads race, both compute and store the same
    // value.
    if (!$hashCodeMemoized) {
      // Uses multiply-then-xor mixing. h starts at 1, becomes 1000003 after the first multiply,
      // and is then xored with the hash of groupMultiRoomStays. Each later field repeats the
      // multiply and the xor, and int overflow simply wraps.
      int h = 1;
      h *= 1000003;
      h ^= groupMultiRoomStays.hashCode();
      h *= 1000003;
      h ^= startDate.hashCode();
      h *= 1000003;
      h ^= endDate.hashCode();
      h *= 1000003;
      h ^= guestActivityTypes.hashCode();
      h *= 1000003;
      h ^= guestActivityPointsTypes.hashCode();
      h *= 1000003;
      h ^= propCode.hashCode();
      h *= 1000003;
      h ^= propStayStatuses.hashCode();
      h *= 1000003;
      h ^= propResStatuses.hashCode();
      // The hash is stored before the flag is set, and both fields are volatile, so a thread that
      // sees the flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable builder. Optional fields start as Input.absent(), so any field that is never set is
   * omitted from the request; the required dates start as null until they are set.
   */
  public static final class Builder {
    private Input<Boolean> groupMultiRoomStays = Input.absent();

    private @NonNull String startDate;

    private @NonNull String endDate;

    private Input<List<GuestActivityType>> guestActivityTypes = Input.absent();

    private Input<List<GuestActivityPointsType>> guestActivityPointsTypes = Input.absent();

    private Input<String> propCode = Input.absent();

    private Input<List<StayPepStayStatus>> propStayStatuses = Input.absent();

    private Input<List<StayPepResStatus>> propResStatuses = Input.absent();

    /**
     * Input.fromNullable marks the field as defined even when the argument is null, so passing
     * null sends an explicit null instead of omitting the field.
     */
    public Builder groupMultiRoomStays(@Nullable Boolean groupMultiRoomStays) {
      this.groupMultiRoomStays = Input.fromNullable(groupMultiRoomStays);
      return this;
    }

    /**
     * Takes the wrapper as is, so passing Input.absent() returns the field to being omitted; a
     * null wrapper is rejected by Utils.checkNotNull.
     */
    public Builder groupMultiRoomStaysInput(@NonNull Input<Boolean> groupMultiRoomStays) {
      this.groupMultiRoomStays = Utils.checkNotNull(groupMultiRoomStays, "groupMultiRoomStays == null");
      return this;
    }

    /**
     * Nothing is checked here; a null or unset startDate is only rejected when build() runs.
     */
    public Builder startDate(@NonNull String startDate) {
      this.startDate = startDate;
      return this;
    }

    public Builder endDate(@NonNull String endDate) {
      this.endDate = endDate;
      return this;
    }

    public Builder guestActivityTypes(@Nullable List<GuestActivityType> guestActivityTypes) {
      this.guestActivityTypes = Input.fromNullable(guestActivityTypes);
      return this;
    }

    public Builder guestActivityTypesInput(@NonNull Input<List<GuestActivityType>> guestActivityTypes) {
      this.guestActivityTypes = Utils.checkNotNull(guestActivityTypes, "guestActivityTypes == null");
      return this;
    }

    public Builder guestActivityPointsTypes(@Nullable List<GuestActivityPointsType> guestActivityPointsTypes) {
      this.guestActivityPointsTypes = Input.fromNullable(guestActivityPointsTypes);
      return this;
    }

    public Builder guestActivityPointsTypesInput(@NonNull Input<List<GuestActivityPointsType>> guestActivityPointsTypes) {
      this.guestActivityPointsTypes = Utils.checkNotNull(guestActivityPointsTypes, "guestActivityPointsTypes == null");
      return this;
    }

    public Builder propCode(@Nullable String propCode) {
      this.propCode = Input.fromNullable(propCode);
      return this;
    }

    public Builder propCodeInput(@NonNull Input<String> propCode) {
      this.propCode = Utils.checkNotNull(propCode, "propCode == null");
      return this;
    }

    public Builder propStayStatuses(@Nullable List<StayPepStayStatus> propStayStatuses) {
      this.propStayStatuses = Input.fromNullable(propStayStatuses);
      return this;
    }

    public Builder propStayStatusesInput(@NonNull Input<List<StayPepStayStatus>> propStayStatuses) {
      this.propStayStatuses = Utils.checkNotNull(propStayStatuses, "propStayStatuses == null");
      return this;
    }

    public Builder propResStatuses(@Nullable List<StayPepResStatus> propResStatuses) {
      this.propResStatuses = Input.fromNullable(propResStatuses);
      return this;
    }

    public Builder propResStatusesInput(@NonNull Input<List<StayPepResStatus>> propResStatuses) {
      this.propResStatuses = Utils.checkNotNull(propResStatuses, "propResStatuses == null");
      return this;
    }

    /**
     * Checks only the two dates and throws with the given message if either is null. The Input
     * fields cannot be null, because they start absent and the ...Input setters reject null.
     */
    public GuestActivitySummaryOptionsInput build() {
      Utils.checkNotNull(startDate, "startDate == null");
      Utils.checkNotNull(endDate, "endDate == null");
      return new GuestActivitySummaryOptionsInput(groupMultiRoomStays, startDate, endDate, guestActivityTypes, guestActivityPointsTypes, propCode, propStayStatuses, propResStatuses);
    }
  }
}
