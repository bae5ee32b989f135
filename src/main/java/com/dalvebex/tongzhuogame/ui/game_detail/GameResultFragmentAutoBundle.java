package com.dalvebex.tongzhuogame.ui.game_detail;

import android.os.Bundle;

import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameResultInfo;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

/**
 * Builds the arguments Bundle of the GameResultFragment and binds it back to the fragment's fields.
 */
public final class GameResultFragmentAutoBundle
{
    /**
     * Public static method to start a builder pattern of arguments for the GameResultFragment.
     */
    public static GameResultFragmentAutoBundle.Builder createFragmentBuilder(final GameData gameData)
    {
        return new GameResultFragmentAutoBundle.Builder(gameData);
    }

    /**
     * Public Builder for the GameResultFragment.
     */
    public static final class Builder
    {
        final Bundle bundle = new Bundle();

        /**
         * Stored even when null. bind only checks that the key exists, so a null passes bind and
         * then fails pack.
         */
        public Builder(final GameData gameData){

            this.bundle.putParcelable("mGameData", gameData);

        }

        /**
         * Optional: a null leaves the key absent, and bind then keeps the field's current value.
         */
        public Builder withInfo(final GameResultInfo info){
            if(info != null) {
                this.bundle.putParcelable("info", info);
            }
            return this;
        } 

        public Builder withEvent(final GameResultEvent event){
            if(event != null) {
                this.bundle.putParcelable("mGameResultEvent", event);
            }
            return this;
        } 

        public GameResultFragment build()
        {
            final GameResultFragment fragment = new GameResultFragment();
            fragment.setArguments(this.bundle);
            return fragment;
        }

        public GameResultFragment buildInto(final GameResultFragment fragment)
        {
            fragment.setArguments(this.bundle);
            return fragment;
        }
    }

    /**
     * Public static method that reads the fragment's arguments into its fields.
     */
    public static void bind(final GameResultFragment target)
    {
        bind(target, target.getArguments());
    }

    /**
     * Public static method that reads the given bundle into the fragment's fields.
     */
    public static void bind(final GameResultFragment target, final Bundle bundle)
    {
        // mGameData is the only required key. info and mGameResultEvent may be missing.
        if (!bundle.containsKey("mGameData"))
        {
            throw new IllegalStateException("mGameData is required, but not found in the bundle.");
        }
        target.mGameData = bundle.getParcelable("mGameData");
        // Absent optional keys leave the field untouched rather than resetting it to null.
        if (bundle.containsKey("info")){
            target.info = bundle.getParcelable("info");
        }
        if (bundle.containsKey("mGameResultEvent")){
            target.mGameResultEvent = bundle.getParcelable("mGameResultEvent");
        }
    }

    /**
     * Public static method that writes the fragment's fields into the given bundle.
     */
    public static void pack(final GameResultFragment target, final Bundle bundle)
    {
        // Writes optional fields only when non-null, like the builder, so the bundle binds back to
        // the same values.
        if (target.mGameData == null)
        {
            throw new IllegalStateException("mGameData must not be null.");
        }
        bundle.putParcelable("mGameData", target.mGameData);
        if (target.info != null){
            bundle.putParcelable("info", target.info);
        }
        if (target.mGameResultEvent != null){
            bundle.putParcelable("mGameResultEvent", target.mGameResultEvent);
        }
    }
}
