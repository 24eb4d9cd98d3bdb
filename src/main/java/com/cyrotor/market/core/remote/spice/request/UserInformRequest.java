/*
 * Sends the user's first name, last name, email and lokale to the service; the call returns no
 * response object.
 */
package com.cyrotor.market.core.remote.spice.request;

import com.cyrotor.market.core.remote.spice.MarketFaceRequest;

public class UserInformRequest extends MarketFaceRequest<Void> {

    private String userFirstName;
    private String userLastName;
    private String userEmail;
    private String lokale;

    /**
     * Leaves all four fields null, and loadDataFromNetwork passes them to the service as they are.
     */
    public UserInformRequest() {
        super(Void.class);
    }

    public UserInformRequest(String userFirstName, String userLastName, String userEmail, String lokale) {
        super(Void.class);
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.userEmail = userEmail;
        this.lokale = lokale;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        return getService().sendUserInform(userFirstName, userLastName, userEmail, lokale);
    }
}
