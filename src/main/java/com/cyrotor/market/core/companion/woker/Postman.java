/*
 * Sends data from the phone to a connected wearable over the Wearable Data Layer, through
 * WearableAPIHelper. sendSettings copies one setting value and its save time from SettingsManager
 * into a data map. sendFiles packs the files extracted for a watch face as assets under a path
 * built from the face id. sendPreview sends a single file as an asset.
 */
package com.cyrotor.market.core.companion.woker;

import android.util.Log;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.gson.Gson;
import com.cyrotor.market.core.companion.CompanionService;
import com.cyrotor.market.core.companion.WearableAPIHelper;
import com.cyrotor.market.storage.SettingsManager;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

import org.apache.commons.io.FileUtils;

public class Postman {
	SettingsManager settingsManager;
	WearableAPIHelper mWearableAPIHelper;


	public Postman(SettingsManager settingsManager,WearableAPIHelper mWearableAPIHelper) {
		this.settingsManager = settingsManager;
		this.mWearableAPIHelper = mWearableAPIHelper;
	}


	/**
	 * Reads the whole file into memory; on an I/O error it logs and returns null, and callers put
	 * that null into the map unchanged.
	 */
	private static Asset createAssetFromFile(String path) {

		Asset asset = null;
		try{
			File zipFile = new File(path);

			asset = Asset.createFromBytes(FileUtils.readFileToByteArray(zipFile));

		}catch (IOException e){
			Log.e(CompanionService.TAG, "This " + path + " file not found!");
		}
		return asset;
	}

	public void sendActualWatchFace(){
		sendSettings("CURRENT_WATCHFACE");
	}

	public void sendSettings(String key){
		String value = settingsManager.get(key);
		// The save time goes under the key with "TIME" appended, for example
		// "CURRENT_WATCHFACETIME", in the same map as the value.
		long saveTime = settingsManager.getLong(key+"TIME");
		DataMap dataMap = new DataMap();
		dataMap.putString(key, value);
		dataMap.putLong(key+"TIME",saveTime);
		mWearableAPIHelper.putDataMap("/path_settings_changed",dataMap,null);
		Log.i(CompanionService.TAG, "sendSettings: "+key+" "+value);
	}

	public void sendFiles(String Path,Set<String> pathesFiles,String faceId){

		if(pathesFiles!=null&&!pathesFiles.isEmpty()){
			Log.i(CompanionService.TAG, "sendFiles:\nLocationPath"+Path+"\nArray:"+Arrays.toString(pathesFiles.toArray())+"\nfaceId:"+faceId);
			// The path contains the face id, so face 7 gives "/filebegin7end", and the list of
			// names is stored as JSON under the face id itself.
			PutDataMapRequest dataMap = PutDataMapRequest.create("/filebegin"+faceId+"end");
			dataMap.getDataMap().putString(faceId, new Gson().toJson(pathesFiles));

			// The timestamp makes each request differ, since the Data Layer does not report a put
			// whose content has not changed.
			dataMap.getDataMap().putLong("timestamp", System.currentTimeMillis());

			for(String p : pathesFiles){
				// Each name serves both as the asset key and as the path relative to Path,
				// matching the set that FileWorker builds.
				Asset asset = createAssetFromFile(Path+"/"+p);
				dataMap.getDataMap().putAsset(p, asset);
			}

			PutDataRequest request = dataMap.asPutDataRequest();

			mWearableAPIHelper.sendDataRequest(request);
		}else{
			Log.e(CompanionService.TAG, "pathesFiles = null or empty");
		}

	}
	public void sendPreview(String Path){
		PutDataMapRequest dataMap = PutDataMapRequest.create("/KEY_PUSH_PREVIEW");
		Asset asset = createAssetFromFile(Path);
		dataMap.getDataMap().putAsset("/KEY_PUSH_PREVIEW", asset);
		PutDataRequest request = dataMap.asPutDataRequest();
		mWearableAPIHelper.sendDataRequest(request);
	}
}
