package com.ralvevik.revamp2022.model

/**
 * Only NewsModel carries a position. Any other model gives -1.
 */
val UiModel.position: Int
	get() = (this as? UiModel.NewsModel)?.position ?: -1
