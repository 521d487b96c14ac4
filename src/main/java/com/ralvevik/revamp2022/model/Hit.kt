/*
 * Hit adapts one search-result record, a Fields object plus an id, to the KNews interface. The
 * image URL serves as both thumbnail and poster, the publish date is reformatted for display, and
 * an unrecognised category falls back to NEWS_LOCAL.
 */
package com.ralvevik.revamp2022.model

import com.ralvevik.AppConstants
import com.obmemex.ralvevik.model.Category
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

data class Hit(val fields: Fields, val id: String) : KNews {

    override val newsId: String
        get() = id

    override val title: String
        get() = fields.title

    override val thumbUrl: String?
        get() = fields.imageurl

    override val posterUrl: String?
        get() = fields.imageurl

    override val dateDiffString: String
        get() {
            val iso8601InputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", AppConstants.DEFAULT_LOCALE)
            // The input ends in a literal Z, so the zone is set to UTC here; otherwise the device
            // zone would be assumed.
            iso8601InputFormatter.timeZone = TimeZone.getTimeZone("UTC")

            // No zone is set here, so output uses the device default, e.g. 2022-01-05T10:30:00Z
            // shows as 2022年01月05日 18:30 on a UTC+8 device.
            val outputFormatter: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", AppConstants.DEFAULT_LOCALE)
            return try{
                outputFormatter.format(iso8601InputFormatter.parse(fields.publishdate))
            } catch (p: ParseException) {
                // Unparseable dates are shown raw.
                fields.publishdate
            }
        }

    override val category: Category
        get() {
            val category = Category.fromId(fields.category)
            return category ?: Category.NEWS_LOCAL
        }

}
