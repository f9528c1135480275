package unnamed;

import android.content.Context;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem;
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper;

/**
 * Texts of the points activity rows, as their layouts show them.
 */
public final class PointsMessages {
    private PointsMessages() {
    }

    /** The points of one activity, formatted where the server sent a formatted value. */
    public static String getPointsMessage(Context context, GuestPointActivityItem item) {
        String points = item.getTotalPointsFmt() != null ? item.getTotalPointsFmt() : String.valueOf(item.getTotalPoints());
        return context.getString(R.string.pa_t3_0, points);
    }

    /** The date line of an activity, from its month and day. */
    public static String getDateMessage(Context context, String monthDay) {
        return context.getString(R.string.pa_t2_0, monthDay);
    }

    /** The points of a stay with several rooms, all rooms together. */
    public static String getTitle(Context context, GuestPointActivityItemWrapper holder) {
        return context.getString(R.string.pa_t1_0, String.valueOf(holder.getTotalPoints()));
    }
}
