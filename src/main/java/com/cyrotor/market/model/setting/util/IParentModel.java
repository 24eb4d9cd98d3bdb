package com.cyrotor.market.model.setting.util;

/**
 * Базовый класс который включает Group и Child
 */
public interface IParentModel<T> {
    /**
     * The implementations shown ignore index and create their single child on first call.
     */
    public T getChild(int index);
    public boolean isExpandable();
}
