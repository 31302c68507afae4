/*
 * Lists the supported login methods, each with a short signature string. It sorts them into social
 * and form-based kinds and supplies an icon for the social ones.
 */
package com.soldalor.app.data.models;

import android.support.annotation.DrawableRes;

import com.soldalor.app.R;

public enum LoginType {
  Phone("msisdn"),
  Email("email"),
  Facebook("fb"),
  Google("google");

  /**
   * Short code for the method, such as msisdn for Phone; every declared constant supplies one.
   */
  public final String signature;

  LoginType(String signature) {
    this.signature = signature;
  }

  LoginType() {
    signature = null;
  }

  @DrawableRes
  public int getImage() {
    switch (this) {
      case Facebook:
        return R.drawable.com_facebook_favicon_blue;
      case Google:
        return R.drawable.social_google_icon;
      default:
        // Phone and Email have no icon and yield 0, which is never a valid drawable id.
        return 0;
    }
  }

  /**
   * For each of the four constants, exactly one of isSocial and isForm is true.
   */
  public boolean isSocial() {
    return equals(Facebook) || equals(Google);
  }

  public boolean isForm() {
    return equals(Phone) || equals(Email);
  }
}
