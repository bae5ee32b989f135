/*
 * Adds a Gson TypeAdapter that converts UndercoverInfo to and from a JSON object keyed by the
 * field names. At construction the adapter fetches one delegate adapter per field from the Gson
 * instance. It also holds per-field defaults that fill any key missing from the input. read starts
 * from copies of those defaults, overwrites each one whose key appears, skips unknown keys, and
 * then builds an AutoValue_UndercoverInfo. That constructor throws if user or word is still null.
 * The setters can be chained before use, but they change state shared by every later read on the
 * same adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages.undercover;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_UndercoverInfo extends $$AutoValue_UndercoverInfo {

  /**
   * Passes all nine values up unchanged; the null checks happen in the parent constructor.
   */
  $AutoValue_UndercoverInfo(
      final SenderInfo user,
      final int order,
      final int role,
      final String word,
      final Boolean speaking,
      final Boolean can_vote,
      final Boolean can_be_voted,
      final boolean out,
      final List<Integer> vote_orders) {
    super(user, order, role, word, speaking, can_vote, can_be_voted, out, vote_orders);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UndercoverInfo> {
    private final TypeAdapter<SenderInfo> userAdapter;
    private final TypeAdapter<Integer> orderAdapter;
    private final TypeAdapter<Integer> roleAdapter;
    private final TypeAdapter<String> wordAdapter;
    private final TypeAdapter<Boolean> speakingAdapter;
    private final TypeAdapter<Boolean> can_voteAdapter;
    private final TypeAdapter<Boolean> can_be_votedAdapter;
    private final TypeAdapter<Boolean> outAdapter;
    private final TypeAdapter<List<Integer>> vote_ordersAdapter;
    /**
     * These defaults apply whenever a key is absent. Because user and word default to null, input
     * that lacks either key makes read throw NullPointerException unless a default is set first.
     */
    private SenderInfo defaultUser = null;
    private int defaultOrder = 0;
    private int defaultRole = 0;
    private String defaultWord = null;
    private Boolean defaultSpeaking = null;
    private Boolean defaultCan_vote = null;
    private Boolean defaultCan_be_voted = null;
    private boolean defaultOut = false;
    private List<Integer> defaultVote_orders = null;

    /**
     * Delegate adapters are resolved once, here. Whatever adapter this Gson instance returns for
     * SenderInfo is the one used for the user key.
     */
    public GsonTypeAdapter(Gson gson) {
      this.userAdapter = gson.getAdapter(SenderInfo.class);
      this.orderAdapter = gson.getAdapter(Integer.class);
      this.roleAdapter = gson.getAdapter(Integer.class);
      this.wordAdapter = gson.getAdapter(String.class);
      this.speakingAdapter = gson.getAdapter(Boolean.class);
      this.can_voteAdapter = gson.getAdapter(Boolean.class);
      this.can_be_votedAdapter = gson.getAdapter(Boolean.class);
      this.outAdapter = gson.getAdapter(Boolean.class);
      // The TypeToken keeps Integer as the element type, so list items are read as Integer rather
      // than as the Double Gson uses for numbers in a raw List.
      this.vote_ordersAdapter = gson.getAdapter(new TypeToken<List<Integer>>() {});
    }

    /**
     * Each setter returns this so defaults can be chained, for example new
     * GsonTypeAdapter(gson).setDefaultOrder(0).setDefaultOut(true).
     */
    public GsonTypeAdapter setDefaultUser(SenderInfo defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultOrder(int defaultOrder) {
      this.defaultOrder = defaultOrder;
      return this;
    }

    public GsonTypeAdapter setDefaultRole(int defaultRole) {
      this.defaultRole = defaultRole;
      return this;
    }

    public GsonTypeAdapter setDefaultWord(String defaultWord) {
      this.defaultWord = defaultWord;
      return this;
    }

    public GsonTypeAdapter setDefaultSpeaking(Boolean defaultSpeaking) {
      this.defaultSpeaking = defaultSpeaking;
      return this;
    }

    public GsonTypeAdapter setDefaultCan_vote(Boolean defaultCan_vote) {
      this.defaultCan_vote = defaultCan_vote;
      return this;
    }

    public GsonTypeAdapter setDefaultCan_be_voted(Boolean defaultCan_be_voted) {
      this.defaultCan_be_voted = defaultCan_be_voted;
      return this;
    }

    public GsonTypeAdapter setDefaultOut(boolean defaultOut) {
      this.defaultOut = defaultOut;
      return this;
    }

    public GsonTypeAdapter setDefaultVote_orders(List<Integer> defaultVote_orders) {
      this.defaultVote_orders = defaultVote_orders;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UndercoverInfo object) throws IOException {
      // A null object is written as a JSON null rather than an empty object, which mirrors how
      // read handles null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every key is written, including null optionals. Whether a null value appears in the output
      // or is dropped depends on the JsonWriter's serializeNulls setting.
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("order");
      // order is boxed to Integer here because the delegate adapter works on Integer.
      orderAdapter.write(jsonWriter, object.order());
      jsonWriter.name("role");
      roleAdapter.write(jsonWriter, object.role());
      jsonWriter.name("word");
      wordAdapter.write(jsonWriter, object.word());
      jsonWriter.name("speaking");
      speakingAdapter.write(jsonWriter, object.speaking());
      jsonWriter.name("can_vote");
      can_voteAdapter.write(jsonWriter, object.can_vote());
      jsonWriter.name("can_be_voted");
      can_be_votedAdapter.write(jsonWriter, object.can_be_voted());
      jsonWriter.name("out");
      outAdapter.write(jsonWriter, object.out());
      jsonWriter.name("vote_orders");
      vote_ordersAdapter.write(jsonWriter, object.vote_orders());
      jsonWriter.endObject();
    }

    @Override
    public UndercoverInfo read(JsonReader jsonReader) throws IOException {
      // Consumes the JSON null token so the reader moves past it. Without this, beginObject would
      // fail on a null input.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Local copies keep one read from altering the adapter's defaults, so the next read starts
      // again from the configured values.
      SenderInfo defaultUser = this.defaultUser;
      int defaultOrder = this.defaultOrder;
      int defaultRole = this.defaultRole;
      String defaultWord = this.defaultWord;
      Boolean defaultSpeaking = this.defaultSpeaking;
      Boolean defaultCan_vote = this.defaultCan_vote;
      Boolean defaultCan_be_voted = this.defaultCan_be_voted;
      boolean defaultOut = this.defaultOut;
      List<Integer> defaultVote_orders = this.defaultVote_orders;
      // Keys are accepted in any order, and if a key repeats, the last value wins.
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "user":
            defaultUser = userAdapter.read(jsonReader);
            continue;
          case "order":
            // The Integer adapter returns null for a JSON null. Unboxing that null into the int
            // local throws NullPointerException, and the same applies to role and out.
            defaultOrder = orderAdapter.read(jsonReader);
            continue;
          case "role":
            defaultRole = roleAdapter.read(jsonReader);
            continue;
          case "word":
            defaultWord = wordAdapter.read(jsonReader);
            continue;
          case "speaking":
            defaultSpeaking = speakingAdapter.read(jsonReader);
            continue;
          case "can_vote":
            defaultCan_vote = can_voteAdapter.read(jsonReader);
            continue;
          case "can_be_voted":
            defaultCan_be_voted = can_be_votedAdapter.read(jsonReader);
            continue;
          case "out":
            defaultOut = outAdapter.read(jsonReader);
            continue;
          case "vote_orders":
            defaultVote_orders = vote_ordersAdapter.read(jsonReader);
            continue;
          default:
            // Unknown keys are skipped whole, including nested objects or arrays, so extra fields
            // in the input do not break parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Builds the concrete class, whose constructor chain runs the null checks on user and word.
      return new AutoValue_UndercoverInfo(defaultUser, defaultOrder, defaultRole, defaultWord, defaultSpeaking, defaultCan_vote, defaultCan_be_voted, defaultOut, defaultVote_orders);
    }
  }

}
