package com.ralvevik.revamp2022.model

/**
 * A tag entry; callers only keep these in lists.
 */
class TagItem
