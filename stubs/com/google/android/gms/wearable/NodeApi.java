// Stand-in for Google Play services' NodeApi: each side of the in-process Hub sees the other as its connected node.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;

public class NodeApi {
    public interface NodeListener {
        void onPeerConnected(Node peer);

        void onPeerDisconnected(Node peer);
    }

    public static final class GetConnectedNodesResult implements Result {
        private final List<Node> nodes;

        GetConnectedNodesResult(List<Node> nodes) {
            this.nodes = nodes;
        }

        public List<Node> getNodes() {
            return nodes;
        }

        @Override
        public Status getStatus() {
            return new Status(0);
        }
    }

    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        // The other side is listed even when none of its clients is connected, while Play services
        // lists only connected nodes.
        Node other = Hub.NODES[1 - Hub.side(client.getContext())];
        return new PendingResult<>(new GetConnectedNodesResult(Collections.singletonList(other)));
    }

    public PendingResult<Status> addListener(GoogleApiClient client, NodeListener listener) {
        Hub.add(Hub.side(client.getContext()), Hub.NODE, listener, client);
        return new PendingResult<>(new Status(0));
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, NodeListener listener) {
        Hub.remove(Hub.NODE, listener, null);
        return new PendingResult<>(new Status(0));
    }
}
