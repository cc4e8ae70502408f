// Stand-in for the IronSource mediation SDK.
package com.ironsource.mediationsdk.model;

/**
 * Has no reward name or amount here, unlike the SDK's Placement.
 */
public class Placement {
}
