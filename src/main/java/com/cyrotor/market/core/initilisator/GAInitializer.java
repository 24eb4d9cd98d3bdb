/*
 * Creates one shared analytics tracker at application start and offers static helpers that send
 * screen views, events and purchases through it. initialize must run before any helper, because
 * each helper uses the static tracker that initialize assigns. initialize also keeps the
 * application so that trackMajorBag can look up the email address. At startup it sends an email
 * event and then sets a user id made by hashing that email, so hits sent afterwards carry the id.
 * Every event, though not the screen view, carries the device email as custom dimension 1.
 */
package com.cyrotor.market.core.initilisator;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.common.hash.Hashing;
import com.cyrotor.market.R;
import com.cyrotor.market.ui.utils.EmailUtils;

import java.nio.charset.Charset;
import java.util.Map;

import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

public class GAInitializer implements AppInitializer {


    private static final String CATEGORY_EMAIL = "email";
    private static final String CATEGORY_FACEC_BUG = "catch_load";

    private static final String CATEGORY_NAME = "name";
    private static final String CATEGORY_LOGIN_TYPE = "login type";
    public static final String CATEGORY_TRANSACTION = "transaction";


    static long lastEvent;
    static Handler handler = new Handler();
    private static Tracker trackerGlobal;
    private static Application context;

    public enum  LoginType{Facebook, Google}

    public static void sendScreen(String screenName){
        trackerGlobal.setScreenName(screenName);
        trackerGlobal.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Sends two events for each sign-in: one whose action is the given name, and one whose action
     * is the login type's enum name.
     */
    public static void trackSignSoclialSignIn(LoginType authMethod, String name, Context context){
        trackerGlobal.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_NAME)
                .setCustomDimension(1, EmailUtils.getEmailAddress(context))
                .setAction(name).build());
        trackerGlobal.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_LOGIN_TYPE)
                .setAction(authMethod.name())
                .setCustomDimension(1, EmailUtils.getEmailAddress(context))
                .build());
    }

    /**
     * Uses the application stored by initialize, not a caller-supplied context, to read the email.
     */
    public static void trackMajorBag(String action,String label) {
        trackerGlobal.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_FACEC_BUG)
                .setAction(action)
                .setLabel(label)
                .setCustomDimension(1, EmailUtils.getEmailAddress(context))
                .build());
    }

    public static void trackPurchase(Sku sku, Purchase purchase, Context context){

        Product product = new Product();
        product.setId(sku.id);
        product.setName(sku.title);
        // The amount is divided by one million to get the price, so 990000 becomes 0.99; the
        // revenue below uses the same conversion.
        product.setPrice(((double) sku.detailedPrice.amount) / 1000000);
        product.setQuantity(1);
        product.setCategory("iap");
        product.setVariant("REAL");

        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE);
        productAction.setTransactionId(purchase.orderId);
        productAction.setTransactionAffiliation("Google Play");
        productAction.setTransactionRevenue(((double) sku.detailedPrice.amount) / 1000000);

        Map<String, String> params = new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_TRANSACTION)
                .setAction(ProductAction.ACTION_PURCHASE)
                .setProductAction(productAction)
                .addProduct(product)
                .setCustomDimension(1, EmailUtils.getEmailAddress(context))
                .setValue(100)
                .build();

        // The currency is set on the tracker itself rather than on this hit, so it also stays in
        // place for hits sent later.
        trackerGlobal.set("&cu", sku.detailedPrice.currency);
        trackerGlobal.send(params);
    }

    @Override
    public void initialize(Application con) {
        // The application is kept in a static field because trackMajorBag has no context parameter
        // of its own.
        context = con;
        trackerGlobal = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);
        trackerGlobal.enableAutoActivityTracking(true);
        trackerGlobal.enableAdvertisingIdCollection(true);

        String email = EmailUtils.getEmailAddress(context);
        if(TextUtils.isEmpty(email)){
            // The fallback keeps the email event and the hashed user id from being built from an
            // empty string when no address is found.
            email = "cannotdetect";
        }

        trackerGlobal.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_EMAIL)
                .setAction(email)
                .setCustomDimension(1, email)
                .build());

        // The user id is the hex SHA-1 of the email or the fallback, so the same address gives the
        // same id on every run; the platform default charset is used for the bytes.
        final String uid = Hashing.sha1().hashString(email, Charset.defaultCharset()).toString();
        trackerGlobal.set("&uid", uid);
    }
}
