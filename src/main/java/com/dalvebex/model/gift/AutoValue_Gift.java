/*
 * Builds Gift values from their 21 fields and converts them to and from JSON through Gson. The
 * constructor forwards every value to the superclass unchanged. The nested GsonTypeAdapter
 * resolves one field adapter per property when it is created. Its write method emits all 21 keys
 * in a fixed order. Its read method seeds each field from a settable per-adapter default, replaces
 * it for each matching key, skips unknown keys and passes the results to this constructor. Two
 * keys differ from the Java names: for_vip fills forVip and multi_send fills multiSend.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * This is the concrete type that read constructs and returns as a Gift.
 */
final class AutoValue_Gift extends $AutoValue_Gift {

    AutoValue_Gift(
            @Nullable String id,
            int gift_id,
            @Nullable String name,
            @Nullable String icon_url,
            @Nullable String gif_url,
            int coin_amount,
            @Nullable String description,
            @Nullable String color,
            @Nullable Boolean forVip,
            @Nullable String webp_url,
            @Nullable String currency,
            @Nullable String type,
            int rank_score,
            int points,
            int remainder,
            long expired_at,
            boolean activity_period,
            @Nullable String contents,
            boolean is_lucky,
            @Nullable List<MultiSend> multiSend,
            int vip_level) {
        // Arguments pass through in exact parameter order. Many neighbours share a type, several
        // Strings and several ints, so a swapped pair would still compile. Keep this list and
        // read's constructor call aligned with the parameters.
        super(id, gift_id, name, icon_url, gif_url, coin_amount, description, color, forVip, webp_url, currency, type, rank_score, points, remainder, expired_at, activity_period, contents, is_lucky, multiSend, vip_level);
    }

    /**
     * Each instance carries its own mutable defaults, so anything sharing one instance shares the
     * defaults its setters have changed.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Gift> {

        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<Integer> gift_idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<String> gif_urlAdapter;
        private final TypeAdapter<Integer> coin_amountAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<String> colorAdapter;
        /**
         * for_vip keeps a Boolean adapter and a boxed field, so unlike is_lucky and
         * activity_period it can stay null after a read.
         */
        private final TypeAdapter<Boolean> for_vipAdapter;
        private final TypeAdapter<String> webp_urlAdapter;
        private final TypeAdapter<String> currencyAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<Integer> rank_scoreAdapter;
        private final TypeAdapter<Integer> pointsAdapter;
        private final TypeAdapter<Integer> remainderAdapter;
        /**
         * expired_at uses a Long adapter and read unboxes the result into a long, so the JSON must
         * carry a number there.
         */
        private final TypeAdapter<Long> expired_atAdapter;
        private final TypeAdapter<Boolean> activity_periodAdapter;
        private final TypeAdapter<String> contentsAdapter;
        private final TypeAdapter<Boolean> is_luckyAdapter;
        private final TypeAdapter<List<MultiSend>> multiSendAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;

        /**
         * Starting values for read when a key is missing: null for object fields, 0 or 0L for
         * numbers, and false for the two primitive booleans.
         */
        private String defaultId = null;
        private int defaultGift_id = 0;
        private String defaultName = null;
        private String defaultIcon_url = null;
        private String defaultGif_url = null;
        private int defaultCoin_amount = 0;
        private String defaultDescription = null;
        private String defaultColor = null;
        /**
         * Among the non-String fields, only this Boolean and the MultiSend list default can be
         * null; the rest are primitives.
         */
        private Boolean defaultFor_vip = null;
        private String defaultWebp_url = null;
        private String defaultCurrency = null;
        private String defaultType = null;
        private int defaultRank_score = 0;
        private int defaultPoints = 0;
        private int defaultRemainder = 0;
        private long defaultExpired_at = 0L;
        private boolean defaultActivity_period = false;
        private String defaultContents = null;
        private boolean defaultIs_lucky = false;
        private List<MultiSend> defaultMultiSend = null;
        private int defaultVip_level = 0;

        /**
         * Looks up each adapter once per adapter instance, so repeated reads and writes reuse
         * them.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.gift_idAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.gif_urlAdapter = gson.getAdapter(String.class);
            this.coin_amountAdapter = gson.getAdapter(Integer.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.colorAdapter = gson.getAdapter(String.class);
            this.for_vipAdapter = gson.getAdapter(Boolean.class);
            this.webp_urlAdapter = gson.getAdapter(String.class);
            this.currencyAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.rank_scoreAdapter = gson.getAdapter(Integer.class);
            this.pointsAdapter = gson.getAdapter(Integer.class);
            this.remainderAdapter = gson.getAdapter(Integer.class);
            this.expired_atAdapter = gson.getAdapter(Long.class);
            this.activity_periodAdapter = gson.getAdapter(Boolean.class);
            this.contentsAdapter = gson.getAdapter(String.class);
            this.is_luckyAdapter = gson.getAdapter(Boolean.class);
            // An anonymous TypeToken subclass keeps List<MultiSend> past erasure. Gson therefore
            // builds a list adapter whose elements go through the adapter it resolves for
            // MultiSend, instead of plain maps.
            this.multiSendAdapter = gson.getAdapter(new TypeToken<List<MultiSend>>() {
            });
            this.vip_levelAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Setters only change what read falls back to; write always emits the object's own values.
         * Each returns this so calls chain, as in
         * adapter.setDefaultPoints(10).setDefaultVip_level(1).
         */
        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_id(int defaultGift_id) {
            this.defaultGift_id = defaultGift_id;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultGif_url(String defaultGif_url) {
            this.defaultGif_url = defaultGif_url;
            return this;
        }

        public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public GsonTypeAdapter setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        /**
         * Named after the JSON key for_vip although it fills forVip. Passing null keeps an absent
         * for_vip null.
         */
        public GsonTypeAdapter setDefaultFor_vip(Boolean defaultForVip) {
            this.defaultFor_vip = defaultForVip;
            return this;
        }

        public GsonTypeAdapter setDefaultWebp_url(String defaultWebp_url) {
            this.defaultWebp_url = defaultWebp_url;
            return this;
        }

        public GsonTypeAdapter setDefaultCurrency(String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultRank_score(int defaultRank_score) {
            this.defaultRank_score = defaultRank_score;
            return this;
        }

        public GsonTypeAdapter setDefaultPoints(int defaultPoints) {
            this.defaultPoints = defaultPoints;
            return this;
        }

        public GsonTypeAdapter setDefaultRemainder(int defaultRemainder) {
            this.defaultRemainder = defaultRemainder;
            return this;
        }

        public GsonTypeAdapter setDefaultExpired_at(long defaultExpired_at) {
            this.defaultExpired_at = defaultExpired_at;
            return this;
        }

        public GsonTypeAdapter setDefaultActivity_period(boolean defaultActivity_period) {
            this.defaultActivity_period = defaultActivity_period;
            return this;
        }

        public GsonTypeAdapter setDefaultContents(String defaultContents) {
            this.defaultContents = defaultContents;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_lucky(boolean defaultIs_lucky) {
            this.defaultIs_lucky = defaultIs_lucky;
            return this;
        }

        /**
         * The name follows the multi_send key, not the defaultMultiSend field it sets. The same
         * list reference given here goes to the constructor of every Gift read without that key.
         */
        public GsonTypeAdapter setDefaultMulti_send(List<MultiSend> defaultMultiSend) {
            this.defaultMultiSend = defaultMultiSend;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
            this.defaultVip_level = defaultVip_level;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Gift object) throws IOException {
            // A null Gift is written as JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in a fixed order matching read's cases. Output from write therefore
            // reads back to the same field values, except that nulls a writer drops come back as
            // read's defaults.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("gift_id");
            // Primitive accessors such as gift_id() are boxed for their adapters and always
            // written as JSON numbers or booleans.
            gift_idAdapter.write(jsonWriter, object.gift_id());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("gif_url");
            gif_urlAdapter.write(jsonWriter, object.gif_url());
            jsonWriter.name("coin_amount");
            coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.name("description");
            descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.name("color");
            colorAdapter.write(jsonWriter, object.color());
            jsonWriter.name("for_vip");
            // for_vip() may be null, in which case the Boolean adapter writes a JSON null.
            for_vipAdapter.write(jsonWriter, object.for_vip());
            jsonWriter.name("webp_url");
            webp_urlAdapter.write(jsonWriter, object.webp_url());
            jsonWriter.name("currency");
            currencyAdapter.write(jsonWriter, object.currency());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("rank_score");
            rank_scoreAdapter.write(jsonWriter, object.rank_score());
            jsonWriter.name("points");
            pointsAdapter.write(jsonWriter, object.points());
            jsonWriter.name("remainder");
            remainderAdapter.write(jsonWriter, object.remainder());
            jsonWriter.name("expired_at");
            expired_atAdapter.write(jsonWriter, object.expired_at());
            jsonWriter.name("activity_period");
            activity_periodAdapter.write(jsonWriter, object.activity_period());
            jsonWriter.name("contents");
            contentsAdapter.write(jsonWriter, object.contents());
            jsonWriter.name("is_lucky");
            is_luckyAdapter.write(jsonWriter, object.is_lucky());
            jsonWriter.name("multi_send");
            // The accessor multi_send() feeds the key multi_send, while the constructor parameter
            // for the same value is named multiSend.
            multiSendAdapter.write(jsonWriter, object.multi_send());
            jsonWriter.name("vip_level");
            vip_levelAdapter.write(jsonWriter, object.vip_level());
            jsonWriter.endObject();
        }

        @Override
        public Gift read(JsonReader jsonReader) throws IOException {
            // A JSON null returns null after nextNull consumes it, leaving the reader positioned
            // after the value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its adapter default, so a missing key leaves that default in
            // place. For {"gift_id":7,"coin_amount":100} with no setters called, id and name stay
            // null, points stays 0 and is_lucky stays false.
            String id = this.defaultId;
            int gift_id = this.defaultGift_id;
            String name = this.defaultName;
            String icon_url = this.defaultIcon_url;
            String gif_url = this.defaultGif_url;
            int coin_amount = this.defaultCoin_amount;
            String description = this.defaultDescription;
            String color = this.defaultColor;
            Boolean forVip = this.defaultFor_vip;
            String webp_url = this.defaultWebp_url;
            String currency = this.defaultCurrency;
            String type = this.defaultType;
            int rank_score = this.defaultRank_score;
            int points = this.defaultPoints;
            int remainder = this.defaultRemainder;
            long expired_at = this.defaultExpired_at;
            boolean activity_period = this.defaultActivity_period;
            String contents = this.defaultContents;
            boolean is_lucky = this.defaultIs_lucky;
            List<MultiSend> multiSend = this.defaultMultiSend;
            int vip_level = this.defaultVip_level;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys match exactly. A repeated key overwrites the earlier value, so
                // {"points":1,"points":2} yields points 2.
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "gift_id": {
                        // The Integer read is unboxed to an int. The JSON value for gift_id, and
                        // for each other int, long or boolean field below, must therefore not be
                        // null.
                        gift_id = gift_idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "gif_url": {
                        gif_url = gif_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "coin_amount": {
                        coin_amount = coin_amountAdapter.read(jsonReader);
                        break;
                    }
                    case "description": {
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    }
                    case "color": {
                        color = colorAdapter.read(jsonReader);
                        break;
                    }
                    case "for_vip": {
                        // forVip is boxed, so a JSON null here simply sets it to null.
                        forVip = for_vipAdapter.read(jsonReader);
                        break;
                    }
                    case "webp_url": {
                        webp_url = webp_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "currency": {
                        currency = currencyAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "rank_score": {
                        rank_score = rank_scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "points": {
                        points = pointsAdapter.read(jsonReader);
                        break;
                    }
                    case "remainder": {
                        remainder = remainderAdapter.read(jsonReader);
                        break;
                    }
                    case "expired_at": {
                        expired_at = expired_atAdapter.read(jsonReader);
                        break;
                    }
                    case "activity_period": {
                        activity_period = activity_periodAdapter.read(jsonReader);
                        break;
                    }
                    case "contents": {
                        contents = contentsAdapter.read(jsonReader);
                        break;
                    }
                    case "is_lucky": {
                        is_lucky = is_luckyAdapter.read(jsonReader);
                        break;
                    }
                    case "multi_send": {
                        // A JSON array under multi_send becomes a list through the TypeToken
                        // adapter, and a JSON null gives a null list.
                        multiSend = multiSendAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_level": {
                        vip_level = vip_levelAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unrecognised keys, including a camelCase forVip or multiSend, are
                        // skipped with their whole value so the loop reaches the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace. The constructor arguments that follow must stay in the
            // same order as its parameters.
            jsonReader.endObject();
            return new AutoValue_Gift(
                    id,
                    gift_id,
                    name,
                    icon_url,
                    gif_url,
                    coin_amount,
                    description,
                    color,
                    forVip,
                    webp_url,
                    currency,
                    type,
                    rank_score,
                    points,
                    remainder,
                    expired_at,
                    activity_period,
                    contents,
                    is_lucky,
                    multiSend,
                    vip_level);
        }
    }

}
