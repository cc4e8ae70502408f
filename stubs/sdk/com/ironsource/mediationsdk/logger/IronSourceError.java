// Stand-in for the IronSource mediation SDK.
package com.ironsource.mediationsdk.logger;

/**
 * Carries no code or message here, unlike the SDK's getErrorCode and getErrorMessage.
 */
public class IronSourceError {
}
