// Stand-in for Google Play services' ConnectionResult, named by app.multiplex.MultiplexAdapter's dead connection-failed role.
package com.google.android.gms.common;

public final class ConnectionResult {}
