/* Stand-in for RongCloud IMLib 5.x io.rong.imlib.MessageTag (not served by any registry): only the members this app calls. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a MessageContent class on the wire (value, the "object name") and says how it is kept:
 * ISPERSISTED messages are stored in the history, ISCOUNTED ones are stored and count as unread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;

    String value();

    int flag() default NONE;
}
