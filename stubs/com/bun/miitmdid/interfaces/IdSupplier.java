// Stand-in for the MSA OAID SDK's IdSupplier: a device's advertising ids, as handed to the app's listener.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
