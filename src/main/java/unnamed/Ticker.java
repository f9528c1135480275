/*
 * Time source with now and nanoTime; timestamp ignores its flag and returns now, and getDefault
 * returns SystemTicker.INSTANCE.
 */
package unnamed;

@Experimental
public interface Ticker {
    long now();

    default long timestamp(boolean precise) {
        return now();
    }

    long nanoTime();

    static Ticker getDefault() {
        return SystemTicker.INSTANCE;
    }
}
