/*
 * Wraps a first and last name as a GraphQL input object; the enrollment input uses it for both its
 * required name and its optional cnName. Both parts are optional Input values: the Builder starts
 * them absent, and the marshaller writes only the defined ones, so an untouched builder yields an
 * object with no keys. Equality and a cached hashCode cover both parts.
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

public final class EnrollNameInput implements InputType {
  private final Input<String> firstName;

  private final Input<String> lastName;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * No null checks: both arguments must be non-null Input wrappers, since the accessors and the
   * marshaller read them directly.
   */
  public EnrollNameInput(Input<String> firstName, Input<String> lastName) {
    this.firstName = firstName;
    this.lastName = lastName;
  }

  public @Nullable String firstName() {
    return this.firstName.value;
  }

  public @Nullable String lastName() {
    return this.lastName.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An explicitly null firstName is written as null, while an absent one is left out of the
        // object entirely.
        if (firstName.defined) {
          writer.writeString("firstName", firstName.value);
        }
        if (lastName.defined) {
          writer.writeString("lastName", lastName.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EnrollNameInput) {
      EnrollNameInput that = (EnrollNameInput) o;
      return this.firstName.equals(that.firstName)
       && this.lastName.equals(that.lastName);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hash trace: h = 1 * 1000003 = 1000003, then h ^= firstName's hash, h *= 1000003 (wrapping on
    // overflow), then h ^= lastName's hash. Swapping the two names usually changes the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.firstName.hashCode();
      h *= 1000003;
      h ^= this.lastName.hashCode();
      // The hash is stored before the volatile flag, so any thread that reads the flag as true
      // also reads the completed value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> firstName = Input.absent();

    private Input<String> lastName = Input.absent();

    public Builder() {
    }

    public Builder firstName(@Nullable String firstName) {
      this.firstName = Input.fromNullable(firstName);
      return this;
    }

    /**
     * Takes a ready-made Input, which lets a caller reset the part to absent; a null wrapper is
     * rejected immediately.
     */
    public Builder firstNameInput(@NonNull Input<String> firstName) {
      this.firstName = Utils.checkNotNull(firstName, "firstName == null");
      return this;
    }

    public Builder lastName(@Nullable String lastName) {
      this.lastName = Input.fromNullable(lastName);
      return this;
    }

    public Builder lastNameInput(@NonNull Input<String> lastName) {
      this.lastName = Utils.checkNotNull(lastName, "lastName == null");
      return this;
    }

    /**
     * Performs no checks, because neither part is required; the result may marshal to an empty
     * object.
     */
    public EnrollNameInput build() {
      return new EnrollNameInput(firstName, lastName);
    }
  }
}
