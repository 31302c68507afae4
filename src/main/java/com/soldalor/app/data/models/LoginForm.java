/*
 * Collects the details of a sign-in or sign-up attempt, including identity, contact data, social
 * token, avatar and login method. It carries them between Android components as a Parcelable.
 * Setters return this, so a form can be filled by chaining calls. writeToParcel and the Parcel
 * constructor must use the same field order and encodings, or values land in the wrong fields.
 */
package com.soldalor.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginForm implements Parcelable {
  /**
   * With the no-arg constructor, string fields start empty rather than null and both flags start
   * true.
   */
  private String uid = "";
  private String avatar = "";
  /**
   * Has no default; a null type gets a special encoding when parceled.
   */
  private LoginType type;
  private boolean isShowInSearch = true;
  private String socialToken = "";
  private String email = "";
  private String name = "";
  private String mUserName = "";
  private String mPhone = "";
  private boolean isSignup = true;

  public LoginForm() {
  }

  public String getPhone() {
    return mPhone;
  }

  public LoginForm setPhone(String phone) {
    mPhone = phone;
    return this;
  }

  public String getSocialToken() {
    return socialToken;
  }

  public String getUid() {
    return uid;
  }

  public String getEmail() {
    return email;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getName() {
    return name;
  }

  public LoginType getType() {
    return type;
  }

  public String getUserName() {
    return mUserName;
  }

  public boolean isShowInSearch() {
    return isShowInSearch;
  }

  public boolean isSignup() {
    return isSignup;
  }

  public LoginForm setUid(String uid) {
    this.uid = uid;
    return this;
  }

  public LoginForm setAvatar(String avatar) {
    this.avatar = avatar;
    return this;
  }

  public LoginForm setType(LoginType type) {
    this.type = type;
    return this;
  }

  public LoginForm setShowInSearch(boolean showInSearch) {
    isShowInSearch = showInSearch;
    return this;
  }

  public LoginForm setSocialToken(String socialToken) {
    this.socialToken = socialToken;
    return this;
  }

  public LoginForm setEmail(String email) {
    this.email = email;
    return this;
  }

  public LoginForm setName(String name) {
    this.name = name;
    return this;
  }

  public LoginForm setUserName(String userName) {
    mUserName = userName;
    return this;
  }

  public LoginForm setIsSignup(boolean isSignup) {
    this.isSignup = isSignup;
    return this;
  }

  @Override
  public String toString() {
    return "LoginForm{" +
        "uid='" + uid + '\'' +
        ", avatar='" + avatar + '\'' +
        ", type=" + type +
        ", isShowInSearch=" + isShowInSearch +
        ", socialToken='" + socialToken + '\'' +
        ", email='" + email + '\'' +
        ", name='" + name + '\'' +
        ", mUserName='" + mUserName + '\'' +
        ", mPhone='" + mPhone + '\'' +
        '}';
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }

  protected LoginForm(Parcel in) {
    this.uid = in.readString();
    this.avatar = in.readString();
    int tmpType = in.readInt();
    // The type travels as its enum ordinal, with -1 for null; for example, Email is written as 1
    // and read back as values()[1]. Reordering the LoginType constants changes what a parceled
    // ordinal means.
    this.type = tmpType == -1 ? null : LoginType.values()[tmpType];
    // Booleans travel as single bytes: 1 for true, 0 for false.
    this.isShowInSearch = in.readByte() != 0;
    this.socialToken = in.readString();
    this.email = in.readString();
    // Phone is read before name to mirror the order in writeToParcel.
    this.mPhone = in.readString();
    this.name = in.readString();
    this.mUserName = in.readString();
    this.isSignup = in.readByte() != 0;
  }

  /**
   * Android uses CREATOR to rebuild forms from a Parcel and to allocate arrays of them.
   */
  public static final Parcelable.Creator<LoginForm> CREATOR = new Parcelable.Creator<LoginForm>() {
    @Override
    public LoginForm createFromParcel(Parcel source) {
      return new LoginForm(source);
    }

    @Override
    public LoginForm[] newArray(int size) {
      return new LoginForm[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.uid);
    dest.writeString(this.avatar);
    dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    dest.writeByte(this.isShowInSearch ? (byte) 1 : (byte) 0);
    dest.writeString(this.socialToken);
    dest.writeString(this.email);
    dest.writeString(this.mPhone);
    dest.writeString(this.name);
    dest.writeString(this.mUserName);
    dest.writeByte(this.isSignup ? (byte) 1 : (byte) 0);
  }
}
