/*
 * Groups the four base URLs the remote layer uses into one value; default holds a fixed set, and
 * copy can replace any single field.
 */
package com.ralvevik.data.remote.model

data class EndPoint (val main: String, val service: String, val cp: String, val search: String) {
    companion object {
        val default = EndPoint(
                main = "https://api.example-app.example/content-api/",
                service = "https://cdn.example-app.example",
                cp  = "https://www.example-app.example/",
                search = "https://search.example-app.example/2013-01-01/"
        )
    }
}
