package com.dalvebex.tongzhuogame.ui.game_detail;

import android.os.Bundle;

import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

/**
 * Builds the arguments Bundle of the CPGameResultFragment and binds it back to the fragment's fields.
 */
public final class CPGameResultFragmentAutoBundle
{
    /**
     * Public static method to start a builder pattern of arguments for the CPGameResultFragment.
     */
    public static CPGameResultFragmentAutoBundle.Builder createFragmentBuilder(final GameResultEvent event)
    {
        return new CPGameResultFragmentAutoBundle.Builder(event);
    }

    /**
     * Public Builder for the CPGameResultFragment.
     */
    public static final class Builder
    {
        final Bundle bundle = new Bundle();

        public Builder(final GameResultEvent event){
            // The key is stored even when event is null. bind only checks containsKey, so a null
            // event passes bind but later fails pack.
            this.bundle.putParcelable("mGameResultEvent", event);

        }

        public CPGameResultFragment build()
        {
            final CPGameResultFragment fragment = new CPGameResultFragment();
            fragment.setArguments(this.bundle);
            return fragment;
        }

        /**
         * Uses the same bundle as build. Calling build and buildInto on one builder gives both
         * fragments the same Bundle instance.
         */
        public CPGameResultFragment buildInto(final CPGameResultFragment fragment)
        {
            fragment.setArguments(this.bundle);
            return fragment;
        }
    }

    /**
     * Public static method that reads the fragment's arguments into its fields.
     */
    public static void bind(final CPGameResultFragment target)
    {
        bind(target, target.getArguments());
    }

    /**
     * Public static method that reads the given bundle into the fragment's fields.
     */
    public static void bind(final CPGameResultFragment target, final Bundle bundle)
    {
        // The event is the only argument, and it is required.
        if (!bundle.containsKey("mGameResultEvent"))
        {
            throw new IllegalStateException("mGameResultEvent is required, but not found in the bundle.");
        }
        target.mGameResultEvent = bundle.getParcelable("mGameResultEvent");
    }

    /**
     * Public static method that writes the fragment's fields into the given bundle.
     */
    public static void pack(final CPGameResultFragment target, final Bundle bundle)
    {
        // This is stricter than bind: a field bound from a null value is rejected here.
        if (target.mGameResultEvent == null)
        {
            throw new IllegalStateException("mGameResultEvent must not be null.");
        }
        bundle.putParcelable("mGameResultEvent", target.mGameResultEvent);

    }
}
