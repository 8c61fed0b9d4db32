/*
 * Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry here serves: only the members
 * this app calls. Own code written from those calls.
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page, then binds the page's data to it.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
