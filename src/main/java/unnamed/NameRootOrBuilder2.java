/*
 * Read accessors for a name and a root, each as a String and as the shaded protobuf type k.
 */
package unnamed;

public interface NameRootOrBuilder2 extends si9 {
    String getName();

    com.google.crypto.tink.shaded.protobuf.k getNameBytes();

    String getRoot();

    com.google.crypto.tink.shaded.protobuf.k getRootBytes();
}
