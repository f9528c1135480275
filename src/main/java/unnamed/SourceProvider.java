/*
 * Contract for anything that can supply a SourceHandle on request.
 */
package unnamed;

public interface SourceProvider {
    SourceHandle source();
}
