/*
 * Renders EmptyLocation entries in the location list as a GPS row that shows either a resolved
 * name or a locating message. The adapter's delegate manager asks isForViewType, inflates the row
 * through onCreateViewHolder, and rebinds it through onBindViewHolder, which hands the item to the
 * holder's bind. The holder registers no click listener, so this row does not report taps to a
 * LocationClickListener.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.location;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;

import java.util.List;

class LocatingLocationDelegate
        extends AbsListItemAdapterDelegate<EmptyLocation, RegionItem, LocatingLocationDelegate.LocatingViewHolder> {

    /**
     * Matches only EmptyLocation instances, and NormalLocationDelegate rejects the same type, so
     * no item is claimed by both.
     */
    @Override
    public boolean isForViewType(@NonNull RegionItem item, @NonNull List<RegionItem> items, int position) {
        return item instanceof EmptyLocation;
    }

    @NonNull
    @Override
    public LocatingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new LocatingViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_gps_location_item, parent, false),
                parent.getResources()
        );
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyLocation item, @NonNull LocatingViewHolder holder) {
        holder.bind(item);
    }

    static class LocatingViewHolder extends RecyclerView.ViewHolder {

        final TextView displayName;
        final ImageView arrow;
        final View shadow;
        /**
         * Kept so bind can look up the locating string without needing a Context.
         */
        final Resources resources;

        LocatingViewHolder(View itemView, Resources resources) {
            super(itemView);
            this.resources = resources;
            displayName = (TextView) ButterKnife.findById(itemView, R.id.mDisplayName);
            arrow = (ImageView) ButterKnife.findById(itemView, R.id.mArrow);
            shadow = ButterKnife.findById(itemView, R.id.mShadowGps);
        }

        void bind(RegionItem location) {
            // Without a name yet, the GPS position is still being resolved
            displayName.setText(TextUtils.isEmpty(location.getName()) ? resources.getString(R.string.gps_locating) :
                    location.getName());
            // GONE rather than INVISIBLE, so the arrow takes no space when the item has no
            // children.
            arrow.setVisibility(location.hasChildren() ? View.VISIBLE : View.GONE);
        }
    }
}
