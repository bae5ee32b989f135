/*
 * Marker annotation for methods only, with an optional string value that defaults to empty,
 * recorded in class files but not kept at runtime.
 */
package net.ixnefen.player.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface CalledByNative
{
    String value() default "";
}
