/*
 * Separate methods tell a package tap from a subscription choice; both pass the index and the
 * package.
 */
package com.sg.tallero.callbacks;

import com.sg.tallero.models.PackageModel;

/**
 * A coin package or subscription plan picked from a list.
 */
public interface PackageCallback {
    void onPackageClick(int position, PackageModel.Package pack);

    void onSubscriptionSelected(int position, PackageModel.Package pack);
}
