/*
 * Holds the settings of the additional screens: one object per screen type, plus an int array
 * giving the order in which they are shown. The class is its own Iterable and Iterator. A for-each
 * over it walks order and maps each int to the matching screen object through
 * getScreenTypeByIndex. Because iterator() rewinds the one shared position, only one pass at a
 * time gives meaningful results.
 */
package com.cyrotor.market.model.setting;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Данные настроек доп экранов
 */
public class AdditionalScreenSetting implements Iterable<ScreenType>, Iterator<ScreenType> {
    public static final int FIT_DATA=0;
    public static final int WEATHER=1;
    public static final int DISTANCE_TO_HOME=2;
    public static final int DURATION_OF_STAY=3;
    public static final int TIME_ZONE=4;
    /**
     * Default show order. Each value is also the int that getScreenTypeByIndex maps to a screen.
     */
    public static final int[] DEF_ORDER=new int[]{FIT_DATA,WEATHER,DISTANCE_TO_HOME,DURATION_OF_STAY,TIME_ZONE};

    /**
     * Source-only IntDef, so Android lint can flag int arguments to getScreenTypeByIndex that are
     * not one of the five constants. It has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FIT_DATA,WEATHER,DISTANCE_TO_HOME,DURATION_OF_STAY,TIME_ZONE})
    public @interface ScreenTypeIndex {}

    public AdditionalScreenSetting(){

    }

    /**
     * Duplicates and omissions are taken as they are. For example, {WEATHER, WEATHER} yields the
     * weather screen twice and skips the other three.
     */
    int[] order=DEF_ORDER;

    /**
     * Screen objects picked by getScreenTypeByIndex. Any that were never set come out of the
     * iteration as null.
     */
    STFitData stFitData;
    STWeather stWeather;
    STDistanceToHome stDistanceToHome;
    STDurationOfStay stDurationOfStay;
    STTimeZone stTimeZone;

    /**
     * Iteration position. iterator() resets it, so each for-each starts from the first screen.
     */
    private transient int count =0;

    public int[] getOrder() {
        return order;
    }

    public void setOrder(int[] order) {
        this.order = order;
    }

    public STDistanceToHome getStDistanceToHome() {
        return stDistanceToHome;
    }

    public void setStDistanceToHome(STDistanceToHome stDistanceToHome) {
        this.stDistanceToHome = stDistanceToHome;
    }

    public STDurationOfStay getStDurationOfStay() {
        return stDurationOfStay;
    }

    public void setStDurationOfStay(STDurationOfStay stDurationOfStay) {
        this.stDurationOfStay = stDurationOfStay;
    }

    public STFitData getStFitData() {
        return stFitData;
    }

    public void setStFitData(STFitData stFitData) {
        this.stFitData = stFitData;
    }

    public STTimeZone getStTimeZone() {
        return stTimeZone;
    }

    public void setStTimeZone(STTimeZone stTimeZone) {
        this.stTimeZone = stTimeZone;
    }

    public STWeather getStWeather() {
        return stWeather;
    }

    public void setStWeather(STWeather stWeather) {
        this.stWeather = stWeather;
    }

    /**
     * Returns this object rather than a new iterator, rewound to the first screen, so loops over
     * the same instance must not be nested.
     */
    @Override
    public Iterator<ScreenType> iterator() {
        count = 0;
        return this;
    }

    @Override
    public boolean hasNext() {
        return count<order.length;
    }

    @Override
    public ScreenType next() {
        // Keeps the Iterator contract: calling next after the last entry throws
        // NoSuchElementException instead of failing on the array index.
        if(count==order.length){
            throw new NoSuchElementException();
        }
        int index = order[count];
        ScreenType screenTypeByIndex = getScreenTypeByIndex(index);
        count++;
        return screenTypeByIndex;
    }

    @Override
    public void remove() {
        // do nothing
    }

    /**
     * Maps a constant to its screen field. For an int outside the five constants no case matches,
     * so null is returned.
     */
    public ScreenType getScreenTypeByIndex(@ScreenTypeIndex int index) {
        ScreenType res=null;
        switch (index){
            case DURATION_OF_STAY:
                res = getStDurationOfStay();
                break;
            case TIME_ZONE:
                res = getStTimeZone();
                break;
            case WEATHER:
                res = getStWeather();
                break;
            case FIT_DATA:
                res = getStFitData();
                break;
            case DISTANCE_TO_HOME:
                res = getStDistanceToHome();
                break;
        }
        return res;
    }
}
