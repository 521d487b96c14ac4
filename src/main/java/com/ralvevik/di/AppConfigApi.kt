/*
 * Declares AppConfigApi as an interface with no members.
 */
package com.ralvevik.di

interface AppConfigApi
