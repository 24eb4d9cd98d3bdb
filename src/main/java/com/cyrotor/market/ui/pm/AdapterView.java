/*
 * Lets a presentation model add, insert, replace and clear items in the list its view shows.
 */
package com.cyrotor.market.ui.pm;

import java.util.List;

public interface AdapterView<T> {
    void add(T item);
    void add(int position, T item);
    void addAll(List<T> items);
    void replace(int position, T item);
    void clear();
}
