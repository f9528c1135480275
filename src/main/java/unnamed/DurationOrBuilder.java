/*
 * Read accessors for a duration held as whole seconds plus nanoseconds.
 */
package unnamed;

public interface DurationOrBuilder extends MessageOrBuilder {

  long getSeconds();

  int getNanos();
}
