/*
 * Returns a protobuf parser for the given message class.
 */
package unnamed;

import com.google.protobuf.l0;

public interface ParserProvider {
   <T> l0<T> getParser(Class<T> type);
}
