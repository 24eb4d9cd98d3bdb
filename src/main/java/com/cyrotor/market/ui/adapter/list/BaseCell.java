/*
 * Contract for a list cell: fill it with an item, reset it for reuse, and save or restore state
 * through a Bundle.
 */
package com.cyrotor.market.ui.adapter.list;

import android.content.Context;
import android.os.Bundle;

public interface BaseCell<T> {

    void fillWithItem(T item);

    void prepareForReuse();

    interface CellBuilder<T> {

        BaseCell<T> build(Context context, Class<T> cellClass);

    }

    void saveState(Bundle bundle);

    void restoreState(Bundle bundle);
}
