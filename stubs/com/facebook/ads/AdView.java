// Stand-in for the Facebook Audience Network SDK (no ad network is reachable here): a banner that
// keeps its placement id and stays empty, since no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Does nothing, so the banner stays empty; the Audience Network SDK's loadAd requests a banner
     * over the network.
     */
    public void loadAd() {
    }

    /**
     * As tall as its ad size, however much room the parent offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
