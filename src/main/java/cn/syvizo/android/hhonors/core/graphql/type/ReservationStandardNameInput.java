/*
 * Holds a person's name as a GraphQL input object and writes it out through Apollo's marshalling.
 * firstName and lastName are required plain strings. middleInit and title are Input wrappers, so
 * each can be absent, explicitly null or set. The nested Builder collects values, checks the
 * required ones in build() and passes everything to the constructor. All four fields are final, so
 * equals, the memoized hashCode and marshaller() all read the same fixed state.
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

public final class ReservationStandardNameInput implements InputType {
  private final @NonNull String firstName;

  private final @NonNull String lastName;

  private final Input<String> middleInit;

  private final Input<String> title;

  /**
   * Cached result of hashCode(), meaningful only after $hashCodeMemoized turns true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * The constructor does no checks, so callers must pass non-null values, because equals, hashCode
   * and the marshaller dereference every field; build() enforces this for the two strings, and the
   * builder's defaults and setters keep the wrappers non-null.
   */
  public ReservationStandardNameInput(@NonNull String firstName, @NonNull String lastName,
      Input<String> middleInit, Input<String> title) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.middleInit = middleInit;
    this.title = title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationStandardNameInput) {
      ReservationStandardNameInput that = (ReservationStandardNameInput) o;
      return this.firstName.equals(that.firstName)
       && this.lastName.equals(that.lastName)
       && this.middleInit.equals(that.middleInit)
       && this.title.equals(that.title);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on the first call only. Two threads may both compute it, which is harmless because
    // the fields are final and give the same result. The value is stored before the volatile flag,
    // so a thread that sees the flag true also sees the value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003, with int overflow wrapping, and XORs one field's hash;
      // starting from 1, the first step gives 1000003, so field order matters and swapping first
      // and last names generally changes the hash.
      h *= 1000003;
      h ^= firstName.hashCode();
      h *= 1000003;
      h ^= lastName.hashCode();
      h *= 1000003;
      h ^= middleInit.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public @NonNull String firstName() {
    return this.firstName;
  }

  public @NonNull String lastName() {
    return this.lastName;
  }

  public @Nullable String middleInit() {
    return this.middleInit.value;
  }

  public @Nullable String title() {
    return this.title.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("firstName", firstName);
        writer.writeString("lastName", lastName);
        // Written only when defined: a builder that never touched middleInit leaves the key out,
        // while middleInit(null) writes an explicit null.
        if (middleInit.defined) {
          writer.writeString("middleInit", middleInit.value);
        }
        if (title.defined) {
          writer.writeString("title", title.value);
        }
      }
    };
  }

  public static final class Builder {
    private @NonNull String firstName;

    private @NonNull String lastName;

    private Input<String> middleInit = Input.absent();

    private Input<String> title = Input.absent();

    public Builder firstName(@NonNull String firstName) {
      this.firstName = firstName;
      return this;
    }

    public Builder lastName(@NonNull String lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder middleInit(@Nullable String middleInit) {
      this.middleInit = Input.fromNullable(middleInit);
      return this;
    }

    public Builder middleInitInput(@NonNull Input<String> middleInit) {
      this.middleInit = Utils.checkNotNull(middleInit, "middleInit == null");
      return this;
    }

    public Builder title(@Nullable String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder titleInput(@NonNull Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    public ReservationStandardNameInput build() {
      Utils.checkNotNull(firstName, "firstName == null");
      Utils.checkNotNull(lastName, "lastName == null");
      return new ReservationStandardNameInput(firstName, lastName, middleInit, title);
    }
  }
}
