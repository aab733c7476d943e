/*
 * Shows a full-screen image ad, taken from the ad list cached in SharedManager, over a given
 * parent view, with a white close button in the top-left corner. getAdImages picks a random
 * starting item. displayImageAd reads the stored index and loads that item's image with Glide. On
 * success it reports a view to the server, notifies the listener and reveals the overlay after 800
 * ms. Closing or tapping removes both views, calls onCloseAd(true) and advances the stored index,
 * which SharedManager wraps to 0 past the last item; a tap also reports a click and opens the
 * item's action URI. The static AD_STATE turns true once an image loads and false on failure,
 * close, tap or hideImageAd.
 */
package com.pelrolin.englishwordss.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelrolin.englishwordss.Models.Ad;
import com.pelrolin.englishwordss.Models.AdItem;
import com.pelrolin.englishwordss.Network.APIClient;
import com.pelrolin.englishwordss.Network.APIInterface;
import com.pelrolin.englishwordss.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageAdsManager {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static ImageAdsManager mInstance;
    ImageAdListener listener;
    Context mContext;
    RelativeLayout layout;
    ImageView imageView;
    SharedManager shared;
    public static boolean AD_STATE;
    /**
     * Position of the item on screen; the close and tap handlers pre-increment it before storing
     * it.
     */
    int index;
    ImageButton btnClose;

    /**
     * Kept so hideImageAd can remove the views added by the most recent displayImageAd call; it
     * stays null until that first call.
     */
    ViewGroup parent;

    /**
     * Later calls return the first instance, so the context they pass is ignored and mContext
     * stays the one given first.
     */
    public static ImageAdsManager getInstance(final Context context) {
        if (mInstance == null) {
            mInstance = new ImageAdsManager(context);
        }
        return mInstance;
    }


    private ImageAdsManager(final Context context) {
        shared = SharedManager.getInstance(context);
        mContext = context;
    }

    /**
     * Stores a random start position in [0, size), so 4 items give 0 to 3; with no ad object or an
     * empty list the stored index is left as it was.
     */
    public void getAdImages() {
        Ad adObj = shared.getAdObj();
        if (adObj != null) {
            if (!adObj.getAds().getItems().isEmpty()) {
                List<AdItem> items = adObj.getAds().getItems();
                int size = items.size();
                Random rand = new Random();
                int index = rand.nextInt(size);
                shared.setInterIndex(index);
            }
        }
    }

    /**
     * Adds the overlay and close button to parent, loads the stored ad's image, and reveals it
     * only after a successful load. With no ad object or no items, it takes them off again and
     * reports onCloseAd(true) without loading.
     */
    public void displayImageAd(final Activity activity, final ViewGroup parent, final ImageAdListener listener) {
        this.parent = parent;
        this.listener = listener;
        layout = new RelativeLayout(activity);
        imageView = new ImageView(activity);
        // The same match-parent params make the overlay and the image fill the parent.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        layout.setLayoutParams(lp);
        imageView.setLayoutParams(lp);
        layout.addView(imageView);
        parent.addView(layout);
        btnClose = new ImageButton(activity);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixels, as setMargins and setPadding take them.
        lp2.setMargins(40, 40, 40, 40);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        btnClose.setLayoutParams(lp2);
        btnClose.setImageResource(R.drawable.ic_close);
        btnClose.setBackgroundColor(Color.WHITE);
        btnClose.setPadding(15, 15, 15, 15);
        parent.addView(btnClose);


        // Both views are added hidden, so nothing appears until the image has loaded.
        layout.setVisibility(View.INVISIBLE);
        btnClose.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.INVISIBLE);
        layout.setTranslationZ(50);
        // Z 52 above the overlay's 50 keeps the close button drawn on top of the image.
        btnClose.setTranslationZ(52);
        layout.bringToFront();
        final Ad adObj = shared.getAdObj();
        if (adObj == null || adObj.getAds().getItems().isEmpty()) {
            parent.removeView(layout);
            parent.removeView(btnClose);
            listener.onCloseAd(true);
            return;
        }

        final List<AdItem> items = adObj.getAds().getItems();
        // getInterIndex returns 0 when the stored value is not below the current list size, so
        // items.get(index) stays in range.
        this.index = shared.getInterIndex();
        String url = items.get(index).getImage();
        // The flag is set before the load starts; failure sets it false and success sets it true
        // again.
        shared.setInterFlag(true);
        Log.e("TAG", "displayImageAd: ");
        Glide.with(activity)
                .load(url)
                .timeout(6000)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        AD_STATE = false;
                        Log.e("TAG", "displayImageAd: failed ");
                        layout.setVisibility(View.INVISIBLE);
                        btnClose.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        // onCloseAd(false) tells the listener that nothing was shown, unlike the
                        // true passed after a user close.
                        listener.onCloseAd(false);
                        parent.removeView(layout);
                        parent.removeView(btnClose);
                        shared.setInterFlag(false);
                        // Returning false leaves Glide to finish its usual failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        shared.setInterFlag(true);
                        Log.e("TAG", "displayImageAd: success");
                        // The view report for this item goes out as soon as the image is ready,
                        // before the 800 ms reveal.
                        requestViewUrl(items.get(index).getView());
                        AD_STATE = true;
                        listener.onShowAd(true);
                        // The Handler is bound to the calling thread's Looper, so the delayed
                        // reveal runs on that same thread.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            mUtil.hideProgressDialog(activity);
                            layout.setVisibility(View.VISIBLE);
                            btnClose.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.VISIBLE);
                        }, 800);
                        // The success path does not advance the index, so the same item stays
                        // stored until a close or a tap moves it on.
                        shared.setInterIndex(index);
                        return false;
                    }
                })
                .into(imageView);

        btnClose.setOnClickListener(v -> {
            // With 3 items and index 2, ++index gives 3, which setInterIndex stores as 0.
            shared.setInterIndex(++index);
            Picasso.get().load(shared.getAdObj().getAds().getItems().get(shared.getInterIndex()).getImage());
            AD_STATE = false;
            listener.onCloseAd(true);
            parent.removeView(layout);
            parent.removeView(btnClose);

        });


        imageView.setOnClickListener(v -> {
            try {
                parent.removeView(layout);
                parent.removeView(btnClose);
                // The new-task flags start the ad target in its own task, separate from the
                // current one.
                Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intent.setData(Uri.parse(adObj.getAds().getItems().get(index).getAction()));
                String packageNametoExist = adObj.getAds().getItems().get(index).getPackageNametoExist();
                // With an empty package name, any app that handles the URI may open it; otherwise
                // the intent is limited to that package.
                if (packageNametoExist.length() > 0) {
                    intent.setPackage(packageNametoExist);
                }
                // The click is reported and the listener notified before startActivity, so both
                // still happen if no app can open the URI and the catch below runs.
                requestClickUrl(items.get(index).getClick());
                AD_STATE = false;
                listener.onCloseAd(true);
                shared.setInterIndex(++index);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // mContext is the context from the first getInstance call, not this activity.
                if (mContext != null)
                    Toast.makeText(mContext, "Error in loading ad", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the report asynchronously and only logs the outcome; nothing waits for it and failures
     * are not retried.
     */
    private void requestViewUrl(final String view) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> viewReportCall = apiInterface.requestView(view);
        viewReportCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                Log.e("TAG_ad", "onSuccess_requestView");
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                Log.e("TAG_ad", "onFailure_requestView" + t.getMessage());
            }
        });
    }


    private void requestClickUrl(final String click) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> clickReportCall = apiInterface.requestClick(click);
        clickReportCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                Log.e("TAG_ad", "onSuccess_requestClick");
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                Log.e("TAG_ad", "onFailure_requestClick" + t.getMessage());
            }
        });

    }

    /**
     * It relies on parent and listener having been set by an earlier displayImageAd call.
     */
    public void hideImageAd() {
        parent.removeView(btnClose);
        parent.removeView(layout);
        AD_STATE = false;
        listener.onCloseAd(true);
    }
}
