// Stand-in for AdColony's extras builder: no setting is made, so the bundle is empty.
package com.jirbo.adcolony;

import android.os.Bundle;

public class AdColonyBundleBuilder {
    public static Bundle build() {
        return new Bundle();
    }
}
