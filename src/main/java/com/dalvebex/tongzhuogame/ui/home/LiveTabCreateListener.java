/*
 * Relays StarRoomCreatDialog choices to a LiveTabFragment: star sets its pending visible hint
 * true, normal sets it false, and cancel changes nothing.
 */
package com.dalvebex.tongzhuogame.ui.home;

class LiveTabCreateListener implements StarRoomCreatDialog.ChoiceListener {

    final LiveTabFragment fragment;

    LiveTabCreateListener(LiveTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStarChosen() {
        this.fragment.setPendingVisibleHint(true);
    }

    @Override
    public void onNormalChosen() {
        this.fragment.setPendingVisibleHint(false);
    }

    @Override
    public void onCancelChosen() {

    }
}
