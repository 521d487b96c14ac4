/*
 * Function-level tag naming an ApiDomain, kept at runtime so reflection can read it.
 */
package com.ralvevik.data.remote.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Domain(val value: ApiDomain)
