/*
 * Read accessors of a protobuf-lite message with a name, also as a ByteString, a number, and
 * repeated Option entries reachable by index, count or list.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Option;

import java.util.List;

public interface OptionedDefinitionProto extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    int getNumber();

    Option getOptions(int i);

    int getOptionsCount();

    List<Option> getOptionsList();
}
