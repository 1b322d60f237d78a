package com.google.android.gms.ads;

import java.util.List;

/** Stand-in for the mobile ads SDK's RequestConfiguration: holds the test device ids. */
public class RequestConfiguration {
    public final List<String> testDeviceIds;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
                                String maxAdContentRating, List<String> testDeviceIds, Object other) {
        this.testDeviceIds = testDeviceIds;
    }
}
