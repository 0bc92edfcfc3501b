package com.talnovo.yueyuefree.view;

/**
 * Told which flow package was picked in an OperatorDialog.
 */
public interface PackageSelectListener {

    /**
     * @param name        the package's description, as listed
     * @param price       its price in 元, without the unit
     * @param productSign the product sign to send with the exchange
     */
    void onPackageSelected(String name, String price, String productSign);
}
