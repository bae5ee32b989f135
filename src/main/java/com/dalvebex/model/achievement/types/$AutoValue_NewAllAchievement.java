package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_NewAllAchievement extends NewAllAchievement {

    private final NewAchievementInfo social;
    private final NewAchievementInfo game;
    private final NewAchievementInfo gift;
    private final NewAchievementInfo rank;
    private final NewAchievementInfo coin;

    $AutoValue_NewAllAchievement(
            @Nullable NewAchievementInfo social,
            @Nullable NewAchievementInfo game,
            @Nullable NewAchievementInfo gift,
            @Nullable NewAchievementInfo rank,
            @Nullable NewAchievementInfo coin) {
        this.social = social;
        this.game = game;
        this.gift = gift;
        this.rank = rank;
        this.coin = coin;
    }

    @Nullable
    @Override
    public NewAchievementInfo social() {
        return social;
    }

    @Nullable
    @Override
    public NewAchievementInfo game() {
        return game;
    }

    @Nullable
    @Override
    public NewAchievementInfo gift() {
        return gift;
    }

    @Nullable
    @Override
    public NewAchievementInfo rank() {
        return rank;
    }

    @Nullable
    @Override
    public NewAchievementInfo coin() {
        return coin;
    }

    @Override
    public String toString() {
        return "NewAllAchievement{"
                + "social=" + social
                + ", game=" + game
                + ", gift=" + gift
                + ", rank=" + rank
                + ", coin=" + coin
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NewAllAchievement) {
            NewAllAchievement that = (NewAllAchievement) o;
            return (this.social == null ? that.social() == null : this.social.equals(that.social()))
                    && (this.game == null ? that.game() == null : this.game.equals(that.game()))
                    && (this.gift == null ? that.gift() == null : this.gift.equals(that.gift()))
                    && (this.rank == null ? that.rank() == null : this.rank.equals(that.rank()))
                    && (this.coin == null ? that.coin() == null : this.coin.equals(that.coin()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (social == null) ? 0 : social.hashCode();
        h *= 1000003;
        h ^= (game == null) ? 0 : game.hashCode();
        h *= 1000003;
        h ^= (gift == null) ? 0 : gift.hashCode();
        h *= 1000003;
        h ^= (rank == null) ? 0 : rank.hashCode();
        h *= 1000003;
        h ^= (coin == null) ? 0 : coin.hashCode();
        return h;
    }
}
