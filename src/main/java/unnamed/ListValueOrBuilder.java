/*
 * Read accessors for a list of protobuf Value elements: the whole list, one element by index, and
 * the count.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Value;

import java.util.List;

public interface ListValueOrBuilder extends MessageLiteOrBuilder {

  List<Value>
      getValuesList();

  Value getValues(int index);

  int getValuesCount();
}
