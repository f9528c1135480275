// The lock SDK's JSON field access under the second name some of its files use for it, which its sources lack:
// every member is the one of JsonFields.
package com.brivono.fs.trframework;

final class JsonUtil extends JsonFields {
    private JsonUtil() {
    }
}
