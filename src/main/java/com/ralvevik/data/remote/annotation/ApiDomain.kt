/*
 * Host groups for Domain tags: NEWS, SERVICE and SEARCH endpoints.
 */
package com.ralvevik.data.remote.annotation

enum class ApiDomain {
    NEWS,
    SERVICE,
    SEARCH,
}
