package com.dalvebex.tongzhuogame.ui.call_incoming.mvp;

import com.dalvebex.tongzhuogame.ui.call_incoming.contract.CallIncomingPresenter;

/**
 * The presenter the call component hands to the incoming-call fragment.
 */
public interface CallPresenter extends CallIncomingPresenter {
}
