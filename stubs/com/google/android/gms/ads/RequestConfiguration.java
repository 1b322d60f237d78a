package b.h.b.b.a;

import java.util.List;

/** Stand-in for the mobile ads SDK's RequestConfiguration (renamed p): holds the test device ids. */
public class p {
    public final List<String> testDeviceIds;

    public p(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
             List<String> testDeviceIds, Object other) {
        this.testDeviceIds = testDeviceIds;
    }
}
