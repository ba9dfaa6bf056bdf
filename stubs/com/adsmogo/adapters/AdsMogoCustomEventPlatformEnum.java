/*
 * Stand-in for the AdsMogo ad SDK's custom ad platform type; the stand-in knows no platforms.
 */
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
}
