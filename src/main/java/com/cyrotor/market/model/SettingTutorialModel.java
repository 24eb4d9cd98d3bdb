/*
 * Tutorial entry made of an int icon id plus title and description strings, all fixed at
 * construction and exposed only through getters.
 */
package com.cyrotor.market.model;

public class SettingTutorialModel {

    private int idIcon;
    private String idTitle;
    private String idDescription;

    public SettingTutorialModel(int idIcon, String idTitle, String idDescription) {
        this.idIcon = idIcon;
        this.idTitle = idTitle;
        this.idDescription = idDescription;
    }

    public int getIdIcon() {
        return idIcon;
    }

    public String getIdTitle() {
        return idTitle;
    }

    public String getIdDescription() {
        return idDescription;
    }
}
