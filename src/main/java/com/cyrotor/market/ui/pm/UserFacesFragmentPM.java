/*
 * Presents a list of watch faces: once the billing inventory has arrived, it fetches faces through
 * the spice manager, keeps only the released ones, joins each one to its in-app SKU and purchase
 * token, moves one free face into place, and hands the result to the view. The products field is
 * the shared state that gates loading: until an InventoryLoadedEvent sets it, reload still calls
 * loadStarted but sends no request. Event-bus handlers also reload after a purchase, swap a voted
 * face in place, and pass layout and current-face setting changes on to the view. The category set
 * through setCategory picks both the request and the sorting position.
 */
package com.cyrotor.market.ui.pm;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.cyrotor.market.LayoutType;
import com.cyrotor.market.core.initilisator.GAInitializer;
import com.cyrotor.market.core.remote.spice.request.FacesRequest;
import com.cyrotor.market.event.InventoryLoadedEvent;
import com.cyrotor.market.event.PurchaseAcceptedEvent;
import com.cyrotor.market.event.RecycleLayoutChangeEvent;
import com.cyrotor.market.event.SettingsChangedEvent;
import com.cyrotor.market.event.VoteEvent;
import com.cyrotor.market.model.Category;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.FaceWrapper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

public class UserFacesFragmentPM<V extends UserFacesFragmentPM.View<? extends UserFacesFragmentPM>>
        extends BasePresentation<V> {

    /**
     * Recomputed by sorting on each load as the category's name, or "ALL" when no category is set,
     * and only compared against "MILITARY".
     */
    String categoryName="ALL";


    /**
     * Billing products from the last InventoryLoadedEvent; while this is null reload sends no
     * request, and getFaceWrappers reads its "inapp" product.
     */
    protected Inventory.Products products;

    /**
     * Null means all faces; read by reload, sorting and the tracking messages.
     */
    private Category category;

    public UserFacesFragmentPM(V view) {
        super(view);
    }


    /**
     * Loads only when the view's list exists and is empty, so a view that already shows data keeps
     * it.
     */
    public void onEvent(InventoryLoadedEvent event) {
        products = event.getProducts();
        if (view.getData() != null && view.getData().isEmpty()) {
            reload();
        }
    }

    /**
     * A purchase changes which faces carry a token, so the list is rebuilt.
     */
    public void onEvent(PurchaseAcceptedEvent event) {
        reload(true);
    }

    /**
     * Replaces only the first entry that compares equal to the voted face; if none matches,
     * nothing changes.
     */
    public void onEvent(VoteEvent event) {
        List<FaceWrapper> data = view.getData();
        for (int i = 0; i < data.size(); i++) {
            FaceWrapper faceWrapper = data.get(i);
            if (faceWrapper.equals(event.getFace())) {
                view.replace(i, event.getFace());
                return;
            }
        }
    }

    /**
     * Runs on the main thread because it touches the view; setupGridLayout and setupListLayout
     * post this event.
     */
    public void onEventMainThread(RecycleLayoutChangeEvent change) {
        view.changeRecycleLayout(change.getType());
    }

    /**
     * Only the current-watch-face setting changes how rows look, so other keys are ignored.
     */
    public void onEventMainThread(SettingsChangedEvent event) {
        if (event.getKey().equals("CURRENT_WATCHFACE")) {
            view.notifyDataSetChanged();
        }
    }

    public void reload() {
        reload(false);
    }

    /**
     * Calls loadStarted, then sends a FacesRequest for the category, or for all faces, but only
     * once products are known; the listener ends the load with loadFinished on both success and
     * failure.
     */
    public void reload(boolean hard) {
        view.loadStarted();
        if (products != null) {
            // The key is the request class name followed by the category name when there is one,
            // e.g. FacesRequest plus MILITARY.
            String key = FacesRequest.class.getSimpleName();
            if (category != null) {
                key += category.getName();
            }
            RequestListener<ArrayList<Face>> mainRequestListener = new RequestListener<ArrayList<Face>>() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    // Stops the loading state before telling the user, then tracks the exception
                    // together with the category.
                    view.loadFinished();
                    view.informUser("Something went wrong");

                    GAInitializer.trackMajorBag("faces onRequestFailure " + spiceException.getMessage() + " category:" + category, "" + spiceException);
                }

                @Override
                public void onRequestSuccess(ArrayList<Face> faces) {
                    GAInitializer.trackMajorBag("faces onRequestSuccess " + faces.size() + " category:" + category, Arrays.asList(faces).toString());
                    // Clearing before addAll replaces the old list instead of appending to it.
                    view.clear();
                    List<FaceWrapper> faceWrappers = getFaceWrappers(faces);

                    view.addAll(faceWrappers);
                    // Decided on the raw server list, so a result whose faces are all unreleased
                    // still counts as non-empty here.
                    if (faces.isEmpty()) {
                        view.failure();
                    } else {
                        view.noFailure();
                    }
                    view.loadFinished();
                }
            };
            if (category == null) {
                if (hard) {
                    spiceManager.execute(new FacesRequest(), mainRequestListener);
                } else {
                    spiceManager.execute(new FacesRequest(), mainRequestListener);
                }
            } else {
                spiceManager.execute(new FacesRequest(category), mainRequestListener);
            }
        }
    }


    /**
     * Needs products to be set. It first keeps only the released faces, then for each wrapper
     * finds the SKU whose id equals the face's purchase id and stores it with that SKU's PURCHASED
     * token. Faces with no matching SKU get neither.
     */
    protected List<FaceWrapper> getFaceWrappers(Collection<Face> faces) {
        final Inventory.Product product = products.get("inapp");
        List<FaceWrapper> faceWrappers = new ArrayList<>();
        for (Face face : faces) {
            FaceWrapper object = new FaceWrapper();
            if (face.isRelease()){
                object.setFace(face);
                faceWrappers.add(object);
            }
        }


        for (FaceWrapper faceWrapper : faceWrappers) {
            for (Sku sku : product.getSkus()) {
                if (sku.id.equals(faceWrapper.getFace().getPurchaseId())) {
                    if (faceWrapper.getFace().isRelease()) {
                        Purchase purchase = product.getPurchaseInState(sku, Purchase.State.PURCHASED);
                        // A null token marks a face whose SKU exists but has not been bought.
                        faceWrapper.setToken(purchase != null ? purchase.token : null);
                        faceWrapper.setSku(sku);
                    }
                }
            }
        }
        GAInitializer.trackMajorBag("faces gfw sku size:" + product.getSkus().size() + " category:" + category, product.getSkus().toString());
        GAInitializer.trackMajorBag("faces gfw faces size: " + faces.size() + " category:" + category, faces.toString());
        GAInitializer.trackMajorBag("faces gfw faceWrappers size:" + faceWrappers.size() + " category:" + category, faceWrappers.toString());

        // Sorting reorders the list in place before it is returned.
        sorting(faceWrappers);

        return faceWrappers;
    }


    // Moves the free military face to the top of its own category, second elsewhere
    private void sorting(List<FaceWrapper> faceWrappers){

        // categoryName is refreshed here so that it follows the current category.
        if (category!=null) {
            categoryName=category.getName();
        } else {
            categoryName="ALL";
        }

        // Target index is 0 in MILITARY and 1 elsewhere; e.g. outside MILITARY, wrappers [A, B, M]
        // with M holding the purchase id become [A, M, B].
        if (!faceWrappers.isEmpty()) {
           if(!categoryName.equals("MILITARY")){
               setOrderFreeFace(faceWrappers,1, "wf_military_defence");
           }else{
               setOrderFreeFace(faceWrappers,0, "wf_military_defence");
           }

       }

    }


    /**
     * Moves the first wrapper with the given purchase id to position order; an absent id makes
     * getIndexFace return the size, so nothing moves.
     */
    private void setOrderFreeFace(List<FaceWrapper> faceWrappers,int order,String purchaseId){
        int index=getIndexFace(faceWrappers, purchaseId);
        if(index<faceWrappers.size()) {
            FaceWrapper face = faceWrappers.get(index);
            faceWrappers.remove(index);
            // A list shorter than order gets the face at its end.
            faceWrappers.add(Math.min(order, faceWrappers.size()),face);

        }
    }


    /**
     * Linear search for the first index whose face has this purchase id; returns
     * faceWrappers.size() when none does, and each face's purchase id must be non-null.
     */
    private int getIndexFace(List<FaceWrapper> faceWrappers,String purchaseId){
        int i =0;
        while(i<faceWrappers.size() && !faceWrappers.get(i).getFace().getPurchaseId().equals(purchaseId)){
            i++;
        }
        return i;
    }

    /**
     * Saves the grid choice in mobile settings and posts the change so the view switches layout.
     */
    public void setupGridLayout() {
        mobileSettings.setLayoutType(LayoutType.GRID);
        EventBus.getDefault().post(new RecycleLayoutChangeEvent(LayoutType.GRID));
    }

    public void setupListLayout() {
        mobileSettings.setLayoutType(LayoutType.LIST);
        EventBus.getDefault().post(new RecycleLayoutChangeEvent(LayoutType.LIST));
    }

    public boolean isList() {
        return mobileSettings.getLayoutType() == LayoutType.LIST;
    }

    /**
     * Takes effect on the next reload.
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    public void showSettings() {
        activityRouter.openSettings();
    }

    /**
     * View contract the presenter drives; clear, addAll, replace and informUser come from the
     * inherited interfaces.
     */
    public interface View<PM extends UserFacesFragmentPM> extends BasePresentation.View<PM>, AdapterView<FaceWrapper> {

        void changeRecycleLayout(LayoutType type);

        /**
         * May return null, which onEvent(InventoryLoadedEvent) checks for.
         */
        List<FaceWrapper> getData();

        void notifyDataSetChanged();

        void loadStarted();

        void loadFinished();

        void failure();

        void noFailure();
    }
}
