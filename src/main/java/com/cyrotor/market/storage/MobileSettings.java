/*
 * Device-side preferences built on an IStorage and a SettingsManager. The tutorial flag, the
 * list-or-grid layout and the first-queue flag go straight to storage under SettingsManager's key
 * names. The active-face check asks SettingsManager for the stored face id. Unlike
 * SettingsManager's setters, these writes record no timestamp and post no event.
 */
package com.cyrotor.market.storage;

import com.cyrotor.market.IStorage;
import com.cyrotor.market.LayoutType;
import com.cyrotor.market.model.Face;

/**
 * Настройки устройства
 */
public class MobileSettings {
    public MobileSettings(IStorage prefStorage,SettingsManager settingsManager){
        this.prefStorage=prefStorage;
        this.settingsManager=settingsManager;
    }
    IStorage prefStorage;

    SettingsManager settingsManager;

    public boolean isTutorialSeen() {
        boolean res=false;
        // Any exception from the read is swallowed and reported as not seen.
        try {
            res=  prefStorage.getBoolean(SettingsManager.TUTORIAL_WAS_SEEN);
        } catch (Exception e) {
        }
        return res;
    }

    public void setTutorialSeen(boolean isSeen) {
        prefStorage.put(SettingsManager.TUTORIAL_WAS_SEEN,isSeen);
    }

    public LayoutType getLayoutType(){
        LayoutType layoutType;
        // The layout is stored as an enum name. A missing value (which throws on toUpperCase) or
        // an unknown name falls back to LIST.
        try{
            String layout=prefStorage.get(SettingsManager.FOR_SHOW_LIST_OR_GRID_LAYOUT);
            layoutType=LayoutType.valueOf(layout.toUpperCase());
        }catch (Exception e){
            layoutType=LayoutType.LIST;
        }
        return layoutType;
    }

    public void setLayoutType(LayoutType type){
        prefStorage.put(SettingsManager.FOR_SHOW_LIST_OR_GRID_LAYOUT,type.name());
    }

    public boolean isActiveFace(Face face){
        return isActiveFace(face.getPurchaseId());
    }

    public boolean isActiveFace(String purchaseId){
        // The id written by setActualWatchFace. The null check makes the answer false when no face
        // has been stored.
        String ac = settingsManager.getActualIdFace().get();
        return ac!=null && ac.equals(purchaseId);
    }

    public void setFirstQueueUser(boolean isFirstQueueUser){
        prefStorage.put(SettingsManager.FIRST_QUEUE_USER,isFirstQueueUser);
    }

    public SettingsManager getSettingsManager(){
        return settingsManager;
    }
}
