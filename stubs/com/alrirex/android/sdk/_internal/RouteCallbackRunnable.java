// Stand-in for the indoor-positioning SDK's client internals (com.alrirex, no registry serves it): delivers a route to one route listener.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk.IARoute;

final class RouteCallbackRunnable implements Runnable {
    private final ChartViewModel2.SgvItemListener wrapper;
    private final IARoute route;

    RouteCallbackRunnable(ChartViewModel2.SgvItemListener wrapper, IARoute route) {
        this.wrapper = wrapper;
        this.route = route;
    }

    @Override
    public void run() {
        wrapper.listener.onRoute(route);
    }
}
