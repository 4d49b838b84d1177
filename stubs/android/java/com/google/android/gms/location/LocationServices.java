// Stand-in of Google's fused location provider, for runs under Robolectric, where Google Play
// services is not installed: see FusedLocationProviderClient.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
