package com.dalvebex.common.annotations;

import d.k.b.a_2;
import d.k.b.d_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention, so neither default can be read at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ReceiveUntil {

  a_2 value() default a_2.DESTROY;

  d_2 fragment() default d_2.DESTROY;
}
