// Stand-in for SafelyAndroid's TransactionCommitter (com.github.piasy:safelyandroid, not served):
// a host that tells whether it is resumed, so fragment transactions can be committed safely.
package com.github.piasy.safelyandroid.fragment;

public interface TransactionCommitter {
    boolean isCommitterResumed();
}
