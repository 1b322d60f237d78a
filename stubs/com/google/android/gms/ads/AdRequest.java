package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's AdRequest and its Builder (build). */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
