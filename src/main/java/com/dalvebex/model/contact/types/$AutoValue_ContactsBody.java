/*
 * Wraps a list of ContactInfo entries as one fixed value, and the constructor rejects a null list.
 * equals and hashCode defer to the list's own, so both the elements and their order count.
 */
package com.dalvebex.model.contact.types;

import java.util.List;

abstract class $AutoValue_ContactsBody extends ContactsBody {

  private final List<ContactInfo> phone_and_remarks;

  $AutoValue_ContactsBody(
      List<ContactInfo> phone_and_remarks) {
    if (phone_and_remarks == null) {
      throw new NullPointerException("Null phone_and_remarks");
    }
    this.phone_and_remarks = phone_and_remarks;
  }

  @Override
  public List<ContactInfo> phone_and_remarks() {
    return phone_and_remarks;
  }

  @Override
  public String toString() {
    return "ContactsBody{"
        + "phone_and_remarks=" + phone_and_remarks
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContactsBody) {
      ContactsBody that = (ContactsBody) o;
      return (this.phone_and_remarks.equals(that.phone_and_remarks()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // An empty list hashes to 1, so an empty body gives 1 * 1000003 XOR 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= phone_and_remarks.hashCode();
    return h;
  }

}
