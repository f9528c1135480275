/*
 * Fluent builder that collects an optional name and category for a fixed tag and turns them into
 * an Event through the registry holder.
 */
package unnamed;

import androidx.annotation.Nullable;

public class EventBuilder implements EventBuilderApi {
   public final InstrumentRegistryHolder<InstrumentRegistry> factory;
   public final String tag;
   @Nullable
   public String name;
   @Nullable
   public String category;

   public EventBuilder(InstrumentRegistryHolder<InstrumentRegistry> factory, String tag) {
      this.factory = factory;
      this.tag = tag;
   }

   @Override
   public EventBuilderApi setCategory(String category) {
      this.category = category;
      return this;
   }

   @Override
   public EventBuilderApi setName(String name) {
      this.name = name;
      return this;
   }

   @Override
   public Event build() {
      // Fields never set are passed as null; attributes are always the shared empty set.
      return this.factory.createEvent(this.tag, this.name, this.category, EmptyAttributes.EMPTY);
   }
}
