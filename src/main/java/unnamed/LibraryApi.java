/*
 * Member-less marker interface carrying the LibraryGroup annotation with type LIBRARY.
 */
package unnamed;

@LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY)
public interface LibraryApi {
}
