/*
 * Contract that parses a single string into a map of string keys to string values.
 */
package unnamed;

import java.util.Map;

public interface HeaderParser {
    Map<String, String> parseHeaders(String str);
}
