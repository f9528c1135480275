/*
 * Single-method contract that maps a MappedInput to a MappedResult.
 */
package unnamed;

public interface ResultConverter {

  MappedResult convert(MappedInput input);
}
