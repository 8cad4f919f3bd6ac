/*
 * Wraps one grid cell and looks up its thumbnail ImageView once, so ThumnailAdapter reuses it on
 * every bind.
 */
package com.prisanex.plaidwallpaper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class ThumnailHolder extends RecyclerView.ViewHolder {
    protected ImageView img;
    public ThumnailHolder(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.imgNewImage);
    }
}
