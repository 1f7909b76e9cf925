/*
 * Stand-in for the Google Mobile Ads SDK's media content, which the ad service fills.
 */
package com.google.android.gms.ads

interface MediaContent
