/*
 * Looks up display texts for role, identity and position codes in the loaded app config, and
 * groups the positions of one sport type into sorted categories. Every method reads
 * AppConfigManager.appConfigBean directly, so before that config is set they yield null, an empty
 * string or an empty list.
 */
package com.callevex.trac.camera.util

import com.callevex.trac.camera.bean.GoodsPositionBean
import com.callevex.trac.camera.manager.AppConfigManager
import java.util.Comparator

object IdentityTextUtil {

    // 根据角色 ID 获取对应角色的文本
    fun getRoleText(roleId: String?): String? {
        val config = AppConfigManager.appConfigBean ?: return null
        // Codes are compared as strings against roleId, so the first entry whose code prints the
        // same wins, and no match gives null.
        val role = config.roleList?.firstOrNull { it.code.toString() == roleId }
        return role?.text
    }

    // 根据身份 ID 获取对应身份的文本
    fun getIdentityText(identityId: Int?): String? {
        val config = AppConfigManager.appConfigBean ?: return null
        val identity = config.identityList?.firstOrNull { it.code == identityId }
        return identity?.text
    }


    fun joinPositionTexts(roleId: String?, separator: CharSequence = ", "): String {
        // Splits on bare commas without trimming, so "3,7" yields the texts of positions 3 and 7
        // joined by the separator, while " 7" matches nothing. Unknown codes and empty texts are
        // skipped, and a null roleId gives an empty string.
        return roleId?.split(",")
            ?.mapNotNull { id ->
                AppConfigManager.appConfigBean
                    ?.positionList
                    ?.firstOrNull { it.code.toString() == id }
                    ?.text
                    ?.takeIf { !it.isNullOrEmpty() }
            }
            ?.joinToString(separator)
            .orEmpty()
    }

    /**
     * 按 gameSportType 过滤出对应的“位置大类”，每个大类下包含同分类下的所有位置 code
     */
    fun getGoodsPositions(type: Int): List<GoodsPositionBean> {
        val positionList= mutableListOf<GoodsPositionBean>()
        AppConfigManager.appConfigBean
            ?.positionList
            ?.forEach { position ->
                if (position.gameSportType==type) {
                    // The first position seen in a category creates the parent, which takes that
                    // position's code and sort along with the category text. That position and
                    // every later position of the same category are also added as children.
                    var  positionBean =positionList.firstOrNull { it.categoryCode==position.positionCategoryCode }
                    val childPositionBean=GoodsPositionBean(
                        categoryCode = position.positionCategoryCode,
                        code = position.code,
                        text=position.text,
                        sort = position.sort
                    )
                    if (positionBean==null){
                        positionBean=GoodsPositionBean(
                            categoryCode = position.positionCategoryCode,
                            code = position.code,
                            text=position.positionCategoryText,
                            sort = position.sort,
                            children=arrayListOf(childPositionBean)
                        )
                        positionList.add(positionBean)
                    }
                    else{
                        positionBean.children?.add(childPositionBean)
                    }
                }
            }

        positionList.forEach {
            val children = it.children
            if (children != null && children.size>1){
                children.sortWith(ChildSortComparator())
            }
        }

        // 对数组按sort排序
        if (positionList.size>1){
            // Parents are ordered by the sort of the position that created them, and compareValues
            // puts null sorts first.
            positionList.sortWith(PositionSortComparator())
        }

        return positionList
    }

    class PositionSortComparator : Comparator<GoodsPositionBean> {
        override fun compare(o1: GoodsPositionBean, o2: GoodsPositionBean): Int {
            return compareValues(o1.sort, o2.sort)
        }

    }

    class ChildSortComparator : Comparator<GoodsPositionBean> {
        override fun compare(o1: GoodsPositionBean, o2: GoodsPositionBean): Int {
            return compareValues(o1.sort, o2.sort)
        }

    }

}
