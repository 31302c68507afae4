/*
 * Realm-persisted record of an uploaded file or image, keyed by a random UUID. It holds URLs for
 * several square image sizes plus the original, with optional size, type and name metadata. It can
 * be built from form data keyed by the size constants or from a REST Image response.
 * getStoragePath maps the original URL into the app's external cache directory, using
 * resolveInside to keep each resolved name within its base directory.
 */
package com.soldalor.app.data.models;

import android.content.Context;
import android.net.Uri;

import com.soldalor.app.network.rest.responses.Image;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class File extends RealmObject {
  @PrimaryKey
  @Required
  private String id;
  private String image50x50;
  private String image150x150;
  private String image300x300;
  private String image400x400;
  private String image800x800;
  private String original;
  private long fileSize;
  private String type;
  private String fileName;
  /**
   * Keys that the map constructor looks up in the form data; absent keys leave the field null.
   */
  public final static String IMAGE_50x50 = "50x50";
  public final static String IMAGE_150x150 = "150x150";
  public final static String IMAGE_300x300 = "300x300";
  public final static String IMAGE_400x400 = "400x400";
  public final static String IMAGE_800x800 = "800x800";
  public final static String ORIGINAL = "original";

  public File() {
  }

  public File(Map<String, String> formData) {
    // Each construction draws a new UUID, so two objects built from the same data get distinct
    // primary keys.
    id = UUID.randomUUID().toString();
    image50x50 = formData.get(IMAGE_50x50);
    image150x150 = formData.get(IMAGE_150x150);
    image300x300 = formData.get(IMAGE_300x300);
    image400x400 = formData.get(IMAGE_400x400);
    image800x800 = formData.get(IMAGE_800x800);
    original = formData.get(ORIGINAL);
  }

  public File(Image image) {
    id = UUID.randomUUID().toString();
    // A null response still yields a record with an id, but with every URL left null.
    if (image != null) {
      image50x50 = image.get50x50();
      image150x150 = image.get150x150();
      image400x400 = image.get400x400();
      image800x800 = image.get800x800();
    }
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getImage50x50() {
    return image50x50;
  }

  public void setImage50x50(String image50x50) {
    this.image50x50 = image50x50;
  }

  public String getImage150x150() {
    return image150x150;
  }

  public void setImage150x150(String image150x150) {
    this.image150x150 = image150x150;
  }

  public String getImage300x300() {
    return image300x300;
  }

  public void setImage300x300(String image300x300) {
    this.image300x300 = image300x300;
  }

  public String getImage400x400() {
    return image400x400;
  }

  public void setImage400x400(String image400x400) {
    this.image400x400 = image400x400;
  }

  public String getImage800x800() {
    return image800x800;
  }

  public void setImage800x800(String image800x800) {
    this.image800x800 = image800x800;
  }

  public String getOriginal() {
    return original;
  }

  public void setOriginal(String original) {
    this.original = original;
  }

  public long getFileSize() {
    return fileSize;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getFileName() {
    return fileName;
  }

  public java.io.File getStoragePath(Context context) {
    String originalPath = getOriginal();
    Uri parsed = Uri.parse(originalPath);
    // An explicit file name takes precedence; otherwise the last path segment of the original URL
    // is used.
    String fileName = getFileName() != null ? getFileName() : parsed.getLastPathSegment();
    List<String> segments = parsed.getPathSegments();

    // Deep URLs are cached in a subdirectory named after the third path segment
    if (segments.size() > 3) {
      // For a path like /a/b/c/d.jpg the segments are a, b, c and d.jpg, so the file goes to
      // cache/c/d.jpg.
      java.io.File appDir = resolveInside(context.getExternalCacheDir(), segments.get(2));
      if (!appDir.exists()) {
        appDir.mkdirs();
      }

      return resolveInside(appDir, fileName);
    }

    // URLs with three or fewer path segments go directly into the cache root.
    return resolveInside(context.getExternalCacheDir(), fileName);
  }

  /**
   * Canonicalizes both paths, resolving dot segments and links, and accepts the child only if its
   * path starts with the base path plus a separator. For example, base /cache with name ../x
   * resolves to /x, which fails the test and throws IllegalArgumentException. A null base, which
   * getExternalCacheDir can return, is compared against the working directory.
   */
  private static java.io.File resolveInside(java.io.File base, String name) {
    java.io.File child = new java.io.File(base, name);
    try {
      String basePath = (base != null ? base : new java.io.File("")).getCanonicalPath();
      String childPath = child.getCanonicalPath();
      // The trailing separator stops a sibling such as /cache2 from matching base /cache, while a
      // base that already ends in one, like the root, is used as is.
      String prefix = basePath.endsWith(java.io.File.separator)
          ? basePath : basePath + java.io.File.separator;
      if (childPath.startsWith(prefix)) {
        return child;
      }
    } catch (IOException e) {
      // A failure to canonicalize is reported as the same exception type, with the cause attached.
      throw new IllegalArgumentException("Invalid file name: " + name, e);
    }
    throw new IllegalArgumentException("Invalid file name: " + name);
  }
}
