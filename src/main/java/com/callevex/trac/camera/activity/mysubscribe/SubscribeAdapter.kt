/*
 * Binds each subscription record into a card showing organization name, cloud storage, remaining
 * counts and a nested list of its service packages. The first service's id sets the card's main
 * color, the top area's color and the text colors. That main color is passed to the inner
 * PackageInfoAdapter, which uses it for each package's name tag. Expired flags and the upgrade
 * label come from walking every service in order, so later services overwrite earlier results. The
 * upgrade button opens the subscription web view.
 */
package com.callevex.trac.camera.activity.mysubscribe

import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PackageServerInfoBean
import com.callevex.trac.camera.bean.SubscribeServiceBean
import com.callevex.trac.camera.databinding.ItemSubscribeBinding
import com.callevex.trac.camera.databinding.ItemSubscribePackageInfoBinding

/**
 * Works on a mutable copy of dataList made by toMutableList, as BaseQuickAdapter requires.
 */
class SubscribeAdapter(dataList: List<SubscribeServiceBean>) :
    BaseQuickAdapter<SubscribeServiceBean, BaseViewHolder>(R.layout.item_subscribe, dataList.toMutableList()) {

    companion object {
        /**
         * Alpha for expired rows, shared through the companion with the inner package adapter.
         */
        private val dimmedAlpha = 0.3f
    }

    override fun convert(holder: BaseViewHolder, item: SubscribeServiceBean) {
        val binding = holder.getViewBinding(ItemSubscribeBinding::bind)

        binding.apply {
            tvOrganizeName.text = item.orgName
            tvCloudStorage.text = item.remainingCloudSpaceStr
            tvLeftTime.text = item.getRemainingGameCountStr(context)

            // 处理背景颜色
            val serviceId = item.orgServicePackage?.services?.firstOrNull()?.serviceId
            // Color comes from the first service only: for example, id 4 gives 515979. A null or
            // unknown id falls back to the same color as ids 1 and 2.
            val mainBgColor = context.getColor(when (serviceId) {
                1, 2 -> {
                    R.color.common_color_7b84a7
                }
                3, 4 -> {
                    R.color.common_color_515979
                }
                5, 6 -> {
                    R.color.common_color_2E3244
                }
                7 -> {
                    R.color.common_color_fec57b
                }
                else -> {
                    R.color.common_color_7b84a7
                }
            })

            binding.clTop.background = DrawableCreator.Builder().apply {
                setCornersRadius(context.getDimension(R.dimen.dp12))
                // Only id 7 gets a white top area; every other id, including null, gets the gray
                // one.
                if (serviceId != 7) {
                    setSolidColor(context.getColor(R.color.common_color_cacedc))
                } else {
                    setSolidColor(context.getColor(R.color.common_color_ffffff))
                }
            }.build()

            // 设置根视图背景
            rootView.background = DrawableCreator.Builder().apply {
                setCornersRadius(context.getDimension(R.dimen.dp12))
                setSolidColor(mainBgColor)
            }.build()

            // 扩展包(2,4,6,7)记录AI包过期状态，其余记录套餐过期状态（7两者都记录）
            var isExpired: Boolean? = false
            // isAiExpired stays null unless an extended service exists, and null means AI is not
            // open. isExpired starts false, so with no matching service the storage and count rows
            // stay undimmed. Each match overwrites the previous one: for services [1
            // expired=false, 2 expired=true], isExpired ends false and isAiExpired ends true.
            var isAiExpired: Boolean? = null
            item.orgServicePackage?.services?.forEach { services ->
                if (services.isExtendedService()) {
                    isAiExpired = services.expired
                    if (services.serviceId == 7) {
                        isExpired = services.expired
                    }
                } else {
                    isExpired = services.expired
                }
            }

            // 处理AI包的显示
            if (isAiExpired == null) {
                // AI包没开启
                binding.tvLeftAiTime.setText(R.string.my_subscribe_no_open)
            } else {
                // Reached only when at least one extended service was found above.
                binding.tvLeftAiTime.text = item.getRemainingAiCountStr(context)
            }
            // 套餐7：顶部白色背景，字体颜色单独处理
            if (serviceId != 7) {
                // In the id 7 branch below, the same variable names hold dark colors that contrast
                // with the white top area.
                val colorWhite = context.getColor(R.color.common_color_ffffff)
                val gray = context.getColor(R.color.common_color_cacedc)
                binding.apply {
                    tvCloudStorage.setTextColor(colorWhite)
                    tvCloudStorageTitle.setTextColor(gray)
                    tvLeftTime.setTextColor(colorWhite)
                    tvLeftTimeTitle.setTextColor(gray)
                    tvLeftAiTime.setTextColor(colorWhite)
                    tvLeftAiTimeTitle.setTextColor(gray)
                }
            } else {
                val colorWhite = context.getColor(R.color.color_010A12)
                val gray = context.getColor(R.color.common_color_3f465f)
                binding.apply {
                    tvCloudStorage.setTextColor(colorWhite)
                    tvCloudStorageTitle.setTextColor(gray)
                    tvLeftTime.setTextColor(colorWhite)
                    tvLeftTimeTitle.setTextColor(gray)
                    tvLeftAiTime.setTextColor(colorWhite)
                    tvLeftAiTimeTitle.setTextColor(gray)
                }
            }

            // Only an explicit true dims a row; a null or false expired value keeps full opacity.
            binding.llCloudStorageRoot.alpha = if (isExpired == true) dimmedAlpha else 1f
            binding.llLeftTimeRoot.alpha = if (isExpired == true) dimmedAlpha else 1f
            binding.llLeftAiTimeRoot.alpha = if (isAiExpired == true) dimmedAlpha else 1f

            // 只有开通了AI，才显示AI
            binding.llLeftAiTimeRoot.setVisibleIf(item.aiOpen == true)

            // 设置RecyclerView
            val packageList = item.orgServicePackage?.services
            // The nested adapter is set only when the record has services. It receives the main
            // color so the package name tags match the card.
            if (packageList.isNotEmpty()) {
                val packageAdapter = PackageInfoAdapter(packageList!!, mainBgColor)
                binding.rvPackageInfo.adapter = packageAdapter
            }

            // Each iteration overwrites the flag, so only the last service decides the label: [2,
            // 1] gives false and [1, 2] gives true.
            var isShowUpgradeText = false
            packageList?.forEach { services ->
                isShowUpgradeText = services.isExtendedService()
            }
            if (isShowUpgradeText) {
                binding.tvUpgrade.setText(R.string.my_subscribe_upgrade)
            } else {
                binding.tvUpgrade.setText(R.string.match_detail_ai_dialog_no_subscribe_go_upgrade)
            }
            // The listener is set again on every bind; the target route does not depend on the
            // item.
            binding.tvUpgrade.setDebouncedClickListener {
                RouteNavigator.navigate("/webview/subscribe_webview_activity")
            }
        }
    }

    /**
     * Extended ids are 2, 4, 6 and 7, and a null id counts as 0, so it is not extended. Id 7 is
     * also in the basic set used by the inner adapter.
     */
    fun PackageServerInfoBean.isExtendedService(): Boolean {
        return (this.serviceId ?: 0) in intArrayOf(2, 4, 6, 7)
    }

    // 内部 Adapter
    inner class PackageInfoAdapter(
        dataList: List<PackageServerInfoBean>,
        private val mainBgColor: Int,
    ) : BaseQuickAdapter<PackageServerInfoBean, BaseViewHolder>(
        R.layout.item_subscribe_package_info,
        dataList.toMutableList()
    ) {
        /**
         * Reads dimmedAlpha from the outer companion and the card color passed in by the outer
         * convert.
         */
        override fun convert(holder: BaseViewHolder, item: PackageServerInfoBean) {
            val binding = holder.getViewBinding(ItemSubscribePackageInfoBinding::bind)

            if (item.expired == true) {
                binding.tvExpiredStatus.setVisible()
                binding.clPackageInfoRoot.alpha = dimmedAlpha
            } else {
                binding.tvExpiredStatus.setGone()
                binding.clPackageInfoRoot.alpha = 1f
            }

            binding.tvPackageName.background = DrawableCreator.Builder().apply {
                // Rounds two of the four corners with dp8 and leaves the other two square.
                setCornersRadius(0f, context.getDimension(R.dimen.dp8), context.getDimension(R.dimen.dp8), 0f)
                setSolidColor(mainBgColor)
            }.build()

            binding.tvPackageInfo.background = DrawableCreator.Builder().apply {
                setCornersRadius(context.getDimension(R.dimen.dp8))
                // Id 7 gets a translucent amber fill; all other ids get a white dp1 border over a
                // gradient.
                if (item.serviceId != 7) {
                    setStrokeWidth(context.getDimension(R.dimen.dp1))
                    setStrokeColor(context.getColor(R.color.common_color_ffffff))
                    setGradientColor(
                        context.getColor(R.color.common_color_alpha_80_ffffff),
                        context.getColor(R.color.common_color_ffffff)
                    )
                } else {
                    setSolidColor(context.getColor(R.color.common_alpha20_color_fec57b))
                }
            }.build()

            // 计算值
            val isBasicPackage = (item.serviceId ?: 0) in intArrayOf(1, 3, 5, 7)
            // 格式化日期
            val endData = DateUtil.formatYearMonthDay(item.serviceEndDate ?: 0L)
            // Null limits become 0 and a null cloud space string becomes empty, so the format call
            // always receives non-null values.
            if (isBasicPackage) {
                // 绑定基础数据
                val teamLimit = item.teamLimit?:0
                val memberLimit =item.memberLimit?:0
                val cloudSpaceLimitStr =item.cloudSpaceLimitStr?:""
                val countLimit = item.getCountLimit(context = context)
                val deviceLimit=item.deviceLimit?:0
                // 设置包名和详情
                binding.tvPackageInfo.text =
                    String.format(
                        context.getString(R.string.my_subscribe_basic_package_detail_placeholder),
                        teamLimit,
                        memberLimit,
                        countLimit,
                        cloudSpaceLimitStr,
                        deviceLimit,
                        endData
                    )

                binding.tvPackageName.setVisible()
                // The name tag is shown again here because recycled holders may have hidden it in
                // the AI branch.
                binding.tvPackageName.text =
                    context.getString(
                        when (item.serviceId) {
                            // Only ids 1, 3, 5 and 7 reach this branch, so the else case in
                            // practice names id 7.
                            1 -> R.string.my_subscribe_english_basic
                            3 -> R.string.my_subscribe_english_standard
                            5 -> R.string.my_subscribe_english_ultimate
                            else -> R.string.my_subscribe_english_pro
                        }
                    )
            } else {
                // Extended-only packages hide the name tag and show their title, count limit and
                // end date.
                binding.tvPackageName.setGone()
                // 设置AI包详情
                binding.tvPackageInfo.text =
                    String.format(
                        context.getString(R.string.my_subscribe_ai_package_detail_placeholder),
                        item.serviceTitle,
                        item.getCountLimit(context),
                        endData
                    )
            }
        }
    }

}
