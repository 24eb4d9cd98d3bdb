// Stand-in for Google Play services' MessageApi, carried by the in-process Hub.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class MessageApi {
    public interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    public static final class SendMessageResult implements Result {
        private final Status status;
        private final int requestId;

        SendMessageResult(Status status, int requestId) {
            this.status = status;
            this.requestId = requestId;
        }

        public int getRequestId() {
            return requestId;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        int side = Hub.side(client.getContext());
        // Only the node id is checked, so the send succeeds even when no client of the other side
        // is connected, whereas Play services fails for a node that is not connected.
        if (!Hub.NODES[1 - side].getId().equals(nodeId)) return new PendingResult<>(new SendMessageResult(new Status(4000), -1));
        int id = Hub.nextRequestId();
        Hub.send(side, Hub.MESSAGE, new MessageEvent(id, path, data, Hub.NODES[side].getId()));
        return new PendingResult<>(new SendMessageResult(new Status(0), id));
    }

    public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener) {
        Hub.add(Hub.side(client.getContext()), Hub.MESSAGE, listener, client);
        return new PendingResult<>(new Status(0));
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, MessageListener listener) {
        // The client argument is ignored, so the listener is removed whichever client added it.
        Hub.remove(Hub.MESSAGE, listener, null);
        return new PendingResult<>(new Status(0));
    }
}
