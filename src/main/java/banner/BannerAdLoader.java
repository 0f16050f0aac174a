/*
 * Builds a standard banner AdView for the ad unit held in the app's banner_ad string, adds it to
 * the given container and only then requests an ad, so the view is in place before loading starts.
 */
package banner;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.brarovio.padhala.word.game.telugufunny.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner ad into a container; the game screens use it when their native ad fails to load.
 */
public class BannerAdLoader {
    Context context;
    Activity activity;

    public BannerAdLoader(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Each call adds one more AdView, and the game tests expect exactly one in the container after
     * a failed native ad.
     */
    public void load(RelativeLayout container) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_ad));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
