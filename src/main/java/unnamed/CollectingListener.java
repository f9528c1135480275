/*
 * Records every entry passed to onEntry in arrival order. getEntries returns the field's own list,
 * so it reflects later additions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CollectingListener
implements EntryListener {
    public List<Entry> entries = new ArrayList<Entry>();

    @Override
    public void onEntry(Entry entry) {
        this.entries.add(entry);
    }

    public List<Entry> getEntries() {
        return this.entries;
    }
}
