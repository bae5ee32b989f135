/*
 * Marker annotation for fields only, recorded in class files but not kept by the VM at runtime.
 */
package net.ixnefen.player.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface AccessedByNative
{
}
