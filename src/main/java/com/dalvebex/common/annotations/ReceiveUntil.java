/*
 * Source-only annotation holding one activity event and one fragment event, both defaulting to
 * DESTROY, and never kept past compilation.
 */
package com.dalvebex.common.annotations;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReceiveUntil {

  ActivityEvent value() default ActivityEvent.DESTROY;

  FragmentEvent fragment() default FragmentEvent.DESTROY;
}
