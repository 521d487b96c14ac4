/*
 * Pairs each news category with a display title and an Amazon SNS topic ARN in the ap-southeast-1
 * region, and keeps one SNS platform application ARN in the companion object.
 */
package com.obmemex.ralvevik

enum class AWSTopic(val title: String, val topicArn: String) {

    /**
     * Every entry's ARN shares the same region and account and differs only in the category
     * segment of the topic name.
     */
    BREAKING("重要/突發消息", "arn:aws:sns:ap-southeast-1:AWS_ACCOUNT_ID:news_android_breaking_PROD"),
    HONGKONG("港聞", "arn:aws:sns:ap-southeast-1:AWS_ACCOUNT_ID:news_android_hk_PROD"),
    INTERNATIONAL("兩岸國際", "arn:aws:sns:ap-southeast-1:AWS_ACCOUNT_ID:news_android_international_PROD"),
    FINANCE("財經", "arn:aws:sns:ap-southeast-1:AWS_ACCOUNT_ID:news_android_finance_PROD"),
    ENTERTAINMENT("娛樂", "arn:aws:sns:ap-southeast-1:AWS_ACCOUNT_ID:news_android_entertainment_PROD"),
    LIFESTYLE("生活", "arn:aws:sns:ap-southeast-1:AWS_ACCOUNT_ID:news_android_lifestyle_PROD"),
    TECHNOLOGY("科技", "arn:aws:sns:ap-southeast-1:AWS_ACCOUNT_ID:news_android_technology_PROD"),
    SPORTS("體育", "arn:aws:sns:ap-southeast-1:AWS_ACCOUNT_ID:news_android_sports_PROD");

    companion object {

        /**
         * An application ARN rather than a topic ARN, so it is tied to no category.
         */
        const val AWS_APPLICATION_ARN =
            "arn:aws:sns:ap-southeast-1:AWS_ACCOUNT_ID:app/GCM/Adnroid_News_FCM"
    }
}
