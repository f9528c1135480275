/*
 * Keeps tag entries, each with a status and a pending status, in the inherited items collection
 * under the key from getStorageKey. Every read and update holds CacheSync.LOCK. The list getters
 * filter entries by those two fields, and add, remove, bind and unbind change them. Changes are
 * persisted through save, or, for tags with no entry, by passing new entries to addItems. Nothing
 * is written unless something changed.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class VivoTagStore extends TagCacheBase implements TagManager{

    @Override
    public final String getStorageKey() {
        return "com.vivo.pushservice.app.tags";
    }

    @Override
    public final ArrayList<String> getActiveTags() {


        // Example: an entry with status 1 and pending 2 is listed; one with status 1 and pending 1
        // is not.
        ArrayList<String> activedTags = new ArrayList<String>();
        synchronized (CacheSync.LOCK) {
            for ( TagItem dealedTagItem : items) {
                if (dealedTagItem != null && dealedTagItem.getStatus() == 1

                        && dealedTagItem.getStatus() != dealedTagItem.getPendingStatus()) {
                    activedTags.add(dealedTagItem.getName());
                }
            }
        }
        return activedTags;
    }

    /**
     * Unlike getActiveTags, ignores pending status: every non-null entry with status 1 is listed.
     */
    public final ArrayList<String> getBoundTags() {
        ArrayList<String> result = new ArrayList<String>();
        synchronized (CacheSync.LOCK) {
            for ( TagItem dealedTagItem : items) {
                if (dealedTagItem != null && dealedTagItem.getStatus() == 1) {
                    result.add(dealedTagItem.getName());
                }
            }
        }
        return result;
    }

    @Override
    public final ArrayList<String> getInactiveTags() {


        ArrayList<String> inactivedTags = new ArrayList<String>();
        synchronized (CacheSync.LOCK) {
            for ( TagItem dealedTagItem : items) {
                // Example: an entry with status 2 and pending 1 is listed; one with status 2 and
                // pending 2 is skipped.
                if (dealedTagItem != null && dealedTagItem.getStatus() == 2

                        && dealedTagItem.getStatus() != dealedTagItem.getPendingStatus()) {
                    inactivedTags.add(dealedTagItem.getName());
                }
            }
        }
        return inactivedTags;
    }

    @Override
    public final void addTags( Set<String> tagsSet) {


        synchronized (CacheSync.LOCK) {
            boolean changed = false;
            for ( String tag : tagsSet) {
                // Tags with no matching entry are ignored and no entry is created. The continue
                // ends only the current iteration, so every entry with the same name is updated.
                for ( TagItem info : items) {

                    if (tag.equals(info.getName()) && info.getPendingStatus() != 1) {
                        info.setPendingStatus(1);
                        changed = true;
                        continue;
                    }
                }
            }
            if (changed) {
                save(items);
            }
        }
    }

    @Override
    public final void removeTags( Set<String> tagsSet) {

        synchronized (CacheSync.LOCK) {
            boolean changed = false;
            for ( String tag : tagsSet) {

                 Iterator<TagItem> itor = items.iterator();
                while (itor.hasNext()) {

                     TagItem info = itor.next();
                    // Entries already pending 2 are left as they are and do not count as a change.
                    if (!tag.equals(info.getName()) || info.getPendingStatus() == 2) {

                        continue;
                    }
                    // An entry already at status 2 is removed outright; any other entry stays and
                    // is marked pending 2.
                    if (info.getStatus() == 2) {

                        itor.remove();
                    } else {
                        info.setPendingStatus(2);
                    }
                    changed = true;
                }
            }
            if (changed) {
                save(items);
            }
        }
    }

    @Override
    public final boolean bindTags( Set<String> tags) {
        // A null set returns false before the lock is taken.
        if (tags == null) {
            return false;
        }
        boolean changed = false;
        synchronized (CacheSync.LOCK) {
             Iterator<String> itor = tags.iterator();
            while (itor.hasNext()) {
                 String tag = itor.next();
                for ( TagItem info : items) {

                    if (info.getName().equals(tag)) {
                        // A tag already at status 1 is removed from the caller's set, which must
                        // therefore be modifiable. Tags that matched an entry with another status
                        // stay in the set and are handled again in the second pass.
                        if (info.getStatus() == 1) {

                            itor.remove();
                            break;
                        } else {

                            info.setStatus(1);
                            info.setPendingStatus(2);
                            changed = true;
                            continue;
                        }
                    }
                }
            }
             // Every tag still in the set becomes a new entry with status 1 and pending 2 and is
             // given to addItems; save is then not called directly.
             Iterator<String> iter = tags.iterator();
             Set<TagItem> itemSet = new HashSet<TagItem>();
            while (iter.hasNext()) {

                 String stringTag = iter.next();

                 TagItem dealedTagItemInfo = new TagItem(stringTag, 1, 2);
                itemSet.add(dealedTagItemInfo);
            }
            // Returns true when an entry was added or changed, and false when the set was empty or
            // every tag was already at status 1.
            if (itemSet.size() > 0) {

                addItems(itemSet);
                return true;
            } else if (changed) {
                save(items);
                return true;

            }

        }
        return false;
    }

    @Override
    public final boolean unbindTags( Set<String> tags) {
        boolean changed = false;
        // Mirrors bindTags with the two status values swapped: tags whose entries are already at
        // status 2 leave the set, and other matching entries become status 2 pending 1.
        if (tags == null) {

            return false;
        }
        synchronized (CacheSync.LOCK) {

             Iterator<String> itor = tags.iterator();
            while (itor.hasNext()) {

                 String tag = itor.next();
                for ( TagItem info : items) {

                    if (info.getName().equals(tag)) {
                        if (info.getStatus() == 2) {

                            itor.remove();
                            break;
                        } else {

                            info.setStatus(2);
                            info.setPendingStatus(1);
                            changed = true;
                        }
                    }
                }
            }
             Iterator<String> iter = tags.iterator();
             Set<TagItem> itemSet = new HashSet<TagItem>();
            while (iter.hasNext()) {

                 String stringTag = iter.next();

                 // Each remaining tag becomes a new entry with status 2 and pending 1.
                 TagItem dealedTagItemInfo = new TagItem(stringTag, 2, 1);
                itemSet.add(dealedTagItemInfo);
            }
            if (itemSet.size() > 0) {

                addItems(itemSet);
                return true;
            } else if (changed) {
                save(items);
                return true;

            }
        }
        return false;
    }

    @Override
    public final List getTags() {

        // Returns the same list as getBoundTags, so pending status is ignored.
        return getBoundTags();
    }

    public VivoTagStore(Context context) {
        super(context, 0);
    }

    /**
     * The int argument is ignored; both constructors pass 0 to the base.
     */
    public VivoTagStore(Context context, int i) {
        super(context, 0);
    }
}
