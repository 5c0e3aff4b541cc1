package com.drarelor.nativehls;

public final class R {

    /**
     * Hidden R's default constructor
     */
    private R() {
    }

}
