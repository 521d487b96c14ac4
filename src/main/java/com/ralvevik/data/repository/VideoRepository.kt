/*
 * Singleton repository class with no dependencies and no members.
 */
package com.ralvevik.data.repository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoRepository @Inject constructor(

  ) {


}
