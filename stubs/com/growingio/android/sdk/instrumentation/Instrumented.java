// Stand-in for GrowingIO's com.growingio.android.sdk.instrumentation.Instrumented (not served by any registry).
// Marks methods its build plugin instrumented; it has no effect.
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
