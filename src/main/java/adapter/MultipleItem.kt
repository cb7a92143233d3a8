package adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/** The multi-type list item of BaseMultiItemQuickAdapter, under the name the beans import. */
typealias MultipleItem = MultiItemEntity
