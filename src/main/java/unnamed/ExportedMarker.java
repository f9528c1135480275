/*
 * Interface with no members that only carries the OSGi Export annotation.
 */
package unnamed;

import org.osgi.annotation.bundle.Export;

@Export
public interface ExportedMarker {
}
