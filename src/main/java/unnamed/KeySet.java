/*
 * Live key view of a SingleEntryCachingMap. Size and iteration read the backing map directly,
 * while contains goes through the owner's containsKey so it can hit the cached last entry.
 */
package unnamed;

import java.util.AbstractSet;

public class KeySet extends AbstractSet {
      public final SingleEntryCachingMap owner;

      public KeySet(final SingleEntryCachingMap owner) {
         this.owner = owner;
      }

      @Override
      public BaseIterator iterator() {
         return new KeyIterator(this, owner.backingMap.entrySet().iterator());
      }

      @Override
      public boolean contains(@NullableObject Object key) {
         return owner.containsKey(key);
      }

      @Override
      public int size() {
         return owner.backingMap.size();
      }
   }
