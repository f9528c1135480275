/*
 * One-argument function that casts its argument to NotificationPreferencesData, ignores it and
 * returns Unit.INSTANCE. An argument of any other non-null type fails with ClassCastException.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.bean.push.NotificationPreferencesData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationPreferencesConsumer implements Function1 {
    public NotificationPreferencesConsumer() {
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationPreferencesData notificationPreferencesData = (NotificationPreferencesData) obj;
        return Unit.INSTANCE;
    }

    public NotificationPreferencesConsumer(int i) {
    }
}
