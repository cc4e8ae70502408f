// Stand-in for the Start.io (StartApp) SDK.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
