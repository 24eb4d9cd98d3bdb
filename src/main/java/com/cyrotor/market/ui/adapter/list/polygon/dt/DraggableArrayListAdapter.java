/*
 * Presents a flat item list to advrecyclerview as groups that can be expanded and dragged: every
 * item is a group, and an item implementing IParentModel gets exactly one child, taken from
 * getChild(0). View types are indices into the inherited viewTypes list, and cells are built
 * through itemCellMapping and adapterHelper and then injected. Group drags stay on one side of the
 * single marker set by setDragMarker, and each real move notifies MoveListener before moveItem
 * reorders the list. The expand and collapse hooks call the cell most recently passed to
 * onCheckCanExpandOrCollapseGroup, so that check must run first.
 */
package com.cyrotor.market.ui.adapter.list.polygon.dt;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.GroupPositionItemDraggableRange;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.model.setting.util.IParentModel;
import com.cyrotor.market.ui.adapter.list.AbstractCell;
import com.cyrotor.market.ui.adapter.list.BaseArrayListAdapter;

import com.h6ah4i.android.widget.advrecyclerview.adapter.ItemIdComposer;

import java.util.List;

public class DraggableArrayListAdapter<BaseItemClass>
        extends BaseArrayListAdapter<BaseItemClass>
        implements ExpandableDraggableItemAdapter<DraggableArrayListAdapter.DraggableCell, AbstractCell>,
        ExpandableItemAdapter<DraggableArrayListAdapter.DraggableCell, AbstractCell> {
    public static final String TAG = "WMDraggable_Array";
    /**
     * Holds at most one marker, because setDragMarker clears before it puts. A missing key reads
     * as false, so storing false is the same as having no marker.
     */
    private SparseBooleanArray dragMarkers;
    private MoveListener moveListener;
    /**
     * Cell last passed to onCheckCanExpandOrCollapseGroup. It is null until that check runs, and
     * onHookGroupExpand and onHookGroupCollapse call into it.
     */
    private DraggableCell holder;

    public DraggableArrayListAdapter(Context context, BaseActivityComponent baseActivityComponent) {
        super(context,baseActivityComponent);
        // Stable ids are supplied by getGroupId and getChildId, which derive them from the items'
        // hash codes.
        setHasStableIds(true);
        dragMarkers=new SparseBooleanArray();
    }

    /**
     * Returns the first position after the previous marker before position. Row 0 holds the main
     * settings, so the range never starts before 1.
     */
    private int getStartDragPosition(final int position) {
        // Walks back until the row just before step is marked. With a marker at 3, position 6
        // checks rows 5 and 4, stops at step 4 because row 3 is marked, and returns 4. With no
        // marker the loop runs down to -1 and Math.max lifts the result to 1. A marker on position
        // itself does not stop the walk, because only step - 1 is tested.
        int step = position;
        while (step >= 0 && !dragMarkers.get(step - 1)) {
            step--;
        }
        return Math.max(step, 1);
    }

    /**
     * Walks forward until the row after step is marked and ends the range just before it. With a
     * marker at 3, position 1 checks row 2, then finds row 3 marked while at step 2 and returns 2.
     * With no marker ahead it returns the last index, or -1 when the list is empty.
     */
    private int getEndDragPosition(final int position) {
        int lastPosition = getItemCount() - 1;
        int step = position;
        while (step < getItemCount()) {
            if(dragMarkers.get(step + 1)) {
                lastPosition = step;
                break;
            }
            step++;
        }
        return lastPosition;
    }

    @Override
    public int getGroupCount() {
        return getItemCount();
    }

    /**
     * Any IParentModel item reports one child, whether or not it is expandable; isExpandable is
     * only checked in onCheckCanExpandOrCollapseGroup. All other items report no children.
     */
    @Override
    public int getChildCount(int groupPosition) {
        boolean isExp = false;
        Object item=getItem(groupPosition);
        if(item instanceof IParentModel){
            isExp = true;
        }
        Log.v(TAG, " getChildCount: " + groupPosition + " " + (isExp ? 1 : 0));
        return isExp ? 1 : 0;
    }

    /**
     * Masking keeps the hash within the bits ItemIdComposer reserves for group ids. Items whose
     * masked hashes are equal get the same id, and an item's id changes whenever its hashCode
     * does.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return getItem(groupPosition).hashCode() & ItemIdComposer.MAX_GROUP_ID;
    }

    /**
     * A child's id is its own hash, masked to the bits reserved for child ids.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        Object item=getItem(groupPosition);
        if(item instanceof IParentModel){
            return ((IParentModel) item).getChild(childPosition).hashCode() & ItemIdComposer.MAX_CHILD_ID;
        }   else {
            return getItem(groupPosition).hashCode() & ItemIdComposer.MAX_GROUP_ID;
        }
    }

    /**
     * The view type is the index of the item's exact runtime class in viewTypes. A subclass of a
     * registered class is not matched, so it throws.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        Class<?> aClass = items.get(groupPosition).getClass();
        int viewType = viewTypes.indexOf(aClass);
        if (viewType < 0)
            throw new IllegalArgumentException(aClass.getSimpleName() + "is not registered");
        return viewType;
    }

    /**
     * Children of non-parent items resolve to Object.class, which throws unless Object itself is
     * registered.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        Object item;
        Class<?> aClass=Object.class;
        item=items.get(groupPosition);
        if(item instanceof IParentModel){
            aClass = ((IParentModel) item).getChild(childPosition).getClass();
        }
        int viewType = viewTypes.indexOf(aClass);
        if (viewType < 0)
            throw new IllegalArgumentException(aClass.getSimpleName() + "is not registered");
        return viewType;
    }

    /**
     * The view type is mapped back to its item class and then to a cell class. Group cells must
     * extend DraggableCell, or the cast throws ClassCastException.
     */
    @Override
    public DraggableCell onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        Class<? extends AbstractCell> aClass = itemCellMapping.get(viewTypes.get(viewType));
        AbstractCell cell = adapterHelper.buildCell(aClass,parent);
        baseActivityComponent.inject(cell);
        return (DraggableCell) cell;
    }

    @Override
    public AbstractCell onCreateChildViewHolder(ViewGroup parent, int viewType) {
        Class<? extends AbstractCell> aClass = itemCellMapping.get(viewTypes.get(viewType));
        AbstractCell cell = adapterHelper.buildCell(aClass,parent);
        baseActivityComponent.inject(cell);
        return cell;
    }

    /**
     * The reused cell is reset, then afterInject runs, then it is filled with the item. isExpanded
     * receives whether the item has a child at all, not whether the group is currently open.
     */
    @Override
    public void onBindGroupViewHolder(DraggableCell holder, int groupPosition, int viewType) {
        Object item =getItem(groupPosition);
            holder.prepareForReuse();
            holder.afterInject();
            holder.fillWithItem(item);
            holder.isExpanded(getChildCount(groupPosition)==1);
    }

    @Override
    public void onBindChildViewHolder(AbstractCell holder, int groupPosition, int childPosition, int viewType) {
        Object item;
        item = getItem(groupPosition);
        if(item instanceof IParentModel){
            item = ((IParentModel) item).getChild(childPosition);
        }
        holder.prepareForReuse();
        holder.afterInject();
        holder.fillWithItem(item);
    }

    /**
     * Stores the touched cell for the expand or collapse hook that follows. The toggle is allowed
     * only when the item is an IParentModel whose isExpandable is true and the cell accepts the
     * touch point. The && means the cell is not asked when there is nothing to expand.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(DraggableCell holder, int groupPosition, int x, int y, boolean expand) {
        this.holder=holder;
        boolean hasAnyChild=false;
        boolean canExpandOrCollapse = true;
        Object item=getItem(groupPosition);
        if(item instanceof IParentModel){
            hasAnyChild = ((IParentModel) item).isExpandable();
        }
        Log.v(TAG," onCheckCanExpandOrCollapseGroup: " + hasAnyChild + " " + groupPosition);
        if(hasAnyChild && holder.onCheckCanExpandOrCollapseGroup(groupPosition,x,y)) canExpandOrCollapse=true;
        else canExpandOrCollapse=false;
        return  canExpandOrCollapse;
    }

    /**
     * Notifies the cell stored by the last onCheckCanExpandOrCollapseGroup call. It returns true
     * so the library goes on expanding, and throws NullPointerException if no check has run yet.
     */
    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        holder.onHookGroupExpand();
        Log.v(TAG," onHookGroupExpand: "+groupPosition+"  "+fromUser);
        return true;
    }

    /**
     * Works like onHookGroupExpand, for collapsing.
     */
    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        holder.onHookGroupCollapse();
        Log.v(TAG," onHookGroupCollapse: "+groupPosition+"  "+fromUser);
        return true;
    }


    /**
     * Called when a group item is about to be picked up; the cell decides
     * whether the touched point may start a drag.
     */
    @Override
    public boolean onCheckGroupCanStartDrag(DraggableCell holder, int groupPosition, int x, int y) {
        // Whether a drag may start depends only on the cell and the touch point; the range the
        // item may then move in comes from onGetGroupItemDraggableRange.
        return holder.onCheckCanStartDrag(groupPosition,x,y);
    }

    /**
     * Any touch on a child may start a drag. onGetChildItemDraggableRange keeps the child inside
     * its own group, and onMoveChildItem only logs.
     */
    @Override
    public boolean onCheckChildCanStartDrag(AbstractCell holder, int groupPosition, int childPosition, int x, int y) {
        return true;
    }

    /**
     * Returns the range of group positions the dragged group item may be moved within.
     */
    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(DraggableCell holder, int groupPosition) {
        //Set drag section
        int startPosition = getStartDragPosition(groupPosition);
        // Together the two walks split the groups around a marker M. Groups before M move within
        // 1..M-1, groups after M move within M+1..last, and the marked group itself moves within
        // 1..last. With a marker at 3 and 8 items, dragging group 5 gives 4..7 and dragging group
        // 2 gives 1..2.
        int endPosition = getEndDragPosition(groupPosition);
        return new GroupPositionItemDraggableRange(startPosition, endPosition);
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(AbstractCell holder, int groupPosition, int childPosition) {
       return new GroupPositionItemDraggableRange(groupPosition,groupPosition);
    }

    /**
     * Equal positions are ignored. The listener is told before moveItem runs, so it still sees the
     * list in its old order.
     */
    @Override
    public void onMoveGroupItem(int fromPosition, int toPosition) {
        Log.v(TAG," onMoveGroupItem: " + fromPosition+" "+toPosition);
        if (fromPosition != toPosition) {
            getItem(fromPosition);
            if(this.moveListener !=null) moveListener.onItemMoved(fromPosition,toPosition);
            moveItem(fromPosition, toPosition);
        }
    }

    /**
     * Only logs, so children are never reordered in the backing list.
     */
    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        Log.v(TAG," onMoveChildItem: " + fromGroupPosition+" "+toGroupPosition+" "+fromChildPosition+" "+toChildPosition);
    }

    // Members of the advrecyclerview 0.11 interfaces; each delegates to the older form above or
    // keeps the older default (groups start collapsed, any drop inside the range is allowed).
    @Override
    public void onBindGroupViewHolder(DraggableCell holder, int groupPosition, int viewType, List<Object> payloads) {
        onBindGroupViewHolder(holder, groupPosition, viewType);
    }

    @Override
    public void onBindChildViewHolder(AbstractCell holder, int groupPosition, int childPosition, int viewType, List<Object> payloads) {
        onBindChildViewHolder(holder, groupPosition, childPosition, viewType);
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        return onHookGroupExpand(groupPosition, fromUser);
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        return onHookGroupCollapse(groupPosition, fromUser);
    }

    @Override
    public boolean getInitialGroupExpandedState(int groupPosition) {
        return false;
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return true;
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition, int dropChildPosition) {
        return true;
    }

    /**
     * Drag start and finish need no handling here, because the reordering happens in
     * onMoveGroupItem.
     */
    @Override
    public void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
    }

    /**
     * Clearing first keeps one marker at a time, so each call replaces the previous one. Passing
     * false in effect removes the marker.
     */
    public void setDragMarker(int position, boolean dragMarker) {
          dragMarkers.clear();
          dragMarkers.put(position,dragMarker);
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * Receives the same from and to group positions as onMoveGroupItem, before the list is
     * reordered.
     */
    public interface MoveListener{
        void onItemMoved(int fromPosition, int toPosition);
    }
    public interface SmoothScrollListener{
        void onScroll(boolean eternity, int remainingMillis);
    }

    /**
     * Base class for group cells. It keeps the drag and expand flags the library writes and reads
     * back, and declares the hooks the adapter calls on bind, on touch checks and on expand or
     * collapse.
     */
    public static abstract class DraggableCell<V>
            extends AbstractCell<V>
            implements DraggableItemViewHolder, ExpandableItemViewHolder {

        /**
         * Raw flag values as the library sets them; this class does not interpret them.
         */
        private int dragState;
        private int expandableState;

        public DraggableCell(View itemView) {
            super(itemView);
        }

        @Override
        public void setDragStateFlags(int flags) {
            dragState=flags;
        }

        @Override
        public int getDragStateFlags() {
            return dragState;
        }

        @Override
        public void setExpandStateFlags(int flags) {
            this.expandableState = flags;
        }

        @Override
        public int getExpandStateFlags() {
            return expandableState;
        }

        public abstract void isExpanded(boolean isExp);
        public abstract boolean onCheckCanExpandOrCollapseGroup(int groupPosition, int x, int y);
        public abstract void onHookGroupExpand();
        public abstract void onHookGroupCollapse();
        public abstract boolean onCheckCanStartDrag(int groupPosition, int x, int y);

    }
}
