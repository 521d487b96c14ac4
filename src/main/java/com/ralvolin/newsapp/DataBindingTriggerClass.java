package com.ralvolin.newsapp;

/**
 * The class that triggers DataBinding process
 */
public class DataBindingTriggerClass {
}
