/*
 * Immutable holder for a time zone, built through the nested Builder. build() copies the builder's
 * value into the final field, so a time zone that was never set stays null.
 */
package com.adobe.marketing.mobile;

import java.util.TimeZone;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProfileAttributes {
    private final TimeZone timeZone;

  private ProfileAttributes(@NonNull Builder builder) {
    timeZone = builder.timeZone;
  }

  @Nullable
  public TimeZone getTimeZone() {
    return timeZone;
  }

  public static final class Builder {
    private TimeZone timeZone;

    @NonNull
    public  Builder setTimeZone(@Nullable TimeZone timeZone) {
      this.timeZone = timeZone;
      return this;
    }

    @NonNull
    public ProfileAttributes build() {
      return new ProfileAttributes(this);
    }
  }
}
