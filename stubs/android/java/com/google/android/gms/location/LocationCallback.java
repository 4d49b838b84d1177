// Stand-in of Google's fused location provider, for runs under Robolectric, where Google Play
// services is not installed: see FusedLocationProviderClient.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
