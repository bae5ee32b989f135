/*
 * Holds a song's id, name, singer and content, and gives PartySongInfo value semantics. The
 * constructor rejects a null name, singer or content with NullPointerException, so equals and
 * hashCode can call methods on them without null checks.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

abstract class $AutoValue_PartySongInfo extends PartySongInfo {

  private final long id;
  private final String name;
  private final String singer;
  private final String content;

  $AutoValue_PartySongInfo(
      long id,
      String name,
      String singer,
      String content) {
    this.id = id;
    // Checks run in field order, so when name and singer are both null, the message reports name.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (singer == null) {
      throw new NullPointerException("Null singer");
    }
    this.singer = singer;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String singer() {
    return singer;
  }

  @Override
  public String content() {
    return content;
  }

  @Override
  public String toString() {
    return "PartySongInfo{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "singer=" + singer + ", "
         + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartySongInfo) {
      PartySongInfo that = (PartySongInfo) o;
      // The ids are compared first. The strings are compared with equals, so they match by text.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.singer.equals(that.singer()))
           && (this.content.equals(that.content()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its two halves, e.g. id 2^32 + 5 gives 1 XOR 5 =
    // 4.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.singer.hashCode();
    h *= 1000003;
    h ^= this.content.hashCode();
    return h;
  }

}
