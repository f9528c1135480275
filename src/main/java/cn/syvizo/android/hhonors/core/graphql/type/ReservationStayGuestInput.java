/*
 * Holds the guest details for a stay reservation as an immutable GraphQL input object and writes
 * them out field by field through an Apollo InputFieldWriter. Instances are built with the nested
 * Builder, which requires addresses and name and starts every other field as absent. Absent
 * optional fields are skipped when marshalling, while fields that were set to null are written as
 * explicit nulls. Nested address, email, phone and name inputs are written through their own
 * marshallers. Equality and a cached hash cover all seven fields.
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

public final class ReservationStayGuestInput implements InputType {
  /**
   * Required list, so it is kept as a plain List rather than an Input, and marshal iterates it
   * unconditionally.
   */
  @NonNull private final List<ReservationStayAddressInput> addresses;

  /**
   * Optional fields are wrapped in Input so that "not sent" (absent) can be told apart from "sent
   * as null".
   */
  private final Input<List<ReservationStayEmailInput>> emails;

  private final Input<Long> guestId;

  private final Input<String> hhonorsNumber;

  @NonNull private final ReservationStandardNameInput name;

  private final Input<List<ReservationStayPhoneInput>> phones;

  private final Input<ReservationTier> tier;

  /**
   * Cache for hashCode; transient keeps it out of serialized state, and volatile lets other
   * threads see it once it is published.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every Input argument must be non-null, because marshal, equals and hashCode read its fields
   * directly; the Builder supplies Input.absent() defaults to meet this.
   */
  public ReservationStayGuestInput(@NonNull List<ReservationStayAddressInput> addresses,
      Input<List<ReservationStayEmailInput>> emails, Input<Long> guestId,
      Input<String> hhonorsNumber, @NonNull ReservationStandardNameInput name,
      Input<List<ReservationStayPhoneInput>> phones, Input<ReservationTier> tier) {
    this.addresses = addresses;
    this.emails = emails;
    this.guestId = guestId;
    this.hhonorsNumber = hhonorsNumber;
    this.name = name;
    this.phones = phones;
    this.tier = tier;
  }

  @NonNull
  public List<ReservationStayAddressInput> addresses() {
    return addresses;
  }

  @Nullable
  public List<ReservationStayEmailInput> emails() {
    // Unwraps the Input, so this returns null both when emails was never set and when it was set
    // to null.
    return emails.value;
  }

  @Nullable
  public Long guestId() {
    return guestId.value;
  }

  @Nullable
  public String hhonorsNumber() {
    return hhonorsNumber.value;
  }

  @NonNull
  public ReservationStandardNameInput name() {
    return name;
  }

  @Nullable
  public List<ReservationStayPhoneInput> phones() {
    return phones.value;
  }

  @Nullable
  public ReservationTier tier() {
    return tier.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Always written; each null element becomes a null list entry, and a non-null element is
        // written through its own marshaller.
        writer.writeList("addresses", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (ReservationStayAddressInput $item : addresses) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        // An absent field is left out entirely, so the server receives no key for it.
        if (emails.defined) {
          // A defined but null value passes a null ListWriter, which writes "emails" as an
          // explicit null rather than an empty list.
          writer.writeList("emails", emails.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ReservationStayEmailInput $item : emails.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (guestId.defined) {
          // Sent as the BIGINT custom scalar, so the writer's custom adapter for that type does
          // the conversion of the Long.
          writer.writeCustom("guestId", CustomType.BIGINT, guestId.value != null ? guestId.value : null);
        }
        if (hhonorsNumber.defined) {
          writer.writeString("hhonorsNumber", hhonorsNumber.value);
        }
        // Name is required and non-null after build(), so it is written without a defined check.
        writer.writeObject("name", name.marshaller());
        if (phones.defined) {
          writer.writeList("phones", phones.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ReservationStayPhoneInput $item : phones.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (tier.defined) {
          // The enum is sent as its raw string, for example a tier value is written by its
          // rawValue(), and a defined null tier is written as null.
          writer.writeString("tier", tier.value != null ? tier.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationStayGuestInput) {
      ReservationStayGuestInput that = (ReservationStayGuestInput) o;
      // Compares the Input wrappers themselves rather than their unwrapped values, field by field
      // in declaration order.
      return this.addresses.equals(that.addresses)
       && this.emails.equals(that.emails)
       && this.guestId.equals(that.guestId)
       && this.hhonorsNumber.equals(that.hhonorsNumber)
       && this.name.equals(that.name)
       && this.phones.equals(that.phones)
       && this.tier.equals(that.tier);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on the first call and then cached; all fields are final, so the cached value stays
    // valid.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and XORs in the next field's hash, so field order affects
      // the result.
      int h = 1;
      h *= 1000003;
      h ^= addresses.hashCode();
      h *= 1000003;
      h ^= emails.hashCode();
      h *= 1000003;
      h ^= guestId.hashCode();
      h *= 1000003;
      h ^= hhonorsNumber.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= phones.hashCode();
      h *= 1000003;
      h ^= tier.hashCode();
      // The hash is stored before the flag is set, so a thread that sees the flag as true also
      // sees the finished value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable builder; addresses and name start as null and must be set before build(), while the
   * optional fields default to Input.absent().
   */
  public static final class Builder {
    @NonNull private List<ReservationStayAddressInput> addresses;

    private Input<List<ReservationStayEmailInput>> emails = Input.absent();

    private Input<Long> guestId = Input.absent();

    private Input<String> hhonorsNumber = Input.absent();

    @NonNull private ReservationStandardNameInput name;

    private Input<List<ReservationStayPhoneInput>> phones = Input.absent();

    private Input<ReservationTier> tier = Input.absent();

    public Builder() {
    }

    public Builder addresses(@NonNull List<ReservationStayAddressInput> addresses) {
      this.addresses = addresses;
      return this;
    }

    public Builder emails(@Nullable List<ReservationStayEmailInput> emails) {
      // Input.fromNullable marks the field as defined even for null, so emails(null) makes marshal
      // write an explicit null instead of skipping the field.
      this.emails = Input.fromNullable(emails);
      return this;
    }

    public Builder emailsInput(@NonNull Input<List<ReservationStayEmailInput>> emails) {
      // Accepts a ready-made Input, which is the only way to reset a field to absent after it has
      // been set; a null Input is rejected immediately.
      this.emails = Utils.checkNotNull(emails, "emails == null");
      return this;
    }

    public Builder guestId(@Nullable Long guestId) {
      this.guestId = Input.fromNullable(guestId);
      return this;
    }

    public Builder guestIdInput(@NonNull Input<Long> guestId) {
      this.guestId = Utils.checkNotNull(guestId, "guestId == null");
      return this;
    }

    public Builder hhonorsNumber(@Nullable String hhonorsNumber) {
      this.hhonorsNumber = Input.fromNullable(hhonorsNumber);
      return this;
    }

    public Builder hhonorsNumberInput(@NonNull Input<String> hhonorsNumber) {
      this.hhonorsNumber = Utils.checkNotNull(hhonorsNumber, "hhonorsNumber == null");
      return this;
    }

    public Builder name(@NonNull ReservationStandardNameInput name) {
      this.name = name;
      return this;
    }

    public Builder phones(@Nullable List<ReservationStayPhoneInput> phones) {
      this.phones = Input.fromNullable(phones);
      return this;
    }

    public Builder phonesInput(@NonNull Input<List<ReservationStayPhoneInput>> phones) {
      this.phones = Utils.checkNotNull(phones, "phones == null");
      return this;
    }

    public Builder tier(@Nullable ReservationTier tier) {
      this.tier = Input.fromNullable(tier);
      return this;
    }

    public Builder tierInput(@NonNull Input<ReservationTier> tier) {
      this.tier = Utils.checkNotNull(tier, "tier == null");
      return this;
    }

    public ReservationStayGuestInput build() {
      // Fails here with "addresses == null" or "name == null" if a required field was never set,
      // before any object is created.
      Utils.checkNotNull(addresses, "addresses == null");
      Utils.checkNotNull(name, "name == null");
      return new ReservationStayGuestInput(addresses, emails, guestId, hhonorsNumber, name, phones, tier);
    }
  }
}
