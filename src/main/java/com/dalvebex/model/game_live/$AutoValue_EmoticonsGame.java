/*
 * Holds four required string values and gives them value semantics. The constructor rejects a null
 * for any of them with a NullPointerException that names the field, which lets equals and hashCode
 * call methods on the fields without null checks. equals compares against any EmoticonsGame
 * through its accessors, and hashCode mixes the four string hashes.
 */
package com.dalvebex.model.game_live;

 abstract class $AutoValue_EmoticonsGame extends EmoticonsGame {

  private final String message;

  private final String background_url;

  private final String background_title_url;

  private final String chat_message;

  $AutoValue_EmoticonsGame(
      String message,
      String background_url,
      String background_title_url,
      String chat_message) {
    // The checks run in parameter order, so when several arguments are null the message names the
    // first one, for example Null message before Null chat_message.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (background_url == null) {
      throw new NullPointerException("Null background_url");
    }
    this.background_url = background_url;
    if (background_title_url == null) {
      throw new NullPointerException("Null background_title_url");
    }
    this.background_title_url = background_title_url;
    if (chat_message == null) {
      throw new NullPointerException("Null chat_message");
    }
    this.chat_message = chat_message;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String background_url() {
    return background_url;
  }

  @Override
  public String background_title_url() {
    return background_title_url;
  }

  @Override
  public String chat_message() {
    return chat_message;
  }

  @Override
  public String toString() {
    return "EmoticonsGame{"
        + "message=" + message + ", "
        + "background_url=" + background_url + ", "
        + "background_title_url=" + background_title_url + ", "
        + "chat_message=" + chat_message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test accepts any EmoticonsGame implementation, and the fields are compared
    // through that object's accessors rather than its private fields.
    if (o instanceof EmoticonsGame) {
      EmoticonsGame that = (EmoticonsGame) o;
      return (this.message.equals(that.message()))
          && (this.background_url.equals(that.background_url()))
          && (this.background_title_url.equals(that.background_title_url()))
          && (this.chat_message.equals(that.chat_message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in order, multiplies by 1000003 and then XORs in that
    // field's hash, so swapping the values of two fields usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= message.hashCode();
    h *= 1000003;
    h ^= background_url.hashCode();
    h *= 1000003;
    h ^= background_title_url.hashCode();
    h *= 1000003;
    h ^= chat_message.hashCode();
    return h;
  }

}
