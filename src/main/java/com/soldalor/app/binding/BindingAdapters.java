package com.soldalor.app.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.binding.fields.ObservableBoolean;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.data.models.Place;
import com.soldalor.app.network.VideoRequestHandler;
import com.soldalor.app.ui.custom.views.EditTextDrawableClickable;
import com.soldalor.app.ui.custom.views.IndicatorView;
import com.soldalor.app.utils.AppUtilities;
import com.squareup.picasso.Callback;

/**
 * Binding adapters of the layouts' custom attributes.
 */
public class BindingAdapters {

    @BindingAdapter("isGone")
    public static void setIsGone(View view, boolean isGone) {
        view.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("isInvisible")
    public static void setIsInvisible(View view, boolean isInvisible) {
        view.setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);
    }

    @BindingAdapter("onClick")
    public static void bindOnClick(View view, Runnable runnable) {
        view.setOnClickListener(v -> runnable.run());
    }

    @BindingAdapter("onNavigationClick")
    public static void bindOnNavigationClick(Toolbar toolbar, Runnable runnable) {
        toolbar.setNavigationOnClickListener(v -> runnable.run());
    }

    @BindingAdapter("supportActionBar")
    public static void setSupportActionBar(Toolbar toolbar, AppCompatActivity activity) {
        activity.setSupportActionBar(toolbar);
    }

    @BindingAdapter("adapter")
    public static void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("layoutManager")
    public static void bindLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @BindingAdapter("text")
    public static void bindEditText(EditText editText, ObservableString text) {
        bindEditText(editText, text, null);
    }

    /**
     * Two-way: the field's value is shown, and every edit is written back into the field before
     * the optional listener hears of it. The watchers are added once per bound field, which is
     * kept as the view's tag. The view's current text is written back, as data binding's inverse
     * binding reads it: a watcher that rewrites the text inside a change leaves the outer change's
     * Editable stale.
     */
    @BindingAdapter(value = {"text", "textChangeListener"}, requireAll = false)
    public static void bindEditText(EditText editText, ObservableString text, TextChangeListener listener) {
        if (editText.getTag() != text) {
            editText.setTag(text);
            editText.addTextChangedListener(new TextChangeListener(null, null, s -> text.set(editText.getText().toString())));
            if (listener != null) editText.addTextChangedListener(listener);
        }
        if (!editText.getText().toString().equals(text.get())) {
            editText.setText(text.get());
        }
    }

    /**
     * Two-way: the button shows the field, and a change of the button is written back.
     */
    @BindingAdapter("checked")
    public static void bindChecked(CompoundButton button, ObservableBoolean checked) {
        if (button.isChecked() != checked.get()) {
            button.setChecked(checked.get());
        }
        button.setOnCheckedChangeListener((b, isChecked) -> checked.set(isChecked));
    }

    @BindingAdapter("onDrawableClick")
    public static void bindOnDrawableClick(EditTextDrawableClickable editText, Runnable runnable) {
        editText.setOnDrawableClickListener(runnable);
    }

    /**
     * Any editor action of the keyboard runs the action and counts as handled.
     */
    @BindingAdapter("onAction")
    public static void onAction(EditText editText, Runnable runnable) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            runnable.run();
            return true;
        });
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        AppUtilities.loadImage(imageView, url);
    }

    @BindingAdapter({"imageUrl", "imageWidth", "imageHeight"})
    public static void loadImage(ImageView imageView, String url, int width, int height) {
        AppUtilities.loadImage(imageView, url, width, height);
    }

    @BindingAdapter({"imageUrl", "progressBar"})
    public static void loadImage(ImageView imageView, String url, ContentLoadingProgressBar progressBar) {
        loadImage(imageView, url, null, progressBar);
    }

    /**
     * The progress bar shows until the image has loaded or failed.
     */
    @BindingAdapter({"imageUrl", "placeholder", "progressBar"})
    public static void loadImage(ImageView imageView, String url, Drawable placeholder, ContentLoadingProgressBar progressBar) {
        progressBar.show();
        SoldalorApp.getPicasso().load(url).placeholder(placeholder).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.hide();
            }

            @Override
            public void onError() {
                progressBar.hide();
            }
        });
    }

    /**
     * A place without a logo of its own shows the Clearbit logo of its website, and without a
     * website its icon.
     */
    @BindingAdapter("place")
    public static void loadImage(RoundedImageView imageView, Place place) {
        if (place == null) return;
        String url = place.getLogo();
        if (TextUtils.isEmpty(url)) {
            url = place.getWebsiteHost() != null ? Place.LOGO_CLEARBIT_COM + place.getWebsiteHost() : place.getIcon();
        }
        loadImage(imageView, url);
    }

    /**
     * Shows a frame of the video, which VideoRequestHandler takes from URLs of its scheme.
     */
    @BindingAdapter({"videoUrl", "progressBar"})
    public static void loadVideo(ImageView imageView, String url, ContentLoadingProgressBar progressBar) {
        loadImage(imageView, VideoRequestHandler.SCHEME_VIDEO + "://" + url, progressBar);
    }

    @BindingAdapter({"imageUrl", "onImageLoaded"})
    public static void loadImageWithListener(ImageView imageView, String url, Runnable onLoaded) {
        AppUtilities.loadImage(imageView, url, new Callback() {
            @Override
            public void onSuccess() {
                onLoaded.run();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * The status is a Message.STATUS_* code, which is the index of its IndicatorView.State.
     */
    @BindingAdapter("indicatorStatus")
    public static void bindIndicatorStatus(IndicatorView indicatorView, int status) {
        indicatorView.setStatus(IndicatorView.State.values()[status]);
    }

    @BindingAdapter("bottomMargin")
    public static void setBottomMargin(View view, float bottomMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = (int) bottomMargin;
        view.setLayoutParams(params);
    }

    @BindingAdapter("image")
    public static void setImage(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * The image is the drawable of that name.
     */
    @BindingAdapter("image")
    public static void setImage(ImageView imageView, String name) {
        imageView.setImageResource(imageView.getResources().getIdentifier(name, "drawable", imageView.getContext().getPackageName()));
    }
}
