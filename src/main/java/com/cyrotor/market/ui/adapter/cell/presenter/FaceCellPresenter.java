/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.cyrotor.market.ui.adapter.cell.presenter;

public class FaceCellPresenter {
}
