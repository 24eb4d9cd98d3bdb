/*
 * Sends a feedback message as a background request and reports the result to the view; it also
 * lets the view close its screen.
 */
package com.cyrotor.market.ui.pm;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.cyrotor.market.core.remote.spice.request.SendBugMessageRequest;

public class SendFeedbackFragmentPM extends BasePresentation<SendFeedbackFragmentPM.View> {

    public SendFeedbackFragmentPM(View view) {
        super(view);
    }

    public interface View extends BasePresentation.View<SendFeedbackFragmentPM> {
        void onSendSuccess();

        void onSendFailure(SpiceException e);

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void sendMessage(String message) {
        // Runs through the inherited spice manager. The listener forwards a failure to the view
        // with its exception, or a success, which carries no payload.
        spiceManager.execute(new SendBugMessageRequest(message), new RequestListener<Void>()

        {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                view.onSendFailure(spiceException);
            }

            @Override
            public void onRequestSuccess(Void aVoid) {
                view.onSendSuccess();
            }
        });

    }

    public void popScreen() {
        fragmentCompass.pop();
    }
}
