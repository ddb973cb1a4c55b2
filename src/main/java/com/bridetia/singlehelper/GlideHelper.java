/*
 * Eager singleton that wraps Glide with a set of preset requests. Most methods share a placeholder
 * and error image, center cropping, and a 10% thumbnail that shows before the full image. Most
 * requests go through the application context captured at construction, which ties them to the
 * app's lifetime rather than to a screen. The bindImgCircle, bindImgBlur and bindImgRoundedCorners
 * methods use the view's own context instead.
 */
package com.bridetia.singlehelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bridetia.statichelper.BridgeHelper;
import com.example.base_library.R;
import com.example.base_library.http.HttpUrl;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideHelper {
    private static final GlideHelper ourInstance = new GlideHelper();

    public static GlideHelper getInstance() {
        return ourInstance;
    }

    /**
     * These are the defaults for methods without a per-call drawable; placeholder and error use
     * the same image.
     */
    private int placeHodler = R.mipmap.morentupian;
    private int error = R.mipmap.morentupian;



    private Context context;

    /**
     * The context is read once, when the class is first used, so BridgeHelper must already return
     * the application by then.
     */
    private GlideHelper() {
        context = BridgeHelper.getApplication();
    }

    public void loadImage(ImageView imageView, String url) {
        bindImage(imageView, url);
    }

    //默认
    public void bindImage(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeHodler)
                .error(error)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // asBitmap decodes a single frame, so an animated GIF shows only its first frame here.
        Glide.with(context).asBitmap()
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    public void bindImageResource(ImageView imageView, int url) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeHodler)
                .error(error)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }


    public void bindImageNoCach(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeHodler)
                .error(error)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * The caller's res serves as both placeholder and error image, and nothing is written to the
     * disk cache.
     */
    public void bindImageNoCach(ImageView imageView, String url, int res) {
        RequestOptions options = new RequestOptions();
        options.placeholder(res)
                .error(res)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(url).apply(options).thumbnail(0.1f).into(imageView);
    }

    public void bindImageCach(ImageView imageView, String url, int res) {
        RequestOptions options = new RequestOptions();
        options.placeholder(res)
                .error(res)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(url).apply(options).thumbnail(0.1f).into(imageView);
    }

    public void bindIconCircle(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeHodler)
                .error(error)
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // url is appended to HttpUrl.ForumDetailedHead, so callers pass only the path part.
        Glide.with(context).load(HttpUrl.ForumDetailedHead + url).apply(options).thumbnail(0.1f).into(imageView);
    }

    public void bindIconStaff(ImageView imageView, String companyUuid, String staffUuid) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeHodler)
                .error(error)
                .skipMemoryCache(true)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The address is built from the two ids, e.g. companyUuid c1 and staffUuid s9 give a path
        // ending in c1/face/s9.png.
        String headUrl = "http://files.example/" + companyUuid + "/face/" + staffUuid + ".png";
        Glide.with(context.getApplicationContext()).load(headUrl).apply(options).thumbnail(0.1f).into(imageView);
    }

    /**
     * This acts only on the application-context request manager used by most methods here.
     * Requests started with a view's activity context are not affected.
     */
    public void resumeRequests() {
        Glide.with(context).resumeRequests();
    }

    public void pauseRequests() {
        Glide.with(context).pauseRequests();
    }


    //圆图
    public void bindImgCircle(ImageView iv, int url) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeHodler)
                .error(error)
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The view's context binds this request to that screen's lifecycle, so Glide pauses or
        // clears it with the screen.
        Glide.with(iv.getContext())
                .load(url)
                .thumbnail(0.1f)
                .apply(options).into(iv);
    }

    public void bindImgCircle(ImageView iv, String url) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeHodler)
                .error(error)
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(iv.getContext())
                .load(url)
                .thumbnail(0.1f)
                .apply(options).into(iv);
    }

    //模糊变换
    public void bindImgBlur(ImageView iv, String url) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeHodler)
                .error(error)
                .centerCrop()
                .transform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation()))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(iv.getContext())
                .load(url)
                .thumbnail(0.1f)
                .apply(options).into(iv);
    }

    //圆角
    public void bindImgRoundedCorners(ImageView iv, String url, int defaultMargin) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeHodler)
                .error(error)
                .centerCrop()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(defaultMargin, 0, RoundedCornersTransformation.CornerType.ALL)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(iv.getContext())
                .load(url)
                .thumbnail(0.1f)
                .apply(options).into(iv);
    }

    /**
     * The loaded result goes to target, whose callbacks decide what to display.
     */
    public void bindImageCallback(ImageView imageView, String url, SimpleTarget target) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .placeholder(R.mipmap.morentupian)
                .error(R.mipmap.morentupian)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .thumbnail(0.1f)
                .apply(options).into(target);
    }

    /**
     * No options are applied, so there is no placeholder, error image or crop, and Glide's default
     * caching is used.
     */
    public void bingimageTarget(String url, SimpleTarget target) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(target);
    }


    /**
     * With no transformation and no thumbnail, Glide picks the scaling from the ImageView's
     * scaleType.
     */
    public void bindImageFile(ImageView imageView, File url) {
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.morentupian)
                .placeholder(R.mipmap.morentupian)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void bindImageByte(ImageView imageView, byte[] url) {
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.morentupian)
                .centerCrop()
                .error(R.mipmap.morentupian)
                .placeholder(R.mipmap.morentupian)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options).thumbnail(0.1f).into(imageView);
    }


    /**
     * RESOURCE caches only the decoded, cropped result on disk, not the original download.
     */
    public void bindImagePlaceholder(ImageView imageView, String url, Drawable placeholder) {
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.morentupian)
                .centerCrop()
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * The parameter shadows the field, so the caller's drawable is the placeholder while the error
     * image stays the default.
     */
    public void bindImageWithDefault(ImageView imageView, String url, int placeHodler) {
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.morentupian)
                .centerCrop()
                .placeholder(placeHodler)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(url).apply(options).thumbnail(0.1f).into(imageView);
    }



}
