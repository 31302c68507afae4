/*
 * Static helpers shared across the app: an account feature check, toasts and snackbars, Picasso
 * image loading with a default-avatar fallback, delayed UI actions, JSON conversion with the Gson
 * from GsonRealmBuilder, reading assets and files, hiding the keyboard, looking up MIME types and
 * copying a stream to a file. The class has no state and cannot be instantiated.
 */
package com.soldalor.app.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.network.GsonRealmBuilder;
import com.soldalor.app.network.rest.responses.UserResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class AppUtilities
{
    /**
     * Throws even when called through reflection, so the class stays a holder of static methods
     * only.
     */
    private AppUtilities() {
        throw new AssertionError();
    }

    /**
     * Both conditions read the current account. The result is true only for a USER-type account
     * that has the "places" feature.
     */
    public static boolean hasPlacesFeature() {
        return SoldalorApp.getAccount().isType(UserResponse.Type.USER) &&
                SoldalorApp.getAccount().hasFeature("places");
    }

    public static void showToast(Context context, @StringRes int messageId, boolean durationLong) {
        showToast(context, context.getString(messageId), durationLong);
    }

    public static void showToast(Context context, String message, boolean durationLong) {
        // A null or empty message shows nothing. This also covers the resource overload when the
        // string resolves to empty.
        if (message != null && !message.isEmpty()) {
            Toast.makeText(context, message, durationLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public static void showSnackbar(View root, String message, String actionName, View.OnClickListener actionListener) {
        // An indefinite snackbar stays on screen until it is dismissed, and its action text is
        // tinted with the app's blue.
        Snackbar sb = Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE);
        sb.setAction(actionName, actionListener);
        sb.setActionTextColor(root.getResources().getColor(R.color.blue));
        sb.show();
    }

    public static void showSnackbar(View root, String message) {
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Same as the four-argument showSnackbar, but it returns the shown snackbar so the caller can
     * dismiss it later.
     */
    public static Snackbar getSnackbar(View root, String message, String actionName, View.OnClickListener actionListener) {
        Snackbar sb = Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE);
        sb.setAction(actionName, actionListener);
        sb.setActionTextColor(root.getResources().getColor(R.color.blue));
        sb.show();

        return sb;
    }

    /**
     * The loadImage overloads fill in null for the missing drawable or callback and delegate to
     * the four-argument version.
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        loadImage(imageView, imageUrl, null, null);
    }

    public static void loadImage(ImageView imageView, String imageUrl, Callback callback) {
        loadImage(imageView, imageUrl, null, callback);
    }

    public static void loadImage(ImageView imageView, String imageUrl, Drawable defaultAvatar) {
        loadImage(imageView, imageUrl, defaultAvatar,null);
    }

    /**
     * A null view does nothing. A null drawable is replaced by default_avatar. A null or empty URL
     * loads default_avatar itself, not the drawable passed in, and never calls the callback.
     * Otherwise the drawable serves as both the placeholder and the error image.
     */
    public static void loadImage(ImageView imageView, String imageUrl, Drawable defaultAvatar, Callback callback) {
        if (imageView != null) {
            if(defaultAvatar == null) {
                defaultAvatar = SoldalorApp.get().getResources().getDrawable(R.drawable.default_avatar);
            }

            if (imageUrl == null || imageUrl.isEmpty()) {
                SoldalorApp.getPicasso()
                        .load(R.drawable.default_avatar)
                        .into(imageView);
            } else {
                SoldalorApp.getPicasso()
                        .load(imageUrl)
                        .error(defaultAvatar)
                        .placeholder(defaultAvatar)
                        .into(imageView, callback);
            }
        }
    }

    /**
     * resize followed by centerCrop fills exactly width by height and crops the overflow. The
     * placeholder and error image are always default_avatar.
     */
    public static void loadImage(ImageView imageView, String imageUrl, int width, int height) {
        if (imageView != null) {
            if (imageUrl == null || imageUrl.isEmpty()) {
                SoldalorApp.getPicasso()
                        .load(R.drawable.default_avatar)
                        .into(imageView);
            } else {
                SoldalorApp.getPicasso()
                        .load(imageUrl)
                        .resize(width, height)
                        .centerCrop()
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar)
                        .into(imageView);
            }
        }
    }

    public static void doWithDelay(Activity activity, long delay, Runnable action) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. runOnUiThread then moves the action to the main thread after the delay.
        new Handler().postDelayed(() -> activity.runOnUiThread(action), delay);
    }

    /**
     * Both conversions use the shared Gson from GsonRealmBuilder, so any custom type adapters
     * registered there apply.
     */
    public static String serialize(Object object, Class clss) {
        return GsonRealmBuilder.get().toJson(object, clss);
    }

    public static Object deserialize(String string, Class clss) {
        return GsonRealmBuilder.get().fromJson(string, clss);
    }

    public static void vibrate(Context context, long time) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // time is the vibration length in milliseconds.
        v.vibrate(time);
    }

    /**
     * Lines are joined with '\n' only between them, so a trailing newline is dropped and "\r\n"
     * endings become '\n'. For example, "a\r\nb\n" returns "a\nb". A missing asset or a read error
     * returns null, and errors on close are ignored.
     */
    public static String loadAssetTextAsString(Context context, String name) {
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = context.getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is));
            String line;
            boolean isFirst = true;
            while ((line = in.readLine()) != null) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    buf.append('\n');
                }

                buf.append(line);
            }

            return buf.toString();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static byte[] readFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            long longlength = f.length();
            int length = (int) longlength;

            // The int cast wraps for files of 2^31 bytes or more, so a mismatch means the file
            // cannot fit in one array. For example, a 3 GB file casts to a negative int and
            // throws.
            if (length != longlength) {
                throw new IOException("File size >= 2 GB");
            }

            byte[] data = new byte[length];
            f.readFully(data);
            return data;
        } finally {
            f.close();
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocus = activity.getCurrentFocus();
        // With nothing focused, a throwaway View is created so there is still an object to ask for
        // a window token.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }

        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }


    public static String getMimeType(Context context, Uri uri){
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }

        return mimeType;
    }

    /**
     * Copies in 1 KB chunks and closes both streams, including the caller's input. On an error the
     * partial file is deleted and the error is rethrown unchecked.
     */
    public static void copyInputStreamToFile( InputStream in, File file ) {
        OutputStream out = null;

        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            // The loop ends when read returns -1 at end of stream, and also on a zero-length read.
            while((len=in.read(buf))>0){
                out.write(buf,0,len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            throw new RuntimeException(e);
        } finally {
            // Ensure that the streams are closed even if there's an exception.
            try {
                if ( out != null ) {
                    out.close();
                }

                // If you want to close the "in" InputStream yourself then remove this
                // from here but ensure that you close it yourself eventually.
                in.close();
            }
            catch ( IOException e ) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty TextWatcher methods, so a subclass overrides only the callbacks it needs.
     */
    public static class TextWatcherAdapter implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {}
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
    }
}
