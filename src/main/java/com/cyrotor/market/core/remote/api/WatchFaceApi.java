/*
 * Declares the watch face store's REST endpoints: social logins that return a session, device
 * registration, votes and likes, feedback, purchases, account updates, asset downloads, and lists
 * of faces and categories. Every method that returns a value runs synchronously on the calling
 * thread and blocks until the reply arrives; getWatchFaces is the only one that returns through a
 * callback instead.
 */
package com.cyrotor.market.core.remote.api;

import com.cyrotor.market.model.Category;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.Session;
import com.cyrotor.market.model.Vote;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Streaming;

public interface WatchFaceApi {

    @FormUrlEncoded
    @POST("/accounts/login/facebook/")
    public Session fbLogin(@Field("id") String uid, @Field("access_token") String token);

    @FormUrlEncoded
    @POST("/accounts/login/google-plus/")
    public Session googleLogin(@Field("id") String uid, @Field("access_token") String token);

    // registers the GCM registration id on the server
    @FormUrlEncoded
    @POST("/api/devices/gcm/")
    public Void gcmRegistration(@Field("registration_id") String registrationId);

    @FormUrlEncoded
    @POST("/api/faces/{id}/assets/")
    @Streaming
    public Response downloadAssets(@Path("id") int id, @Field("token") String token);

    @FormUrlEncoded
    @POST("/api/faces/{faceId}/votes/")
    public Vote vote(@Path("faceId") int id, @Field("rate") int rate);


    @FormUrlEncoded
    @PUT("/api/account/")
    public Void sendUserInform(@Field("first_name") String name, @Field("last_name") String lastName, @Field("email") String email, @Field("language") String language);

    /**
     * Uses the same path as vote but sends no form fields; unlikeFace sends DELETE to that same
     * path.
     */
    @POST("/api/faces/{face_pk}/votes/")
    public Object likeFace(@Path("face_pk") int face);

    @FormUrlEncoded
    @POST("/api/feedback/")
    public Void sendMessageBag(@Field("message") String message);

    @DELETE("/api/faces/{face_pk}/votes/")
    public Object unlikeFace(@Path("face_pk") int face);

    @FormUrlEncoded
    @POST("/api/purchases/new/")
    public Object putPurchase(@Field("signature") String sign, @Field("message") String msg, @Field("face_id") int id);


    @GET("/api/faces/")
    public ArrayList<Face> getFaces();

    @GET("/api/categories/")
    public ArrayList<Category> getCategories();

    /**
     * An overload of getFaces that lists only the faces in one category, given by its primary key
     * in the path.
     */
    @GET("/api/categories/{pk}/faces/")
    public ArrayList<Face> getFaces(@Path("pk") int category);


    @GET("/api/faces/")
    public void getWatchFaces(Callback<List<Face>> watchFaceList);

    @GET("/api/purchases/")
    public List<Face> getPurchases();
}
