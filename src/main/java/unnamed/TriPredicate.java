/*
 * ValueFunction that tests an object, a String and another object together.
 */
package unnamed;

public interface TriPredicate extends ValueFunction {

    boolean apply(final Object t, final String u, final Object v);
}
