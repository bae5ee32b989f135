/*
 * Builds ContactUser values and maps them to and from JSON objects with the keys friend_uid,
 * phone, user and contact_name through Gson. The adapter fetches one delegate per field from the
 * given Gson when it is built, and the user key is a nested object handled by whatever adapter
 * that Gson supplies for ContactUser.Contact. read begins from per-field defaults, replaces each
 * value whose key appears, skips all other keys and hands the four values to the constructor.
 * write emits all four keys in a fixed order.
 */
package com.dalvebex.model.contact.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ContactUser extends $AutoValue_ContactUser {

  AutoValue_ContactUser(
      long friend_uid,
      String phone,
      ContactUser.Contact user,
      String contact_name) {
    super(friend_uid, phone, user, contact_name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContactUser> {
    /**
     * Because this is a Long adapter, friend_uid is handled boxed and read unboxes it into a
     * primitive long.
     */
    private final TypeAdapter<Long> friend_uidAdapter;
    private final TypeAdapter<String> phoneAdapter;
    private final TypeAdapter<ContactUser.Contact> userAdapter;
    private final TypeAdapter<String> contact_nameAdapter;
    /**
     * 0 is used when friend_uid is missing from the input; the other three defaults are null.
     */
    private long defaultFriend_uid = 0;
    private String defaultPhone = null;
    private ContactUser.Contact defaultUser = null;
    private String defaultContact_name = null;

    public GsonTypeAdapter(Gson gson) {
      this.friend_uidAdapter = gson.getAdapter(Long.class);
      this.phoneAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(ContactUser.Contact.class);
      this.contact_nameAdapter = gson.getAdapter(String.class);
    }

    /**
     * Setters must be called before read to have any effect, and each returns this so calls can be
     * chained.
     */
    public GsonTypeAdapter setDefaultFriend_uid(long defaultFriend_uid) {
      this.defaultFriend_uid = defaultFriend_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultPhone(String defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(ContactUser.Contact defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultContact_name(String defaultContact_name) {
      this.defaultContact_name = defaultContact_name;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ContactUser object) throws IOException {
      // A null ContactUser is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("friend_uid");
      // friend_uid() returns a long, which is autoboxed to Long here, so this key is never written
      // as null.
      friend_uidAdapter.write(jsonWriter, object.friend_uid());
      jsonWriter.name("phone");
      phoneAdapter.write(jsonWriter, object.phone());
      jsonWriter.name("user");
      // The nested Contact is written by the delegate adapter, and a null user is passed to it as
      // is.
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("contact_name");
      contact_nameAdapter.write(jsonWriter, object.contact_name());
      jsonWriter.endObject();
    }

    @Override
    public ContactUser read(JsonReader jsonReader) throws IOException {
      // A JSON null reads back as a null ContactUser.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults are copied into locals, so each read starts fresh and values from one read never
      // carry into the next.
      long friend_uid = defaultFriend_uid;
      String phone = defaultPhone;
      ContactUser.Contact user = defaultUser;
      String contact_name = defaultContact_name;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "friend_uid": {
            // The Long result is unboxed here, so a JSON null for friend_uid throws
            // NullPointerException, while a missing key leaves the default in place.
            friend_uid = friend_uidAdapter.read(jsonReader);
            break;
          }
          case "phone": {
            phone = phoneAdapter.read(jsonReader);
            break;
          }
          case "user": {
            // Consumes the entire nested object before the loop moves on to the next key.
            user = userAdapter.read(jsonReader);
            break;
          }
          case "contact_name": {
            contact_name = contact_nameAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than the four known ones are skipped, so extra fields in the input do not
            // stop the parse.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Keys missing from the input reach the constructor with their defaults. For example,
      // {"phone":"x"} with no setters called gives friend_uid 0, phone "x", user null and
      // contact_name null.
      return new AutoValue_ContactUser(
          friend_uid,
          phone,
          user,
          contact_name);
    }
  }

}
