/*
 * Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry here serves: only the members
 * this app calls. Own code written from those calls.
 */
package com.zhouwei.mzbanner.holder;

/**
 * Asked for a new holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
