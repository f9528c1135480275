/*
 * Collects optional primary and secondary strings and builds a Profile through the given factory,
 * with the fixed id and empty attributes. The interface setters and the with… methods set the same
 * fields and differ only in return type. build passes the fields' current values, null if never
 * set, and can be called repeatedly.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ProfileBuilder implements ProfileBuilderBase {
   @Nullable
   public String primary;
   @Nullable
   public String secondary;
   public final Factory<Profile> factory;
   public final String id;

   public ProfileBuilder(Factory<Profile> factory, String id) {
      this.factory = factory;
      this.id = id;
   }

   @Override
   public ProfileBuilderBase setSecondary(String secondary) {
      this.secondary = secondary;
      return this;
   }

   @Override
   public ProfileBuilderBase setPrimary(String primary) {
      this.primary = primary;
      return this;
   }

   @Override
   public Profile build() {
      return this.factory.create(this.id, this.primary, this.secondary, EmptyAttributes.INSTANCE);
   }

   public ProfileBuilder withPrimary(String primary) {
      this.primary = primary;
      return this;
   }

   public ProfileBuilder withSecondary(String secondary) {
      this.secondary = secondary;
      return this;
   }
}
