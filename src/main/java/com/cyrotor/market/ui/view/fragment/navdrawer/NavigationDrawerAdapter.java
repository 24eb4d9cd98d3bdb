/*
 * Feeds a RecyclerView navigation drawer in which adapter position 0 is a header and positions 1
 * to n map to the State list at index position minus one. The header shows either a round or a
 * square watch-face photo, plus the user cover, a name and an email, all taken from the
 * NavigationHeader given to setHeader. Each item row shows a State's title and icon. Clicking a
 * row moves the single selection through selectPosition, which redraws the old and new rows, and
 * then reports the State to the registered NavigationDrawerListener.
 */
package com.cyrotor.market.ui.view.fragment.navdrawer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrotor.market.CommonConstant;
import com.cyrotor.market.R;
import com.cyrotor.market.ui.navigation.State;
import com.cyrotor.market.ui.utils.ImageLoaderConfig;
import com.cyrotor.market.ui.utils.UniversalLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the values returned by getItemViewType, and onCreateViewHolder inflates a
     * different layout for each one.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * The number of rows placed before the data. Every conversion between adapter position and
     * list index adds or subtracts this value.
     */
    private static final int HEADER_SIZE = 1;
    UniversalLoader universalImageLoader = new UniversalLoader();
    private List<State> mData;
    /**
     * Holds an adapter position, not a data index. It starts at 0, which is the header, so no item
     * row shows as selected until selectPosition is called.
     */
    private int mSelectedPosition;
    private int mTouchedPosition = -1;
    private NavigationDrawerListener mNavigationDrawerListener;
    private NavigationHeader navigationHeader;

    /**
     * Stores the given list itself, and getItemCount and getItem read it on every call.
     */
    public NavigationDrawerAdapter(List<State> data) {
        mData = data;
    }

    public void setNavigationDrawerCallbacks(NavigationDrawerListener navigationDrawerListener) {
        mNavigationDrawerListener = navigationDrawerListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // An unknown view type would leave holder null, but getItemViewType returns only the two
        // handled types.
        RecyclerView.ViewHolder holder = null;
        View v;

        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_item_navigation_drawer, viewGroup, false);
            holder = new ItemHolder(v);
        } else if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.header_navigation_drawer, viewGroup, false);
            holder = new HeaderHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) viewHolder;

            State state = getItem(position);
            // getTitle and getDrawableId are used as resource ids, and the title is resolved to
            // text through the view's resources.
            String name = holder.itemName.getResources().getString(state.getTitle());
            holder.itemName.setText(name);

            holder.sectionIcon.setImageResource(state.getDrawableId());

            holder.itemView.setClickable(true);
            // The listener captures the adapter position at bind time. For example, position 3
            // selects data index 2 and reports mData.get(2).
            holder.itemView.setOnClickListener(v -> {
                // selectPosition expects a data index, not an adapter position
                selectPosition(position - HEADER_SIZE);
                if (mNavigationDrawerListener != null) {
                    mNavigationDrawerListener.onNavigationDrawerItemSelected(mData.get(position - HEADER_SIZE));
                }
            });

            // Both branches set the selected state explicitly because holders are reused, so a
            // reused row would otherwise keep the highlight of the row it showed before.
            if (mSelectedPosition == position) {
                holder.itemName.setSelected(true);
                holder.sectionIcon.setSelected(true);
                holder.background_item.setSelected(true);
            } else {
                holder.itemName.setSelected(false);
                holder.sectionIcon.setSelected(false);
                holder.background_item.setSelected(false);
            }
        } else if (viewHolder instanceof HeaderHolder) {
            HeaderHolder holder = (HeaderHolder) viewHolder;
            
            // setHeader must have been called before the header row is bound, since
            // navigationHeader is read without a null check. CommonConstant.isRound picks which
            // photo view is loaded and shown, and the other one is hidden.
            if (CommonConstant.isRound) {
                // The photo Uri is appended in its string form to a server base read from the
                // market.server system property, with a built-in default when that property is
                // unset.
                universalImageLoader.loadImage(System.getProperty("market.server", "https://api.shopfront.example") + navigationHeader.getRoundWatchFacePhoto(), holder.roundWatchFacePhoto, ImageLoaderConfig.OP_DEF);
                holder.sguareWatchFacePhoto.setVisibility(View.GONE);
                holder.roundWatchFacePhoto.setVisibility(View.VISIBLE);
            } else {
                universalImageLoader.loadImage(System.getProperty("market.server", "https://api.shopfront.example") + navigationHeader.getSquareWatchFacePhoto(), holder.sguareWatchFacePhoto, ImageLoaderConfig.OP_DEF);
                holder.roundWatchFacePhoto.setVisibility(View.GONE);
                holder.sguareWatchFacePhoto.setVisibility(View.VISIBLE);
            }
            // The cover Uri is passed as it is, without the server base, and loaded with the cover
            // options.
            universalImageLoader.loadImage(navigationHeader.getUserCover(), holder.userCover, ImageLoaderConfig.OP_COVER);
            holder.watchFaceNome.setText(navigationHeader.getWatchFaceNome());
            holder.userEmail.setText(navigationHeader.getUserEmail());
        }
    }

    @SuppressWarnings("unused")
    private void touchPosition(int position) {
        int lastPosition = mTouchedPosition;
        mTouchedPosition = position;
        if (lastPosition >= 0) {
            notifyItemChanged(lastPosition);
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * Takes a data index and stores the matching adapter position. For example, index 2 becomes
     * child 3, and if the old selection was also 3, the same row is simply notified twice.
     */
    public void selectPosition(int position) {
        int child = position + HEADER_SIZE;

        int lastPosition = mSelectedPosition;
        mSelectedPosition = child;

        // Both rows are redrawn so the old one loses its highlight and the new one gains it. On
        // the first call lastPosition is 0, so the header row is redrawn.
        notifyItemChanged(lastPosition);
        notifyItemChanged(child);
    }

    @Override
    public int getItemCount() {
        // The header adds one row, so an empty list still gives a count of 1.
        return mData.size() + HEADER_SIZE;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Takes an adapter position. Position 0 would give index -1, so this must only be called for
     * item rows.
     */
    public State getItem(int position) {
        return mData.get(position - HEADER_SIZE);
    }

    public void setHeader(NavigationHeader navigationHeader) {
        this.navigationHeader = navigationHeader;
    }

    /**
     * Views of the header row, filled in by ButterKnife.inject in the constructor.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.round_watch_face_photo)
        CircleImageView roundWatchFacePhoto;
        @InjectView(R.id.square_watch_face_photo)
        ImageView sguareWatchFacePhoto;
        @InjectView(R.id.user_cover)
        ImageView userCover;
        @InjectView(R.id.watch_face_name)
        TextView watchFaceNome;
        @InjectView(R.id.user_email)
        TextView userEmail;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.background_item)
        TextView background_item;
        @InjectView(R.id.section_icon)
        ImageView sectionIcon;
        @InjectView(R.id.item_name)
        TextView itemName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
