/*
 * Reads and writes app settings through an IStorage, one storage key per setting. Most setters
 * follow the same path: store the value, then call saveTime. saveTime records the current time
 * under the key plus the TIME suffix and posts a SettingsChangedEvent naming the key on the
 * default EventBus. The matching getters return a Result that pairs the stored value with that
 * timestamp, so callers can judge how fresh it is. Enum settings are kept as names and fall back
 * to a default when empty. A few raw accessors and cache methods write without a timestamp or
 * event.
 */
package com.cyrotor.market.storage;

import android.location.Address;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.cyrotor.market.CommonConstant;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.event.SettingsChangedEvent;
import com.cyrotor.market.model.BaseLocation;
import com.cyrotor.market.model.Category;
import com.cyrotor.market.model.DistanceFormat;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.FitData;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.LocationType;
import com.cyrotor.market.model.TemperatureType;
import com.cyrotor.market.model.TestDistanceLocation;
import com.cyrotor.market.model.ThemeType;
import com.cyrotor.market.model.TimeFormat;
import com.cyrotor.market.model.TutorialSettingsOpen;
import com.cyrotor.market.model.setting.AdditionalScreenSetting;
import com.cyrotor.market.model.weather.Forecast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Класс работы с настройками приложения
 */
public class SettingsManager {

    // время обновления настроек
    public static final String TIME="TIME";

    // уровень заряда батареи телефона
    public static final String BATTERY_PHONE = "BATTERY_PHONE";

    public static final String IS_INSTALING_FACE = "IS_INSTALLING_FACE";

    // тестовая локация которая используется для диагностики работы дистанции
    public static final String CATCH_TEST_DISTANCE_LOCATION = "CATCH_TEST_DISTANCE_LOCATION";

    private static final String KEY_FIT_DATA = "KEY_FIT_DATA";

    // отображаемый циферблат
    public static final String CURRENT_WATCHFACE = "CURRENT_WATCHFACE";
    /**
     * Holds only the purchase id of the face stored under CURRENT_WATCHFACE. setActualWatchFace
     * writes both entries but records a time only under CURRENT_WATCHFACE.
     */
    public static final String ACTUAL_ID_FACE = "ACTUAL_ID_FACE";

    public static final String TIME_FORMAT = "TIME_FORMAT";

    public static final String DISTANCE_FORMAT = "DISTANCE_FORMAT";

    public static final String CATCH_CATEGORIES = "CATCH_CATEGORIES";

    // автоматическое определение местоположения
    public static final String AUTO_CURRENT_LOCATION = "AUTO_CURRENT_LOCATION";

    // ручная настройка местоположения
    public static final String MANUAL_CURRENT_LOCATION = "MANUAL_CURRENT_LOCATION";

    // последнее определенное местоположение
    public static final String WEAR_CURRENT_LOCATION = "WEAR_CURRENT_LOCATION";

    public static final String WEAR_CURRENT_ADDRESS = "WEAR_CURRENT_ADDRESS";

    public static final String CURRENT_FORECAST = "CURRENT_FORECAST";

    public static final String TUTORIAL_WAS_SEEN = "TUTORIAL_WAS_SEEN";

    public static final String FOR_SHOW_LIST_OR_GRID_LAYOUT = "FOR_SHOW_LIST_OR_GRID_LAYOUT";

    // показан или нет interactive tutorial
    public static final String IS_OPEN_TUTORIAL_SETTINGS = "IS_OPEN_TUTORIAL_SETTINGS";

    public static final String IS_ROUND = "KEY_IS_ROUND";

    public static final String FIRST_QUEUE_USER = "FIRST_QUEUE_USER";

    public static final String TEMPERATURE_TYPE = "TEMPERATURE_TYPE";

    public static final String THENE_TYPE = "THENE_TYPE";

    // настройка вибрации
    public static final String IS_VIBRO_ACTIVE = "IS_VIBRO_ACTIVE";

    public static final String SEARCH_LOCATION_TYPE = "SEARCH_LOCATION_TYPE";

    public static final String FREE_FACES = "FREE_FACES";

    private static final String TAG = SettingsManager.class.getSimpleName();

    // правила  отображения дополнительных экранов
    public static final String SETTINGS_SCREENS = "SETTINGS_SCREENS";

    public static final String ADDITIONAL_SCREEN_SETTING = "ADDITIONAL_SCREEN_SETTING";

    /**
     * Array of stored key names. The derived timestamp keys that saveTime writes (key plus TIME)
     * are not among them.
     */
    public static final String[] KEYS=new String[]{
            CATCH_TEST_DISTANCE_LOCATION,
            CURRENT_WATCHFACE,
            ACTUAL_ID_FACE,
            ACTUAL_ID_FACE,
            AUTO_CURRENT_LOCATION,
            MANUAL_CURRENT_LOCATION,
            CURRENT_FORECAST,
            TUTORIAL_WAS_SEEN,
            FOR_SHOW_LIST_OR_GRID_LAYOUT,
            IS_ROUND,
            FIRST_QUEUE_USER,
            TEMPERATURE_TYPE,
            THENE_TYPE,
            IS_VIBRO_ACTIVE,
            SEARCH_LOCATION_TYPE,
            FREE_FACES,
            IS_INSTALING_FACE,
            BATTERY_PHONE,
            SETTINGS_SCREENS,
            WEAR_CURRENT_LOCATION,
            WEAR_CURRENT_ADDRESS,
            ADDITIONAL_SCREEN_SETTING,
            KEY_FIT_DATA,
            TIME_FORMAT
    };

    /**
     * Single backing store for every value and timestamp this class handles.
     */
    IStorage prefStorage;

    /**
     * Value plus the time it was last saved, in milliseconds from System.currentTimeMillis as read
     * by getTime. As an inner class, each instance belongs to a SettingsManager instance.
     */
    public class Result<T>{
        T object;
        long lastUpdateTime;

        public Result(){

        }

        public Result(T object,long lastUpdateTime){
            this.object=object;
            this.lastUpdateTime=lastUpdateTime;
        }

        public T get(){
            return this.object;
        }

        public long lastTimeUpdate() {
            return lastUpdateTime;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "object=" + object +
                    ", lastUpdateTime=" + lastUpdateTime +
                    '}';
        }
    }

    public SettingsManager(IStorage prefStorage){
        this.prefStorage=prefStorage;
    }

    public Result<Long> getBatteryPhone(){
        Long batteryLevel= prefStorage.getLong(BATTERY_PHONE);
        // The level comes from BATTERY_PHONE, and the time comes from the separate key
        // BATTERY_PHONETIME written by setBatteryPhone.
        return new Result<>(batteryLevel,getTime(BATTERY_PHONE));
    }

    public void setBatteryPhone(long  batteryLevel){
        prefStorage.put(BATTERY_PHONE, batteryLevel);
        saveTime(BATTERY_PHONE);
    }

    public Result<Boolean> getIsInstallingFace(){
        boolean isInstallingFace = prefStorage.getBoolean(IS_INSTALING_FACE);
        return new Result<>(isInstallingFace,getTime(IS_INSTALING_FACE));
    }

    public void setIsInstallingFace(boolean isInstallingFace){
        prefStorage.put(IS_INSTALING_FACE, isInstallingFace);
        saveTime(IS_INSTALING_FACE);
    }

    public void setTestDistanceLocation(TestDistanceLocation testDistanceLocation){
        prefStorage.put(CATCH_TEST_DISTANCE_LOCATION,testDistanceLocation);
        saveTime(CATCH_TEST_DISTANCE_LOCATION);
    }

    public TestDistanceLocation getTestDistanceLocation(){
        return prefStorage.get(CATCH_TEST_DISTANCE_LOCATION,TestDistanceLocation.class);
    }

    public void setIsOpenTutorialSettings(TutorialSettingsOpen  tutorialSettingsOpen){
        // Written without saveTime, so this key keeps no timestamp and posts no
        // SettingsChangedEvent.
        prefStorage.put(IS_OPEN_TUTORIAL_SETTINGS,tutorialSettingsOpen);
    }

    public TutorialSettingsOpen isOpenTutorialSettings(){
        return prefStorage.get(IS_OPEN_TUTORIAL_SETTINGS,TutorialSettingsOpen.class);
    }

    public void setTimeFormat(TimeFormat timeFormat){
        prefStorage.put(TIME_FORMAT,timeFormat);
        saveTime(TIME_FORMAT);
    }

    public Result<TimeFormat> getTimeFormat(){
        TimeFormat timeFormat = prefStorage.get(TIME_FORMAT,TimeFormat.class);
        return new Result<>(timeFormat,getTime(TIME_FORMAT));
    }

    public void setDistanceFormat(DistanceFormat distanceFormat){
        prefStorage.put(DISTANCE_FORMAT,distanceFormat);
        saveTime(DISTANCE_FORMAT);
    }

    public Result<DistanceFormat> getDistanceFormat(){
        DistanceFormat distanceFormat = prefStorage.get(DISTANCE_FORMAT,DistanceFormat.class);
        return new Result<>(distanceFormat,getTime(DISTANCE_FORMAT));
    }

    public Result<Face> getActualFace(){
        Face face = prefStorage.get(CURRENT_WATCHFACE,Face.class);
        return new Result<>(face,getTime(CURRENT_WATCHFACE));
    }

    public Result<String> getActualIdFace(){
        String actualIdFace = prefStorage.get(ACTUAL_ID_FACE);
        // Uses the CURRENT_WATCHFACE timestamp because setActualWatchFace saves the id together
        // with the face and records one time for both.
        return new Result<>(actualIdFace,getTime(CURRENT_WATCHFACE));
    }

    public void setActualWatchFace(Face watchFace){
        // Both entries are written before the single saveTime, so subscribers notified about
        // CURRENT_WATCHFACE can already read the face and its id.
        prefStorage.put(CURRENT_WATCHFACE,watchFace);
        prefStorage.put(ACTUAL_ID_FACE,watchFace.getPurchaseId());
        saveTime(CURRENT_WATCHFACE);
    }

    public Result<Forecast> getActualForecast(){
        Forecast forecast = prefStorage.get(CURRENT_FORECAST,Forecast.class);
        return new  Result<>(forecast,getTime(CURRENT_FORECAST));
    }

    public void setActualForecast(Forecast  forecast){
        prefStorage.put(CURRENT_FORECAST,forecast);
        Log.d(TAG,"New weather: "+forecast);
        saveTime(CURRENT_FORECAST);
    }

    public Result<Location> getAutoLocation(){
        Location autoLocation = prefStorage.get(AUTO_CURRENT_LOCATION,Location.class);
        return new  Result<>(autoLocation,getTime(AUTO_CURRENT_LOCATION));
    }

    public void setAutoLocation(Location autoLocation){
        // Automatic and manual locations live under separate keys with separate timestamps.
        // Callers pick which one to read, with getLocationType as the stored choice.
        prefStorage.put(AUTO_CURRENT_LOCATION, autoLocation);
        saveTime(AUTO_CURRENT_LOCATION);
    }

    public Result<Location> getManualLocation(){
        Location manualLocation = prefStorage.get(MANUAL_CURRENT_LOCATION,Location.class);
        return new  Result<>(manualLocation,getTime(MANUAL_CURRENT_LOCATION));
    }

    public void setManualLocation(Location manualLocation){
        prefStorage.put(MANUAL_CURRENT_LOCATION, manualLocation);
        saveTime(MANUAL_CURRENT_LOCATION);
    }

    public void setCacheCategories(ArrayList<Category> categories){
        // Written without a timestamp or event. isCategoryChanged passes the same key to
        // prefStorage.isCasheChanged.
        prefStorage.put(CATCH_CATEGORIES, categories);
    }

    public boolean isCategoryChanged(ArrayList<Category> categories){
        return prefStorage.isCasheChanged(CATCH_CATEGORIES,categories);
    }

    public List<Category> getCacheCategories(){
        // The anonymous TypeToken subclass captures List<Category>, so the element type survives
        // erasure when storage rebuilds the list.
        return prefStorage.get(CATCH_CATEGORIES,new TypeToken<List<Category>>(){}.getType());
    }

    public Result<Boolean> isRound(){
        boolean isRound = prefStorage.getBoolean(IS_ROUND);
        return new Result<>(isRound,getTime(IS_ROUND));
    }

    public void setIsRound(boolean isRound){
        prefStorage.put(IS_ROUND, isRound);
        // Reads the flag back from storage rather than using the argument, so
        // CommonConstant.isRound mirrors exactly what was stored.
        CommonConstant.isRound = prefStorage.getBoolean(IS_ROUND);
        saveTime(IS_ROUND);
    }

    /**
     * Called after each setter's put, so subscribers to SettingsChangedEvent see the new value.
     * The timestamp key is the setting key with TIME appended; for example,
     * saveTime(BATTERY_PHONE) writes the millis to BATTERY_PHONETIME.
     */
    protected void saveTime(String key) {
        prefStorage.put(key + TIME, System.currentTimeMillis());
        EventBus.getDefault().post(new SettingsChangedEvent(key));
    }

    protected long getTime(String key) {
        return prefStorage.getLong(key+TIME);
    }

    public long getLong(String key) {
        return prefStorage.getLong(key);
    }

    public TemperatureType getTemperatureType(){
        String s = prefStorage.get(TEMPERATURE_TYPE);
        // A null or empty entry falls back to F. A non-empty name that matches no TemperatureType
        // constant makes valueOf throw IllegalArgumentException.
        if(TextUtils.isEmpty(s)){
            s = TemperatureType.F.name();
        }
        return TemperatureType.valueOf(s);
    }

    public void setTemperatureType(TemperatureType temperatureType){
        // Stored by enum name so getTemperatureType can rebuild the value with valueOf.
        prefStorage.put(TEMPERATURE_TYPE,temperatureType.name());
        saveTime(TEMPERATURE_TYPE);
    }

    public ThemeType getThemeType(){
        String s = prefStorage.get(THENE_TYPE);
        // Same fallback scheme as getTemperatureType, with DARK as the default.
        if(TextUtils.isEmpty(s)){
            s=ThemeType.DARK.name();
        }
        return ThemeType.valueOf(s);
    }

    public void setThemeType(ThemeType themeType){
        prefStorage.put(THENE_TYPE,themeType.name());
        saveTime(THENE_TYPE);
    }

    public boolean isActiveVibration(){
        // Returns the bare flag without a Result, although the setter records a timestamp for it.
        return prefStorage.getBoolean(IS_VIBRO_ACTIVE);
    }

    public void setActiveVibration(boolean isActive){
        prefStorage.put(IS_VIBRO_ACTIVE,isActive);
        saveTime(IS_VIBRO_ACTIVE);
    }

    public void setLocationSearchType(LocationType locationType){
        prefStorage.put(SEARCH_LOCATION_TYPE,locationType.name());
        saveTime(SEARCH_LOCATION_TYPE);
    }

    public LocationType getLocationType(){
        String s = prefStorage.get(SEARCH_LOCATION_TYPE);
        // Defaults to AUTOMATICALLY when nothing is stored. An unknown stored name makes valueOf
        // throw.
        if(TextUtils.isEmpty(s)){
            s=LocationType.AUTOMATICALLY.name();
        }
        return LocationType.valueOf(s);
    }

    /**
     * Raw writes with no timestamp or event. get and getLong are the matching raw reads.
     */
    public void saveInPref(String key, String value) {
        prefStorage.put(key, value);
    }

    public void saveInPref(String key, long value) {
        prefStorage.put(key, value);
    }

    public int[] getFree() {
        return prefStorage.loadArray(FREE_FACES);
    }

    public void setFree(int[] freeFaces) {
        prefStorage.saveArray(FREE_FACES, freeFaces);
    }

    /**
     * Linear scan of the stored free-face ids. For example, with {3, 7} stored, isFree(7) returns
     * true at the second item and isFree(5) returns false.
     */
    public boolean isFree(int val) {
        boolean res=false;
        for(int item:getFree()){
            if(item==val){
                res=true;
                break;
            }
        }
        return res;
    }

    public String get(String key) {
        return prefStorage.get(key);
    }

    // --------------ADDITIONAL SCREENS--------------------------

    public AdditionalScreenSetting getAdditionalScreenSetting(){
        return prefStorage.get(ADDITIONAL_SCREEN_SETTING, AdditionalScreenSetting.class);
    }

    public void setAdditionalScreenSetting(AdditionalScreenSetting additionalScreenSetting){
        // The whole object is stored as one entry, so a change to any screen or to the order is
        // saved and announced under this single key.
        prefStorage.put(ADDITIONAL_SCREEN_SETTING,additionalScreenSetting);
        saveTime(ADDITIONAL_SCREEN_SETTING);
    }

    public void setWearLocation(BaseLocation location) {
        prefStorage.put(WEAR_CURRENT_LOCATION, location);
        saveTime(WEAR_CURRENT_LOCATION);
    }

    public BaseLocation getWearLocation(){
        return prefStorage.get(WEAR_CURRENT_LOCATION, BaseLocation.class);
    }

    /**
     * Saves only when the address changed, so an unchanged address posts no event. Changed means
     * either nothing is stored yet, or both addresses are present and their first address lines
     * differ. If an address is stored and the argument is null, nothing is written.
     */
    public void setWearAddress(Address address){
        Address currentAddress = prefStorage.get(WEAR_CURRENT_ADDRESS, Address.class);
        boolean isAddressChanged=false;
        if(currentAddress==null){
            isAddressChanged=true;
        }
        if(currentAddress!=null && address!=null) {
            isAddressChanged = !currentAddress.getAddressLine(0).equals(address.getAddressLine(0));
            Log.d(SettingsManager.class.getSimpleName(),"Wear address(old new)"+currentAddress.getAddressLine(0)+" "+address.getAddressLine(0));
        }
        if(isAddressChanged){
            prefStorage.put(WEAR_CURRENT_ADDRESS, address);
            saveTime(WEAR_CURRENT_ADDRESS);
        }
    }

    public Result<Address> getWearAddress(){
        Address address = prefStorage.get(WEAR_CURRENT_ADDRESS, Address.class);
        return new Result<>(address,getTime(WEAR_CURRENT_ADDRESS));
    }

    public Result<FitData> getFitData(){
        FitData fitData = prefStorage.get(KEY_FIT_DATA, FitData.class);
        return new Result<>(fitData,getTime(KEY_FIT_DATA));
    }

    public void setFitData(FitData fitData){
        prefStorage.put(KEY_FIT_DATA, fitData);
        saveTime(KEY_FIT_DATA);
    }
}
