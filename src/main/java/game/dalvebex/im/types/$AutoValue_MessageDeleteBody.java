/*
 * Wraps one required message id string, with toString, equals and hashCode based on it.
 */
package game.dalvebex.im.types;

abstract class $AutoValue_MessageDeleteBody extends MessageDeleteBody {

  private final String msg_id;

  $AutoValue_MessageDeleteBody(
      String msg_id) {
    // Constructing with a null id throws, so equals and hashCode can use the id directly.
    if (msg_id == null) {
      throw new NullPointerException("Null msg_id");
    }
    this.msg_id = msg_id;
  }

  @Override
  public String msg_id() {
    return msg_id;
  }

  @Override
  public String toString() {
    return "MessageDeleteBody{"
        + "msg_id=" + msg_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MessageDeleteBody) {
      MessageDeleteBody that = (MessageDeleteBody) o;
      return (this.msg_id.equals(that.msg_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For the id "a", whose String hash is 97, the result is 1000003 ^ 97 = 999970.
    h ^= this.msg_id.hashCode();
    return h;
  }

}
