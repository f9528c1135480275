/*
 * Message accessor interface exposing a whole-seconds count and a nanos part.
 */
package unnamed;

public interface Timestamp extends MessageLiteOrBuilder {
    int getNanos();

    long getSeconds();
}
