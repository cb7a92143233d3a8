/*
 * Lets the user enter temporary members as editable rows in a flexbox and return them to the
 * caller. Each row's root view is tagged with a MemberBean, and the row's two text watchers keep
 * that bean in step with the name and squad-number fields, so validation and save read the tags
 * rather than the fields. initData seeds one empty row, the add button inserts more, and a row's
 * delete button removes its view and with it its bean. Save runs validateAll over all rows and
 * only on success returns the beans, with the incoming flag echoed back.
 */
package com.callevex.trac.camera.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.showToastResource
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ActivityNewAddTempMemberBinding
import com.callevex.trac.camera.databinding.AddTempMemberItemBinding
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.utils.InvalidCharFilterWatcher

@Route(path = "/camera/new_add_temp_member_activity")
class NewAddTempMemberActivity : BaseActivity<ActivityNewAddTempMemberBinding>() {
    /**
     * Members the caller already has, read from the launch extras on first use. It is null when
     * the extra is absent or not an ArrayList, and then the cross-list duplicate check is skipped.
     */
    private val chooseMemberBeanList: java.util.ArrayList<MemberBean>? by lazy {
        intent.extras?.get("choose_member_bean_list") as? java.util.ArrayList<MemberBean>
    }

    /**
     * Flag from the caller; it is only handed back unchanged in the save result.
     */
    private val boolExtra: Boolean? by lazy {
        intent.extras?.get("bool_key") as? Boolean
    }


    companion object {
        private val TAG = NewAddTempMemberActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, so the no-title and
        // fullscreen setup runs before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)

    }


    override fun isTitleBarEnabled(): Boolean {
        return false
    }


    override fun initView() {
        requireBinding().ivClose.setScaleClickArea()
        requireBinding().ivClose.setDebouncedClickListener {
            finish()
        }
        requireBinding().llAddMember.setDebouncedClickListener {
            // New rows use the default nextLine=false, so each one is inserted above the existing
            // rows.
            addMemberRowFor(MemberBean())
        }

        requireBinding().tvSave.setDebouncedClickListener {
            if (validateAll()) {
                val newChooseMemberBeanList: MutableList<MemberBean> = ArrayList()
                // Beans are collected in child order, top row first, so the returned list matches
                // the on-screen order.
                for (i in 0 until requireBinding().flData.getChildCount()) {
                    val view: View = requireBinding().flData.getChildAt(i)
                    val bean: MemberBean = view.tag as MemberBean
                    newChooseMemberBeanList.add(bean)
                }
                val intent = Intent()
                intent.putParcelableArrayListExtra(
                    "choose_member_bean_list",
                    newChooseMemberBeanList as java.util.ArrayList<out Parcelable?>
                )
                // Echoes the incoming flag, or null if none was supplied.
                intent.putExtra("bool_key", boolExtra)
                setResult(RESULT_OK, intent)
                finish()
            }

        }


    }

    override fun initData() {
        resetMemberList()
    }

    /**
     * 创建队员
     *
     * @param bean     队员数据
     * @param nextLine 为 true 时追加到末尾，否则插入到最前
     */
    private fun addMemberRowFor(bean: MemberBean, nextLine: Boolean = false) {
        // Inflated without attaching so that the row can be added at a chosen index below.
        val tempMemberItemBinding: AddTempMemberItemBinding = AddTempMemberItemBinding.inflate(
            layoutInflater, requireBinding().flData, false
        )

        //姓名输入框
        tempMemberItemBinding.edtName.addTextChangedListener(
            InvalidCharFilterWatcher(tempMemberItemBinding.edtName)
        )
        // Every name edit is written straight into bean, the same object the row's tag points to.
        tempMemberItemBinding.edtName.addTextChangedListener(
            UserNameWatcher(
                tempMemberItemBinding, bean
            )
        )
        tempMemberItemBinding.edtName.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->

                if (hasFocus) {
                    tempMemberItemBinding.viewNameLine.setBackgroundColor(getColorRes(R.color.color_ff3800))
                } else {
                    tempMemberItemBinding.viewNameLine.setBackgroundColor(getColorRes(R.color.color_cccccc))
                }
            }

        //输入框
        tempMemberItemBinding.edtSquadNumber.setInputType(InputType.TYPE_CLASS_NUMBER)

        // The watcher normalises digits into bean, so typing 007 stores "7".
        tempMemberItemBinding.edtSquadNumber.addTextChangedListener(
            SquadNumberWatcher(
                tempMemberItemBinding, bean
            )
        )
        tempMemberItemBinding.edtSquadNumber.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    tempMemberItemBinding.viewSquadnumberLine.setBackgroundColor(getColorRes(R.color.color_ff3800))
                } else {
                    tempMemberItemBinding.viewSquadnumberLine.setBackgroundColor(getColorRes(R.color.color_cccccc))
                }
            }
        // These run after the watchers are attached, so the watchers fire now: the counters show
        // the prefilled length, and a prefilled squad number such as "05" is stored back as "5".
        tempMemberItemBinding.edtName.setText(bean.userName)
        tempMemberItemBinding.edtSquadNumber.setText(bean.squadNumber)

        // Removing the view also drops its bean from validation and save, because both walk
        // flData's children.
        tempMemberItemBinding.llDelete.setDebouncedClickListener {
            requireBinding().flData.removeView(tempMemberItemBinding.getRoot())
        }
        // validateAll and the save handler find this row's data through the tag, so every child of
        // flData must carry a MemberBean here.
        tempMemberItemBinding.getRoot().tag = bean
        if (nextLine) {
            requireBinding().flData.addView(tempMemberItemBinding.getRoot())
        } else {
            requireBinding().flData.addView(tempMemberItemBinding.getRoot(), 0)
        }
    }


    private fun validateAll(): Boolean {
        // Rows are checked top to bottom and the first problem found ends the check with one
        // toast. With names filled and squad numbers "3", "", "3", row 0's inner loop finds row 2
        // and reports a duplicate before the empty row 1 is reached.
        for (i in 0 until requireBinding().flData.getChildCount()) {
            val view: View = requireBinding().flData.getChildAt(i)
            val bean: MemberBean = view.tag as MemberBean

            if (TextUtils.isEmpty(bean.userName)) {
                showToastResource(R.string.name_len_requirements)
                return false
            }

            if (TextUtils.isEmpty(bean.squadNumber)) {
                showToastResource(R.string.squad_len_requirements)
                return false
            }

            //检查内部是否重复
            for (j in i + 1 until requireBinding().flData.getChildCount()) {
                // Only later rows are compared, so each pair is checked once.
                val subView: View = requireBinding().flData.getChildAt(j)
                val subBean: MemberBean = subView.tag as MemberBean
                if (!TextUtils.isEmpty(bean.squadNumber) && bean.squadNumber == subBean.squadNumber) {
                    showToastResource(R.string.squad_number_exist)
                    return false
                }
            }
            if (chooseMemberBeanList != null) {
                //检查与已添加队员的队号是否重复
                for (memberBean in chooseMemberBeanList!!) {
                    // A row whose squad number matches any member passed in by the caller gets the
                    // same toast as an internal duplicate.
                    if (memberBean.squadNumber == bean.squadNumber) {
                        showToastResource(R.string.squad_number_exist)
                        return false
                    }
                }
            }
        }
        // Also reached when there are no rows, so saving after deleting every row returns an empty
        // list.
        return true
    }

    private fun resetMemberList() {
        // Clears all rows and sets the flexbox to lay rows out left to right, wrapping onto new
        // lines, before seeding one empty row.
        val flexboxLayout: FlexboxLayout = requireBinding().flData
        flexboxLayout.removeAllViews()
        flexboxLayout.setFlexWrap(FlexWrap.WRAP)
        flexboxLayout.setFlexDirection(FlexDirection.ROW)
        addMemberRowFor(MemberBean())
    }


}
