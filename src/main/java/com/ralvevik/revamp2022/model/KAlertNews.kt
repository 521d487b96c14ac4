/*
 * Models one alert as an integer id, an isBkNews string and its text. The companion holds a fixed
 * JSON array string of five alerts, each with isBkNews "0".
 */
package com.ralvevik.revamp2022.model

data class KAlertNews(var alertId: Int, var isBkNews: String, var text: String) {
    companion object {
        /**
         * Entries run in descending alertId order.
         */
        val data: String = "[\n" +
                "    {\"alertId\":\"12210\",\"text\":\"竹篙灣檢疫中心一名女保安員初步確診, 居屯門。\",\"isBkNews\":\"0\"}," +
                "{\"alertId\":\"12209\",\"text\":\"五宗初步確診個案, 包括一名大埔美新大廈住戶。\",\"isBkNews\":\"0\"},\n" +
                "    {\"alertId\":\"12208\",\"text\":\"北角空姐母親群組繼續擴大, 受感染友人丈夫工作的中信證券, 再多兩人確診, 分別居美孚新邨及北角楓林花園。\",\"isBkNews\":\"0\"},\n" +
                "    {\"alertId\":\"12207\",\"text\":\"博愛醫院歷屆總理聯誼會鄭任安夫人千禧小學通告指一名六年級學生初步確診，該生上周四和五曾回校上課。\",\"isBkNews\":\"0\"},\n" +
                "    {\"alertId\":\"12206\",\"text\":\"本港增21宗新冠病毒確診, 8宗屬本地個案。\",\"isBkNews\":\"0\"}\n" +
                "]"
    }
}
