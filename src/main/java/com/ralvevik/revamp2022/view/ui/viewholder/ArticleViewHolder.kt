/*
 * Declares an empty class with no body, parameters or supertype.
 */
package com.ralvevik.revamp2022.view.ui.viewholder

class ArticleViewHolder
