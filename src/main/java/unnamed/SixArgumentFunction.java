/*
 * Functional interface that takes six non-null arguments, returns a non-null result and may throw.
 */
package unnamed;

public interface SixArgumentFunction<T1, T2, T3, T4, T5, T6, R> {
    @NeverNull
    R apply(@NeverNull T1 t1, @NeverNull T2 t2, @NeverNull T3 t3, @NeverNull T4 t4, @NeverNull T5 t5, @NeverNull T6 t6) throws Exception;
}
