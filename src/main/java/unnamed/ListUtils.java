package unnamed;

import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutBanner;
import cn.syvizo.android.hhonors.core.model.BannerItem;
import java.util.ArrayList;
import java.util.List;

/**
 * List look-ups counted from the end (1 is the last element, 2 the one before it), and list conversions.
 */
public final class ListUtils {
    private ListUtils() {}

    /** The element {@code fromEnd} places from the end; 1 gives the last one. */
    public static <T> T get(List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** Same as {@link #get(List, int)}. */
    public static <T> T getFromEnd(List<T> list, int fromEnd) {
        return get(list, fromEnd);
    }

    /** The home layout's banners as banner-list items, in their order: the image, the deep link it opens. */
    public static List<BannerItem> toBannerItems(List<HomeLayoutBanner> banners) {
        List<BannerItem> items = new ArrayList<>();
        for (HomeLayoutBanner banner : banners) {
            items.add(new BannerItem(banner.getImageUrl(), banner.getDeeplink(), banner.getCampaignInternalTrackingCode()));
        }
        return items;
    }
}
