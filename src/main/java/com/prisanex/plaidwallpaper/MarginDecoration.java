/*
 * Adds the same pixel margin on every side of each RecyclerView item, so neighbours end up two
 * margins apart while edge items sit one margin in; an 8px margin, for example, gives 16px between
 * thumbnails.
 */
package com.prisanex.plaidwallpaper;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every grid item the same margin on all four sides, read from R.dimen.item_margin.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
