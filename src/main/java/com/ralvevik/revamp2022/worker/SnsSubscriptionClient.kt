/*
 * Wraps the AWS SNS calls that register this device's push token as a platform endpoint and
 * subscribe that endpoint to each AWSTopic. Results are kept in SharedPreferences, so they survive
 * process restarts. Callers check endPointExpired and tokenIsChanged, then call create or update,
 * then subscribe. Every SNS call here blocks on the network, so the worker calls them from its
 * background thread.
 */
package com.ralvevik.revamp2022.worker

import android.content.Context
import android.content.SharedPreferences
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.sns.AmazonSNSClient
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest
import com.ralvevik.arnKey
import com.ralvevik.enabledKey
import com.ralvevik.utils.setValue
import com.obmemex.ralvevik.AWSTopic
import timber.log.Timber

class SnsSubscriptionClient(applicationContext: Context, private val sharedPref: SharedPreferences) {
    /**
     * The client is built on first use, so constructing this class makes no credential or network
     * calls. Credentials come from a Cognito identity pool in ap-southeast-1.
     */
    private val snsClient: AmazonSNSClient by lazy {
        val region = Region.getRegion(Regions.AP_SOUTHEAST_1)
        AmazonSNSClient(
            CognitoCachingCredentialsProvider(
                applicationContext, "ap-southeast-1:YOUR_IDENTITY_POOL_ID", Regions.AP_SOUTHEAST_1
            )
        ).apply {
            setRegion(region)
        }
    }

/****************************************** Values ******************************************/

    var endpointArn: String = ""
        get() = sharedPref.getString("endpointArn", null) ?: ""
        set(value) {
            field = value
            // The getter ignores the backing field and reads preferences, so this write is what
            // later reads see. A missing key reads as an empty string.
            sharedPref.setValue("endpointArn", value)
        }

    var registrationId: String = ""
        get() = sharedPref.getString("registrationId", null) ?: ""
        set(value) {
            field = value
            sharedPref.setValue("registrationId", value)
        }

    /**
     * True when the stored value is not an SNS ARN, which includes the empty string before create
     * has ever run.
     */
    val endPointExpired: Boolean
        get() = !endpointArn.startsWith("arn:aws:sns")

    val tokenIsChanged: Boolean
        get() {
            // Changed if Enabled is not "true" or the Token differs from the stored registration id
            val getEndpointArnRequest = GetEndpointAttributesRequest()
                .withEndpointArn(endpointArn)
            // Each read makes a blocking SNS request. Enabled "false" gives true, and Enabled
            // "true" with Token "abc" while registrationId is "xyz" also gives true. Only an
            // enabled endpoint whose token equals registrationId gives false.
            val getEndpointAttributesResult = snsClient.getEndpointAttributes(getEndpointArnRequest)
            return "true" != getEndpointAttributesResult.attributes["Enabled"] || getEndpointAttributesResult.attributes["Token"] != registrationId
        }

/****************************************** Functions ******************************************/

     fun create(token: String) {
         // 1. Register the device with AWS SNS Platform
         val createEndPointRequest = CreatePlatformEndpointRequest()
             .withPlatformApplicationArn("arn:aws:sns:ap-southeast-1:YOUR_ACCOUNT_ID:app/GCM/YOUR_PLATFORM_APPLICATION")
             .withToken(token)
         // The new ARN is persisted at once through the endpointArn setter, so the update and
         // subscribe calls that follow target it.
         endpointArn = snsClient.createPlatformEndpoint(createEndPointRequest).endpointArn
         Timber.w("create: endpointArn=%s", endpointArn)
    }

     fun update(token: String) {
         // 2. Modify the token of the device at a given end-point ARN
         val attributes = mapOf(
             "Token"   to token,
             "Enabled" to "true"
         )
         val setEndpointAttributesRequest = SetEndpointAttributesRequest()
             .withEndpointArn(endpointArn)
             .withAttributes(attributes)
         // This re-enables the endpoint as well as replacing its token. Once registrationId holds
         // the same token, tokenIsChanged reads false.
         snsClient.setEndpointAttributes(setEndpointAttributesRequest)
         Timber.d("update: attrib=%s", attributes)
    }

    fun subscribe(awsTopic: AWSTopic) {
        // 3. Topic Subscription
        if (sharedPref.getString(awsTopic.arnKey, null) == null) {
            // This step is skipped when a subscription ARN is already stored under the topic's
            // arnKey, so a topic is subscribed only while no value is stored for it.
            val result = snsClient.subscribe(awsTopic.topicArn, "application", endpointArn)
            sharedPref.setValue(awsTopic.arnKey, result.subscriptionArn)
        }
        Timber
            .d("subscribe: %s=%s", awsTopic.enabledKey, sharedPref.getBoolean(awsTopic.enabledKey, false))
        Timber
            .d("subscribe: %s=%s", awsTopic.arnKey, sharedPref.getString(awsTopic.arnKey, null))
    }

}
