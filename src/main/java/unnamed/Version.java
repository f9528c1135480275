/*
 * Immutable major, minor and patch triple that compares by value, with EMPTY as 0.0.0.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import androidx.annotation.Nullable;

public final class Version {
   public static final Version EMPTY = new Version(0, 0, 0);
   public final int major;
   public final int minor;
   public final int patch;

   public Version(final int major, final int minor, final int patch) {
      this.major = major;
      this.minor = minor;
      this.patch = patch;
   }

   @Override
   public boolean equals(@Nullable final Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof Version)) {
         // Any object that is not a Version, including null, is unequal.
         return false;
      } else {
         Version that = (Version)obj;
         return this.major == that.major && this.minor == that.minor && this.patch == that.patch;
      }
   }

   @Override
   public int hashCode() {
      // Hashes the three fields in order, starting from 17 with multiplier 31: version 1.2.3 gives
      // 528, then 16370, then 507473, so reordered fields hash differently.
      int result = 17;
      result = 31 * result + this.major;
      result = 31 * result + this.minor;
      result = 31 * result + this.patch;
      return result;
   }

   public static final int KIND_SINGLE = 1;
   public static final int KIND_NONE = 0;

   /**
    * Marker for type parameters and type uses that is kept only in source, so reflection cannot
    * see it.
    */
   @Documented
   @Retention(RetentionPolicy.SOURCE)
   @Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
   public @interface TypeUseParameter {
   }
}
