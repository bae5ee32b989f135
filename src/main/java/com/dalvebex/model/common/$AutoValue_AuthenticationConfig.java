package com.dalvebex.model.common;


abstract class $AutoValue_AuthenticationConfig extends AuthenticationConfig {

    private final boolean double_game;
    private final boolean room_seat_up;

    $AutoValue_AuthenticationConfig(
            boolean double_game,
            boolean room_seat_up) {
        this.double_game = double_game;
        this.room_seat_up = room_seat_up;
    }

    @Override
    public boolean double_game() {
        return double_game;
    }

    @Override
    public boolean room_seat_up() {
        return room_seat_up;
    }

    @Override
    public String toString() {
        return "AuthenticationConfig{"
                + "double_game=" + double_game + ", "
                + "room_seat_up=" + room_seat_up
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AuthenticationConfig) {
            AuthenticationConfig that = (AuthenticationConfig) o;
            return (this.double_game == that.double_game())
                    && (this.room_seat_up == that.room_seat_up());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= double_game ? 1231 : 1237;
        h *= 1000003;
        h ^= room_seat_up ? 1231 : 1237;
        return h;
    }

}
