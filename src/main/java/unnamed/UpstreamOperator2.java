/*
 * Turns a subscriber of Downstream items into one accepting Upstream items; apply may throw.
 */
package unnamed;

public interface UpstreamOperator2<Downstream, Upstream> {
    @NonNullable
    Subscriber<? super Upstream> apply(@NonNullable Subscriber<? super Downstream> subscriber) throws Exception;
}
