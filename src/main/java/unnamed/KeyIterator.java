/*
 * Walks a SingleEntryCachingMap's keys through its backing map's entry iterator. It records each
 * entry it returns as the map's lastEntry, so the next lookup of that same key object is answered
 * from the cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class KeyIterator extends BaseIterator {
      public final Iterator entryIterator;
      public final KeySet keySet;

      public KeyIterator(final KeySet keySet, final Iterator entryIterator) {
         this.keySet = keySet;
         this.entryIterator = entryIterator;
      }

      @Override
      public boolean hasNext() {
         return this.entryIterator.hasNext();
      }

      @Override
      public Object next() {
         Map.Entry entry = (Map.Entry)this.entryIterator.next();
         keySet.owner.lastEntry = entry;
         return entry.getKey();
      }
   }
