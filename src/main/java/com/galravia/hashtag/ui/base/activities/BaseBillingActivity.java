package com.galravia.hashtag.ui.base.activities;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.galravia.hashtag.R;
import com.galravia.hashtag.objects.UserSettings;

import java.util.Collections;
import java.util.List;

/**
 * In-app purchases through Google Play Billing. Where the store cannot sell, the user is told so;
 * a bought remove-ads product is kept in the user settings.
 */
public abstract class BaseBillingActivity extends BaseDialogsActivity implements PurchasesUpdatedListener {

    public static final String SKU_REMOVE_ADS = "remove_ads";
    public static final String SKU_DONATE = "donate";

    private BillingClient mBillingClient;

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBillingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        mBillingClient.endConnection();
        super.onDestroy();
    }

    /**
     * Connects to the store, looks the product up and opens the store's purchase flow.
     */
    protected void purchase(String sku) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    toastShort(R.string.billing_unavailable);
                    return;
                }
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList(sku))
                        .setType(BillingClient.SkuType.INAPP)
                        .build();
                mBillingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> runOnUiThread(() -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK
                            || skuDetailsList == null || skuDetailsList.isEmpty()) {
                        toastShort(R.string.billing_unavailable);
                        return;
                    }
                    mBillingClient.launchBillingFlow(BaseBillingActivity.this,
                            BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
                }));
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getSkus().contains(SKU_REMOVE_ADS)) {
                UserSettings userSettings = getUserSettingsPref().getObject();
                userSettings.setAdsRemoved(true);
                getUserSettingsPref().setObject(userSettings);
            }
        }
    }
}
