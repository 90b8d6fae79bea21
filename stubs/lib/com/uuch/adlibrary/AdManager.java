/* Stand-in for the uuch AdManager ad SDK (not served; ad services are not rebuilt): shows no ad, so there is none to dismiss. */
package com.uuch.adlibrary;

public class AdManager {

    public void dismissAdDialog() {
    }
}
