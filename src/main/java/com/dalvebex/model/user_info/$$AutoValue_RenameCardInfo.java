/*
 * Describes one rename card as an immutable value: an id, a description text, an integer price and
 * a price label. The string form lists all four.
 */
package com.dalvebex.model.user_info;

abstract class $$AutoValue_RenameCardInfo extends RenameCardInfo {
    private final String card_id;
    private final String desc;
    private final int price;
    private final String price_info;

    $$AutoValue_RenameCardInfo(String card_id,
                               String desc,
                               int price,
                               String price_info) {
        // The three strings are checked in declaration order (card_id, desc, price_info). When
        // several are null, the message names the first of them and the object is never built.
        if (card_id == null) {
            throw new NullPointerException("Null card_id");
        }
        this.card_id = card_id;
        if (desc == null) {
            throw new NullPointerException("Null desc");
        }
        this.desc = desc;
        // price is a primitive and is taken unchecked, so zero or negative values pass.
        this.price = price;
        if (price_info == null) {
            throw new NullPointerException("Null price_info");
        }
        this.price_info = price_info;
    }

    @Override
    public String card_id() {
        return card_id;
    }

    @Override
    public String desc() {
        return desc;
    }

    @Override
    public int price() {
        return price;
    }

    @Override
    public String price_info() {
        return price_info;
    }

    @Override
    public String toString() {
        return "RenameCardInfo{"
                + "card_id=" + card_id + ", "
                + "desc=" + desc + ", "
                + "price=" + price + ", "
                + "price_info=" + price_info
                + "}";
    }

}
