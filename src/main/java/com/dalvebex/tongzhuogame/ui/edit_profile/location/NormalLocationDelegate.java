/*
 * Renders every region item that is neither an EmptyLocation nor a SelectedLocation as a tappable
 * row with its display name and an optional arrow. bind stores the item on the holder and installs
 * the holder itself as the click listener, so a tap forwards the most recently bound item to the
 * LocationClickListener passed in from the adapter.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.location;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

class NormalLocationDelegate
        extends AbsListItemAdapterDelegate<RegionItem, RegionItem, NormalLocationDelegate.NormalLocationViewHolder> {

    private final LocationClickListener listener;

    NormalLocationDelegate(LocationClickListener listener) {
        this.listener = listener;
    }

    /**
     * The catch-all delegate: it excludes exactly the two types the other delegates claim, so
     * every item matches one delegate.
     */
    @Override
    public boolean isForViewType(@NonNull RegionItem item, @NonNull List<RegionItem> items, int position) {
        return !(item instanceof EmptyLocation) && !(item instanceof SelectedLocation);
    }

    @NonNull
    @Override
    public NormalLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new NormalLocationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_normal_location_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RegionItem item, @NonNull NormalLocationViewHolder holder) {
        holder.bind(item);
    }

    static class NormalLocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView displayName;
        final ImageView arrow;
        /**
         * Reassigned on each bind because RecyclerView reuses holders; onClick reads it, so it
         * must hold the item currently shown.
         */
        private RegionItem location;

        final LocationClickListener listener;

        NormalLocationViewHolder(View itemView, LocationClickListener listener) {
            super(itemView);
            this.listener = listener;
            displayName = (TextView) ButterKnife.findById(itemView, R.id.mDisplayName);
            arrow = (ImageView) ButterKnife.findById(itemView, R.id.mArrow);
        }

        void bind(RegionItem location) {
            this.location = location;
            displayName.setText(location.getDisplayName());
            // GONE also frees the arrow's space when there are no children to open.
            arrow.setVisibility(location.hasChildren() ? View.VISIBLE : View.GONE);
            // Registering again on every rebind is harmless, since the listener is always this
            // same holder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is called without a null check, so the one given to the adapter must be
            // non-null before any row is tapped.
            listener.onLocationClick(location);
        }
    }
}
