package com.ralvevik.revamp2022.model

/**
 * A content provider entry of apis/get_cp_list; callers only keep these in lists.
 */
class ProviderItem
