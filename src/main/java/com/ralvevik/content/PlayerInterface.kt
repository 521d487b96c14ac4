/*
 * Declares an empty interface with no members, usable only as a type.
 */
package com.ralvevik.content

interface PlayerInterface {}
