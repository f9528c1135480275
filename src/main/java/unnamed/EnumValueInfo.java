/*
 * Read-only view of a protobuf message that has a name, also as raw bytes, an integer number and
 * an indexed list of Option entries.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Option;

import java.util.List;

public interface EnumValueInfo extends
        MessageLiteOrBuilder {
    
    String getName();

    ByteString getNameBytes();

    int getNumber();

    Option getOptions(int index);

    int getOptionsCount();

    List<Option> getOptionsList();
}
