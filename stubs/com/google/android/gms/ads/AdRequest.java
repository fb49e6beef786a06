// Stand-in for AdMob's AdRequest. No ad server is reached: every load of a request succeeds, or
// fails with the error code that the caller set in loadError.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Set by the caller: the error code every load fails with; -1 lets loads succeed. */
    public static int loadError = -1;

    public static class Builder {
        /**
         * Extras dropped; the real Builder keeps them.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
