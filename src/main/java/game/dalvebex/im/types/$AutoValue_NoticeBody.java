package game.dalvebex.im.types;

/**
 * The text is required, so null is refused at construction.
 */
abstract class $AutoValue_NoticeBody extends NoticeBody {

  private final String text;

  $AutoValue_NoticeBody(
      String text) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String toString() {
    return "NoticeBody{"
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NoticeBody) {
      NoticeBody that = (NoticeBody) o;
      return (this.text.equals(that.text()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.text.hashCode();
    return h;
  }

}
