package com.dalvebex.tongzhuogame.ui.game_rank;

import android.os.Bundle;

import com.dalvebex.model.game.GameData;

/**
 * Builds the arguments Bundle of the CPGameRankFragment and binds it back to the fragment's fields.
 */
public final class CPGameRankFragmentAutoBundle
{
    /**
     * Public static method to start a builder pattern of arguments for the CPGameRankFragment.
     */
    public static CPGameRankFragmentAutoBundle.Builder createFragmentBuilder()
    {
        return new CPGameRankFragmentAutoBundle.Builder();
    }

    /**
     * Public Builder for the CPGameRankFragment.
     */
    public static final class Builder
    {
        final Bundle bundle = new Bundle();

        /**
         * A null is skipped, so bind leaves the field unchanged.
         */
        public Builder withGameData(final GameData gameData)
        {
            if(gameData != null) {
                this.bundle.putParcelable("mGameData", gameData);
            }
            return this;
        }

        public Builder withGameId(final String gameId){
            if(gameId != null) {
                this.bundle.putString("mGameID", gameId);
            }
            return this;
        } 

        /**
         * Longs are always stored. 0 is a legal value here, unlike the object fields where null
         * means absent.
         */
        public Builder withUser1Uid(final long user1Uid)
        {
            this.bundle.putLong("mUser1Uid", user1Uid);
            return this;
        }

        public Builder withUser2Uid(final long user2Uid)
        {
            this.bundle.putLong("mUser2Uid", user2Uid);
            return this;
        }

        public CPGameRankFragment build()
        {
            final CPGameRankFragment fragment = new CPGameRankFragment();
            fragment.setArguments(this.bundle);
            return fragment;
        }

        public CPGameRankFragment buildInto(final CPGameRankFragment fragment)
        {
            fragment.setArguments(this.bundle);
            return fragment;
        }
    }

    /**
     * Public static method that reads the fragment's arguments into its fields.
     */
    public static void bind(final CPGameRankFragment target)
    {
        bind(target, target.getArguments());
    }

    /**
     * Public static method that reads the given bundle into the fragment's fields.
     */
    public static void bind(final CPGameRankFragment target, final Bundle bundle)
    {
        // Every key is optional. A missing key leaves the field as it is, e.g. 0 for the uids on a
        // new fragment.
        if (bundle.containsKey("mGameData"))
        {
            target.mGameData = bundle.getParcelable("mGameData");
        }
        if (bundle.containsKey("mGameID"))
        {
            target.mGameID = bundle.getString("mGameID");
        }
        if (bundle.containsKey("mUser1Uid"))
        {
            target.mUser1Uid = bundle.getLong("mUser1Uid");
        }
        if (bundle.containsKey("mUser2Uid"))
        {
            target.mUser2Uid = bundle.getLong("mUser2Uid");
        }
    }

    /**
     * Public static method that writes the fragment's fields into the given bundle.
     */
    public static void pack(final CPGameRankFragment target, final Bundle bundle)
    {
        // Object fields are written only when non-null, like the builder.
        if (target.mGameData != null)
        {
            bundle.putParcelable("mGameData", target.mGameData);
        }
        if (target.mGameID != null)
        {
            bundle.putString("mGameID", target.mGameID);
        }
        // The uids are always written, even when 0, so a packed bundle always contains both keys.
        bundle.putLong("mUser1Uid", target.mUser1Uid);
        bundle.putLong("mUser2Uid", target.mUser2Uid);
    }
}
