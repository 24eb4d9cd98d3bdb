/*
 * A BaseArrayListAdapter that also holds a display type, LIST or GRID, which defaults to LIST and
 * is changed through setType.
 */
package com.cyrotor.market.ui.adapter.list;

import android.content.Context;
import android.support.annotation.IntDef;

import com.cyrotor.market.dagger.component.BaseActivityComponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SwitherAdapter<T> extends BaseArrayListAdapter<T>{

    public static final int LIST = 1;
    public static final int GRID = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = { LIST, GRID })
    public @interface Type {}

    private @Type
    int type = LIST;

    public SwitherAdapter(Context context, BaseActivityComponent daggerService) {
        super(context, daggerService);
    }

    @Override
    public void registerCell(Class cellClass, Class<? extends AbstractCell> cellBuilderClass) {
        super.registerCell(cellClass, cellBuilderClass);
    }

    public void setType(@Type int type) {
        this.type = type;
    }
}
