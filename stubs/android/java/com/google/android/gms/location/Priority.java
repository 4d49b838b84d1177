// Stand-in of Google's fused location provider, for runs under Robolectric, where Google Play
// services is not installed: see FusedLocationProviderClient.
package com.google.android.gms.location;

public final class Priority {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
