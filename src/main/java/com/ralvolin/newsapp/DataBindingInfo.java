/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralvolin.newsapp;

public class DataBindingInfo {}
