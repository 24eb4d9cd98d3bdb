// Stand-in for Google Play services' Wearable data layer: an in-process hub between the phone side (0) and the watch side (1).
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Hub {
    static final Node[] NODES = {new Node("phone", "Phone"), new Node("watch", "Watch")};
    static final int DATA = 0, MESSAGE = 1, NODE = 2;
    private static final List<Entry> listeners = new ArrayList<>();
    private static final List<Entry> queued = new ArrayList<>();
    private static final int[] present = new int[2];
    private static int requestId;

    private static final class Entry {
        final int side, kind;
        final Object item, owner;

        Entry(int side, int kind, Object item, Object owner) {
            this.side = side;
            this.kind = kind;
            this.item = item;
            this.owner = owner;
        }
    }

    public static synchronized void reset() {
        listeners.clear();
        queued.clear();
        present[0] = present[1] = 0;
    }

    /**
     * The side depends on the context: one wrapped inside a WallpaperService is the watch, and any
     * other is the phone.
     */
    static int side(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof WallpaperService) return 1;
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) break;
            context = base;
        }
        return 0;
    }

    static synchronized int nextRequestId() {
        return ++requestId;
    }

    static synchronized void add(int side, int kind, Object listener, Object owner) {
        listeners.add(new Entry(side, kind, listener, owner));
        flush(side, kind);
    }

    static synchronized void remove(int kind, Object listener, Object owner) {
        for (Iterator<Entry> i = listeners.iterator(); i.hasNext(); ) {
            Entry e = i.next();
            if ((kind < 0 || e.kind == kind) && (listener == null || e.item == listener) && (owner == null || e.owner == owner)) i.remove();
        }
    }

    /**
     * Unlike the Wearable data layer, an event that has no listener yet on the receiving side is
     * held and delivered once one registers there.
     */
    static synchronized void send(int from, int kind, Object event) {
        queued.add(new Entry(1 - from, kind, event, null));
        flush(1 - from, kind);
    }

    static synchronized void addService(final WearableListenerService service) {
        add(0, DATA, service, service);
        add(0, MESSAGE, service, service);
        add(0, NODE, service, service);
        presence(0, true, service);
        final List<Node> nodes = present[1] > 0 ? Collections.singletonList(NODES[1]) : Collections.<Node>emptyList();
        post(() -> service.onConnectedNodes(nodes));
    }

    /**
     * A peer is reported connected when its side's first client connects and disconnected when its
     * last one leaves, not on any link change.
     */
    static synchronized void presence(final int side, final boolean on, Object owner) {
        if (!on) remove(-1, null, owner);
        if (!on && present[side] == 0) return;
        present[side] += on ? 1 : -1;
        if (present[side] != (on ? 1 : 0)) return;
        for (Object l : of(1 - side, NODE)) {
            final NodeApi.NodeListener listener = (NodeApi.NodeListener) l;
            post(() -> {
                if (on) listener.onPeerConnected(NODES[side]);
                else listener.onPeerDisconnected(NODES[side]);
            });
        }
    }

    private static List<Object> of(int side, int kind) {
        List<Object> out = new ArrayList<>();
        for (Entry e : listeners) if (e.side == side && e.kind == kind && !out.contains(e.item)) out.add(e.item);
        return out;
    }

    private static void flush(final int side, final int kind) {
        if (of(side, kind).isEmpty()) return;
        for (Iterator<Entry> i = queued.iterator(); i.hasNext(); ) {
            final Entry e = i.next();
            if (e.side != side || e.kind != kind) continue;
            i.remove();
            post(() -> deliver(side, kind, e.item));
        }
    }

    private static void deliver(int side, int kind, Object event) {
        List<Object> targets;
        synchronized (Hub.class) {
            targets = of(side, kind);
            if (targets.isEmpty()) {
                queued.add(new Entry(side, kind, event, null));
                return;
            }
        }
        for (Object l : targets) {
            if (kind == DATA) ((DataApi.DataListener) l).onDataChanged(new DataEventBuffer(Collections.singletonList((DataEvent) event)));
            else ((MessageApi.MessageListener) l).onMessageReceived((MessageEvent) event);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
