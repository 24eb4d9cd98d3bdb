/*
 * Heterogeneous RecyclerView adapter. registerCell maps an item class to a cell class and gives
 * that item class a view type equal to its index in viewTypes. onCreateViewHolder turns a view
 * type back into the cell class, builds the cell through AdapterHelper and injects it with the
 * activity component; onBindViewHolder resets the cell, runs its afterInject hook and fills it
 * with the item. The item list is changed directly, and none of these methods sends change
 * notifications.
 */
package com.cyrotor.market.ui.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter that picks each item's cell by the item's exact class, as registered with
 * registerCell. Cells are built from their @Layout and injected through the activity component.
 */
public class BaseArrayListAdapter<T> extends RecyclerView.Adapter<AbstractCell> {

    protected List<T> items = new ArrayList<T>();
    /**
     * An item class's view type is its index here; entries are only appended, so a number stays
     * fixed once given.
     */
    protected List<Class<?>> viewTypes = new ArrayList<Class<?>>();
    protected Map<Class<?>, Class<? extends AbstractCell>> itemCellMapping = new HashMap<Class<?>, Class<? extends AbstractCell>>();
    protected AdapterHelper adapterHelper;
    protected BaseActivityComponent baseActivityComponent;

    public BaseArrayListAdapter(Context context, BaseActivityComponent baseActivityComponent) {
        this.adapterHelper = new AdapterHelper(context);
        this.baseActivityComponent = baseActivityComponent;
    }

    public void registerCell(Class cellClass, Class<? extends AbstractCell> cellBuilderClass) {
        // Registering the same item class again keeps its view type and only swaps the cell class
        // in the map.
        if (!viewTypes.contains(cellClass))
            viewTypes.add(cellClass);
        itemCellMapping.put(cellClass, cellBuilderClass);
    }

    @Override
    public int getItemViewType(int position) {
        // Lookup is by exact runtime class, so an item whose class is a subclass of a registered
        // class is not matched and throws.
        Class<?> aClass = items.get(position).getClass();
        // Example: after registerCell(A, CellA) and registerCell(B, CellB), an item of class B
        // gets view type 1 and an unregistered class gets -1, which throws.
        int viewType = viewTypes.indexOf(aClass);
        if (viewType < 0)
            throw new IllegalArgumentException(aClass.getSimpleName() + " is not registered");
        return viewType;
    }

    @Override
    public AbstractCell onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType indexes viewTypes to get the item class, and the map turns that item class into
        // the cell class to build.
        AbstractCell cell = adapterHelper.buildCell(itemCellMapping.get(viewTypes.get(viewType)), parent);
        baseActivityComponent.inject(cell);
        return cell;
    }

    @Override
    public void onBindViewHolder(AbstractCell holder, int position) {
        // The order matters to subclasses: the previous item's state is cleared before the hook
        // runs and before the new model is bound.
        holder.prepareForReuse();
        holder.afterInject();
        holder.fillWithItem(getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<T> newItems) {
        items.addAll(newItems);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void addItem(int position, T item) {
        items.add(position, item);
    }

    public void replaceItem(int position, T item) {
        items.set(position, item);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removing first shifts later items left, so toPosition counts in the shortened list;
        // moving index 0 to 2 in [a, b, c, d] gives [b, c, a, d].
        items.add(toPosition, items.remove(fromPosition));
    }

    public void clear() {
        items.clear();
    }

    public List<T> getItems() {
        // Returns the live list itself, so changes made through it change the adapter's items.
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Inflates a cell's @Layout and calls the cell's (View) constructor.
     */
    public static class AdapterHelper {

        private final LayoutInflater inflater;

        public AdapterHelper(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public AbstractCell buildCell(Class<? extends AbstractCell> cellClass, ViewGroup parent) {
            // Every cell class must carry @Layout naming its layout resource, or building fails at
            // once.
            Layout layout = cellClass.getAnnotation(Layout.class);
            if (layout == null) {
                throw new IllegalArgumentException(cellClass.getSimpleName() + " should have Layout annotation");
            }
            // Inflated with attachToRoot false so RecyclerView attaches the view itself while the
            // parent's layout params still apply.
            View view = inflater.inflate(layout.value(), parent, false);
            try {
                // The cell needs a public constructor taking exactly a View, since getConstructor
                // finds only public constructors.
                return cellClass.getConstructor(View.class).newInstance(view);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot build " + cellClass.getSimpleName(), e);
            }
        }
    }
}
