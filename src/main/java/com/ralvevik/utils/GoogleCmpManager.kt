package com.ralvevik.utils

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps the UMP consent flow. MobileAds.initialize can be reached from three paths: the success
 * callback, the failure callback and the immediate check after the request. The flag lets only the
 * first of these through.
 */
class GoogleCmpManager(
    private val context: Context,
    private val consentInformation: ConsentInformation,
    // 用於接收多個 Test Device ID
    private val testDeviceIds: List<String>
) {

    // 確保 MobileAds.initialize() 只會被呼叫一次
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * 在 Activity 中呼叫此函數來啟動同意流程。
     * @param activity 當前的 Activity
     * @param onConsentCompleted 一個 Callback，當使用者完成同意流程或發生錯誤時會被呼叫。
     * 參數 `canRequestAds` 會告知是否可以開始請求廣告。
     */
    fun checkAndRequestConsent(
        activity: Activity,
        isDebug: Boolean = false,
        onConsentCompleted: (canRequestAds: Boolean) -> Unit
    ) {
        // 1. 設定同意請求的參數 (Request Parameters)
        // setTagForUnderAgeOfConsent(false) 表示不將使用者標記為未達同意年齡
        val paramsBuilder = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)

        // Debug settings are attached only when isDebug is true. An empty testDeviceIds list adds
        // no test devices, but the EEA geography still applies.
        if (isDebug) {
            // 讓 UMP SDK 判斷為歐盟區的使用者，以便觸發 debug form
            val debugSettingsBuilder = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)

            // 迴圈遍歷 List，將每個 ID 都新增為測試裝置
            testDeviceIds.forEach { hashId ->
                debugSettingsBuilder.addTestDeviceHashedId(hashId)
            }

            val debugSettings = debugSettingsBuilder.build()

            paramsBuilder.setConsentDebugSettings(debugSettings)
        }
        val params = paramsBuilder.build()

        // 2. 請求同意資訊更新 (Request consent info update)
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // 成功：同意資訊已更新
                // 3. 如果需要，載入並顯示同意訊息表單 (Show consent form if required)
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError: FormError? ->
                    // 這個 Callback 會在表單被關閉後觸發
                    // 即使表單載入失敗，canRequestAds() 仍會回傳根據「上次」同意狀態的結果。
                    val canRequestAds = consentInformation.canRequestAds()
                    // 初始化 MobileAds SDK 的唯一正確位置
                    if (canRequestAds) {
                        // This may run after the immediate check below has already initialized the
                        // SDK. The guard turns the second call into a no-op.
                        initializeMobileAdsSdk()
                    }
                    // 4. 將最終結果回傳給 Activity
                    onConsentCompleted(canRequestAds)
                }
            },
            { formError: FormError ->
                // 失敗：同意資訊更新失敗
                // 即使更新失敗，也應該嘗試初始化 SDK，因為可能已有舊的同意狀態
                val canRequestAds = consentInformation.canRequestAds()
                if (canRequestAds) {
                    initializeMobileAdsSdk()
                }
                // 告知呼叫者流程結束，但狀態不明確
                onConsentCompleted(canRequestAds)
            }
        )

        // This runs right after the request is issued, before either callback. Consent stored from
        // an earlier session can therefore start the SDK without waiting for the network update.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    /**
     * 初始化 MobileAds SDK 的私有方法，確保只執行一次。
     */
    private fun initializeMobileAdsSdk() {
        // 原子操作：如果旗標已經是 true，表示已呼叫過，直接返回。
        // 如果是 false，則設為 true 並執行初始化。
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return // 如果已經初始化過，則不再執行
        }

        // Only the first caller gets here. The flag belongs to this instance, so a second
        // GoogleCmpManager would initialize again.
        MobileAds.initialize(context)
    }

    /**
     * 檢查當前使用者是否需要並且可以更改他們的隱私選擇。
     * @return `true` 表示此流程適用，需要顯示一個 UI 元素 (例如按鈕) 讓使用者可以管理他們的選項。
     */
    fun isPrivacyOptionsRequired(): Boolean {
        // Every status other than REQUIRED returns false.
        return consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * 顯示隱私選項表單，讓使用者可以重新審視或更改他們的同意狀態。
     * 前提是 `isPrivacyOptionsRequired()` 回傳 `true`。
     * @param activity 當前的 Activity
     * @param onComplete Callback，當表單被關閉時會被呼叫。回傳 Boolean 表示是否沒有發生錯誤。
     */
    fun showPrivacyOptionsForm(activity: Activity, onComplete: (Boolean) -> Unit) {
        // onComplete gets true only when formError is null. It carries no consent state, so read
        // canRequestAds() afterwards.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError: FormError? ->
            // 當使用者互動完畢或關閉表單後觸發
            // 你可以在 onComplete callback 中檢查 canRequestAds() 的最新狀態
            onComplete(formError == null)
        }
    }

    /**
     * 檢查是否可以請求廣告。
     * @return `true` 如果可以請求廣告，否則 `false`。
     */
    fun canRequestAds(): Boolean {
        return consentInformation.canRequestAds()
    }

    /**
     * 開發/測試輔助函數：重設同意狀態。
     * ！！！警告：請在正式版本中移除對此函數的所有呼叫。！！！
     */
    fun reset() {
        // This clears stored consent so the next checkAndRequestConsent behaves like a first run.
        // The MobileAds initialize flag is not cleared.
        consentInformation.reset()
    }
}
