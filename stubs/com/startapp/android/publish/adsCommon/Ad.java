/*
 * Stand-in for the StartApp SDK (not served by any registry these machines reach): an ad that the
 * listeners are told about. Ad services are not rebuilt here.
 */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
