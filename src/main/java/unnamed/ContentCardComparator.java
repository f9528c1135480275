/*
 * Raw Comparator that casts both arguments to Card and returns DefaultContentCardsUpdateHandler.a
 * for them. A non-Card argument throws ClassCastException.
 */
package unnamed;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler;

import java.util.Comparator;

public final class ContentCardComparator implements Comparator {
    public ContentCardComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return DefaultContentCardsUpdateHandler.a((Card) obj, (Card) obj2);
    }

    public ContentCardComparator(int i) {
    }
}
