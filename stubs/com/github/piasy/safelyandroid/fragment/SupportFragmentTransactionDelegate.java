// Stand-in for SafelyAndroid's SupportFragmentTransactionDelegate (com.github.piasy:safelyandroid,
// not served): commits a transaction now when the committer is resumed, else keeps it until
// onResumed().
package com.github.piasy.safelyandroid.fragment;

import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SupportFragmentTransactionDelegate {

    private final List<FragmentTransaction> pending = new ArrayList<>();

    /** Returns true when the transaction was kept for later. */
    public synchronized boolean safeCommit(TransactionCommitter committer,
            FragmentTransaction transaction) {
        if (committer.isCommitterResumed()) {
            transaction.commit();
            return false;
        }
        pending.add(transaction);
        return true;
    }

    /** Commits the kept transactions; true when there were any. */
    public synchronized boolean onResumed() {
        if (pending.isEmpty()) {
            return false;
        }
        for (FragmentTransaction transaction : pending) {
            transaction.commit();
        }
        pending.clear();
        return true;
    }
}
