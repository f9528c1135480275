/*
 * Int constants for player states in an annotation kept only in source; READY is 1, BUFFERING is 2
 * and UNSET is -1.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayerState {
    int STATE_IDLE = 0;
    int STATE_BUFFERING = 2;
    int STATE_READY = 1;
    int STATE_ENDED = 3;
    int STATE_ERROR = 4;
    int STATE_UNSET = -1;
}
