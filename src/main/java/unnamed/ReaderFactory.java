/*
 * Supplies an Observable2 of T each time createReader is called.
 */
package unnamed;

public interface ReaderFactory<T> {

    Observable2<T> createReader();

}
