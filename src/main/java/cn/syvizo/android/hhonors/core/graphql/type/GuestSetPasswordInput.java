/*
 * Holds the current password, the new password and its confirmation for a set-password request as
 * an immutable Apollo input object. Callers use the constructor directly or fill a Builder whose
 * build() rejects any unset field. When the client serializes request variables, marshaller()
 * writes all three values as GraphQL strings. equals() and hashCode() cover all three fields, and
 * the hash is cached in two volatile fields after its first use.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * GuestSetPassword
 */
public final class GuestSetPasswordInput implements InputType {
  @androidx.annotation.NonNull
  private final String confirmNewPassword;

  @androidx.annotation.NonNull
  private final String newPassword;

  @androidx.annotation.NonNull
  private final String password;

  /**
   * Holds the cached hash, which is read only after $hashCodeMemoized is true, so a real hash of 0
   * is still kept instead of being recomputed.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Does no null checks of its own; they happen only in Builder.build(), and a null passed here
   * makes equals() or hashCode() throw later.
   */
  public GuestSetPasswordInput(@androidx.annotation.NonNull String confirmNewPassword,
      @androidx.annotation.NonNull String newPassword, @androidx.annotation.NonNull String password) {
    this.confirmNewPassword = confirmNewPassword;
    this.newPassword = newPassword;
    this.password = password;
  }

  /**
   * New password confirmation
   */
  @androidx.annotation.NonNull
  public String confirmNewPassword() {
    return this.confirmNewPassword;
  }

  /**
   * New password (required)
   */
  @androidx.annotation.NonNull
  public String newPassword() {
    return this.newPassword;
  }

  /**
   * Current password
   */
  @androidx.annotation.NonNull
  public String password() {
    return this.password;
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public InputFieldMarshaller marshaller() {
    // The marshaller reads this object's final fields when marshal() runs and writes all three
    // keys every time in the same order, since none is optional.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("confirmNewPassword", confirmNewPassword);
        writer.writeString("newPassword", newPassword);
        writer.writeString("password", password);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GuestSetPasswordInput) {
      GuestSetPasswordInput that = (GuestSetPasswordInput) o;
      return this.confirmNewPassword.equals(that.confirmNewPassword)
       && this.newPassword.equals(that.newPassword)
       && this.password.equals(that.password);
    }
    return false;
  }

  /**
   * Starts at 1, then for confirmNewPassword, newPassword and password in turn multiplies by
   * 1000003 and XORs in that String's hash. Two threads may both compute it before either sees the
   * flag, but they get the same value because the fields are final.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= confirmNewPassword.hashCode();
      h *= 1000003;
      h ^= newPassword.hashCode();
      h *= 1000003;
      h ^= password.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start null, so all three setters must be called before build(); they can be called in
   * any order, and a later call overwrites an earlier one.
   */
  public static final class Builder {
    @androidx.annotation.NonNull
    private String confirmNewPassword;

    @androidx.annotation.NonNull
    private String newPassword;

    @androidx.annotation.NonNull
    private String password;

    /**
     * New password confirmation
     */
    public Builder confirmNewPassword(@androidx.annotation.NonNull String confirmNewPassword) {
      this.confirmNewPassword = confirmNewPassword;
      return this;
    }

    /**
     * New password (required)
     */
    public Builder newPassword(@androidx.annotation.NonNull String newPassword) {
      this.newPassword = newPassword;
      return this;
    }

    /**
     * Current password
     */
    public Builder password(@androidx.annotation.NonNull String password) {
      this.password = password;
      return this;
    }

    public GuestSetPasswordInput build() {
      // Each check throws with its message if that setter was never called or was given null.
      Utils.checkNotNull(confirmNewPassword, "confirmNewPassword == null");
      Utils.checkNotNull(newPassword, "newPassword == null");
      Utils.checkNotNull(password, "password == null");
      return new GuestSetPasswordInput(confirmNewPassword, newPassword, password);
    }
  }
}
