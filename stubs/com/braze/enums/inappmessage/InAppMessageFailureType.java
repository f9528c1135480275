// Stand-in for the Braze SDK's in-app message failure kinds, which the served Braze 30.0.0 does not expose.
package com.braze.enums.inappmessage;

public enum InAppMessageFailureType {
    INTERNAL_TIMEOUT_EXCEEDED
}
