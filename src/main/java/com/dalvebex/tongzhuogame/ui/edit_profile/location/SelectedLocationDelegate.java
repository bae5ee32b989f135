/*
 * Renders the SelectedLocation entry as a tappable row showing only its display name, with no
 * arrow. Like the normal delegate, bind records the item on the recycled holder and registers the
 * holder as click listener, so onClick forwards the currently bound item to the shared
 * LocationClickListener. In the adapter's list this row, when present, sits at position 0.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.location;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;

import java.util.List;

class SelectedLocationDelegate
        extends AbsListItemAdapterDelegate<SelectedLocation, RegionItem, SelectedLocationDelegate.SelectedLocationViewHolder> {

    private final LocationClickListener listener;

    SelectedLocationDelegate(LocationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull RegionItem item, @NonNull List<RegionItem> items, int position) {
        // Only SelectedLocation; NormalLocationDelegate excludes this type, so the two never
        // compete for an item.
        return item instanceof SelectedLocation;
    }

    @NonNull
    @Override
    public SelectedLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new SelectedLocationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_selected_location_item, parent, false),
                listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedLocation selectedRegion, @NonNull SelectedLocationViewHolder holder) {
        holder.bind(selectedRegion);
    }

    static class SelectedLocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView displayName;
        private final LocationClickListener listener;
        /**
         * Updated on every bind so that a tap after recycling reports the item now displayed
         * rather than an earlier one.
         */
        private RegionItem location;

        SelectedLocationViewHolder(View itemView, LocationClickListener listener) {
            super(itemView);
            this.listener = listener;
            displayName = (TextView) ButterKnife.findById(itemView, R.id.mDisplayName);
        }

        void bind(RegionItem location) {
            this.location = location;
            displayName.setText(location.getDisplayName());
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener receives the SelectedLocation instance itself, so it can tell this row
            // from a normal one by type.
            listener.onLocationClick(location);
        }
    }
}
